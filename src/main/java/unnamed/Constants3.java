/*
 * Holder type that cannot be instantiated, because its only constructor is private.
 */
package unnamed;

final public class Constants3 {
    private Constants3(){}
}
