/*
 * Interface that holds four string constants, each built once by decoding byte arrays through
 * StringDecryptor when the interface is initialised.
 */
package unnamed;

public interface AdConstants {

    String KEY_PRIMARY = StringDecryptor.decode(new byte[]{}, new byte[]{});

    String KEY_SECONDARY = StringDecryptor.decode(new byte[]{}, new byte[]{});

    String KEY_TERTIARY = StringDecryptor.decode(new byte[]{}, new byte[]{});

    String KEY_QUATERNARY = StringDecryptor.decode(new byte[]{}, new byte[]{});

}
