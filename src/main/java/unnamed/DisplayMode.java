/*
 * Wraps an integer display-style code in a TaggedValue, with constants for codes 1, 2 and 3.
 */
package unnamed;

public class DisplayMode extends TaggedValue
{
    // 单图
    public static final int STYLE_SINGLE = 1;

    // 多图
    public static final int STYLE_TRIPLE = 3;

    // 双图
    public static final int STYLE_DOUBLE = 2;

    public DisplayMode(int code)
    {
        super(code);
    }
}
