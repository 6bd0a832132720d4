/*
 * Two static helpers. One loads a drawable resource and sizes its bounds to its intrinsic width
 * and height. The other appends a suffix to a string only when it contains one marker and lacks
 * two others.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class AdUtils2 {
    public static Drawable loadDrawable(Context context, int i) {
        Drawable drawable = context.getResources().getDrawable(i);
        // A drawable with empty bounds draws nothing, so callers get it ready to draw at its
        // natural size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    public static String appendSuffixIfNeeded(String value) {
        return (value.contains(StringDecryptor.decode(new byte[]{},new byte[]{})) && !value.contains(StringDecryptor.decode(new byte[]{},new byte[]{})) && !value.contains(StringDecryptor.decode(new byte[]{},new byte[]{}))) ? (value + StringDecryptor.decode(new byte[]{},new byte[]{})) : value;
    }
}
