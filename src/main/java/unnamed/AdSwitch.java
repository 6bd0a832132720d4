/*
 * Persists one on/off flag in a SharedPrefsStore opened with the app context; isEnabled reports
 * true until setEnabled has stored false.
 */
package unnamed;

public class AdSwitch {

    private final SharedPrefsStore store = new SharedPrefsStore(SdkFacade.getAppContext(),
                                                               StringDecryptor.decode(new byte[]{}, new byte[]{}));

    public boolean isEnabled() {
        return store.getBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), true);
    }

    public void setEnabled(boolean enable) {
        store.putBoolean(StringDecryptor.decode(new byte[]{}, new byte[]{}), enable);
    }
}
