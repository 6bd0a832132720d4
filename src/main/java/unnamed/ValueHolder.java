/*
 * Wraps one string that never changes after construction. getValue and getText both return it as
 * it was given, null included, since the constructor does no check. toString joins the value with
 * the default Object text.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * 一个值封装，实现了toString方法。
 */
public class ValueHolder {

    /**
     * Set only by the constructor; a null argument is stored as is.
     */
    private final String value;

    public ValueHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        long startTime = System.currentTimeMillis();
        String value = this.value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677476L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getText() {
        long startTime = System.currentTimeMillis();
        String value = this.value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677476L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @NonNull
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Object's default class-name@hash text goes after the value, so two holders with equal
        // values still print differently.
        String superText = super.toString();
        String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + value
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + superText;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677476L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }
}
