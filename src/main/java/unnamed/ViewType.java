/*
 * Tags an integer value as a view type; typeOne and typeTwo name the values 1 and 2.
 */
package unnamed;

public class ViewType extends TaggedValue<Integer> {
    public static final int typeOne = 1;
    public static final int typeTwo = 2;

    public ViewType(int value) {
        super(value);
    }
}
