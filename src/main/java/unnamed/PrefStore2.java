/*
 * Singleton that stores and reads one string under a fixed key in MediaPropertyStore, passing an
 * empty string as the default when reading.
 */
package unnamed;

public class PrefStore2 {

    private static volatile PrefStore2 instance;

    /**
     * Double-checked locking on the volatile field creates one instance even when first called
     * from several threads.
     */
    public static PrefStore2 getInstance() {
        if (instance == null) {
            synchronized (PrefStore2.class) {
                if (instance == null) {
                    instance = new PrefStore2();
                }
            }
        }
        return instance;
    }

    /**
     * Computed once when the class loads and shared by both accessors.
     */
    private static final String prefKey = StringDecryptor.decode(new byte[]{}, new byte[]{});

    public void setValue(String value){
        MediaPropertyStore.getInstance().putProperty(prefKey, value);
    }

    public String getValue() {
        return MediaPropertyStore.getInstance().getProperty(prefKey, "");
    }

//    -----------------------------------------   私有方法   --------------------------------------

    private PrefStore2(

    )

    {
}

}
