/*
 * Receives progress text updates, then a completion call with or without final data.
 */
package unnamed;

public interface ProgressCallback {
    void setProgressData(String data);

    void complete(String data);

    void complete();
}
