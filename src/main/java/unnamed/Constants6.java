/*
 * Holds one constant, Keys.value, decoded once when Keys is initialized.
 */
package unnamed;

public interface Constants6 {
    interface Keys {
        String value = StringDecryptor.decode(new byte[]{}, new byte[]{});
    }
}
