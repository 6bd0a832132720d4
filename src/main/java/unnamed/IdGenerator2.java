/*
 * Derives an int id from a random UUID's hash via Math.abs.
 */
package unnamed;

import java.util.UUID;

public class IdGenerator2 {

    public static int nextId() {
        return Math.abs(UUID.randomUUID().hashCode());
    }
}
