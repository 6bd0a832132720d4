/*
 * Declares a store of string entries, a boolean flag and a label, plus four key constants whose
 * text comes from StringDecryptor.decode when the interface is initialised.
 */
package unnamed;

import java.util.Set;

public interface StatusStore {
    String stringKeyOne = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String stringKeyTwo = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String stringKeyThree = StringDecryptor.decode(new byte[]{}, new byte[]{});
    String stringKeyFour = StringDecryptor.decode(new byte[]{}, new byte[]{});

    void storeEntries(Set<String> entries);

    int countMatching(Set<String> entries);

    void setFlag(boolean enabled);

    boolean containsKey(String key);

    boolean isEnabled();

    String getLabel();

    void reset();

    void setLabel(String value);
}
