/*
 * Two boolean checks: confirm turns an availability flag into an answer, and isIgnored takes no
 * input.
 */
package unnamed;

public interface UpdateDecider {

    boolean confirm(boolean availability);

    boolean isIgnored();

}
