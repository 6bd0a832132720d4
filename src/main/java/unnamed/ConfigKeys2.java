/*
 * Holds string constants whose values come from StringDecoder.decode calls, each run once when its
 * interface is initialised; the nested Keys interface groups a further set under separate names.
 */
package unnamed;

public interface ConfigKeys2 {
    String APP_KEY =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Nested interface fields are implicitly public static final, so these decodes run when Keys
     * itself is first initialised, not when ConfigKeys2 is.
     */
    interface Keys {
        String ROOT =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String LOG_TAG =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String LOG_START =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String URL =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_RESPONSE =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_ERROR =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_TIME =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_DONE =
                StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
