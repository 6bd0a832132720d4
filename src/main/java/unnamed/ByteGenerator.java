/*
 * Contract for producing a byte array from a given IP string.
 */
package unnamed;

public interface ByteGenerator {
    byte[] generate(String ip);
}
