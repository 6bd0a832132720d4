/*
 * Wraps one public mutable string, set by the constructor and open to reassignment.
 */
package unnamed;

public class MainParams {
    public String value;
    public MainParams(String mainParams) {
        value = mainParams;
    }
}
