/*
 * Holds one shared string constant, label, decoded once from byte arrays.
 */
package unnamed;

public interface Constants5 {

    String label = StringDecoder.decode(new byte[]{}, new byte[]{});

}
