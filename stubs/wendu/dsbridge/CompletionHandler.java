// Stand-in for DSBridge (wendu.dsbridge): the handle a JS-called native method answers through.
package wendu.dsbridge;

public interface CompletionHandler<T> {

    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
