/*
 * Holds one shared string constant, decoded once when the interface initializes.
 */
package unnamed;

public interface StringKeys {
    String lookupKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
