/*
 * Result callback with a success path carrying AdInfoStrings, plus cancel and error paths.
 */
package unnamed;

public interface ResultCallback5 {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    void onSuccess(AdInfoStrings adInfoStrings);

    void onCancel();

    void onError(String str);
}
