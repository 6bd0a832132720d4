/*
 * Callback pair for a load: one method takes a TextValue on success, the other a plain string.
 */
package unnamed;

public interface LoadListener {
    void onSuccess(TextValue textValue);

    void onResult(String str);
}
