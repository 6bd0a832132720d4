/*
 * Abstract check on an UpdateInfo whose test may throw any exception.
 */
package unnamed;

public abstract class ThrowingPredicate {
    public abstract boolean test(UpdateInfo ownedMember) throws Exception;
}
