/*
 * Stores one text value through a SharedPrefsStore, which is opened with the app context from
 * SdkFacade and a decoded store name.
 */
package unnamed;

public class SettingsStore {

    /**
     * 本地存储.
     */
    private final SharedPrefsStore store;

    /**
     * The store is opened once, here, so SdkFacade must already supply an app context when this
     * constructor runs.
     */
    public SettingsStore() {
        store = new SharedPrefsStore(SdkFacade.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getStoredText() {
        long currentTimeMillis = System.currentTimeMillis();
        // The key is decoded on each call. SharedPrefsStore decides what is returned for a missing
        // key.
        String string = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public void saveText(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // The key is decoded on each call, the same way as in getStoredText.
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675676949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
