/*
 * Static text helpers for TextViews. One group builds spans that strike through, resize or recolor
 * the two parts of a string. Another trims or abbreviates numbers for counts and prices, with the
 * format patterns and regexes decoded by StringDecryptor on each call. setWrappedText cleans the
 * text through stripNoise, then inserts line breaks wherever the measured paint width would go
 * past the limit.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.regex.Pattern;

public class TextFormatUtil {
    /**
     * The strike runs from the end of the first part to the end, e.g. "99" + "79" gives "9979"
     * with indexes 2 to 4 struck. Results shorter than two characters are returned without a span.
     */
    public static CharSequence strikethroughConcat(CharSequence mrpString, CharSequence counterOfferPriceString) {
        CharSequence charSequence = "" + mrpString + counterOfferPriceString;
        if (charSequence.length() > 1) {
            SpannableString spannableString = new SpannableString(charSequence);
            spannableString.setSpan(new StrikethroughSpan(), mrpString.length(), charSequence.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

        return charSequence;
    }

    public static String formatCountLarge(String count) {
        try {
            // Non-numeric or out-of-range input throws, so an empty string comes back. Values
            // under 10000, negatives included, are returned unchanged. 25000 is formatted as 2.5
            // and 3000000 as 3.0.
            int i = Integer.parseInt(count);
            if (i >= 1000000) {
                return String.format(StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}), i / 1000000.0);
            } else if (i >= 10000) {
                return String.format(StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}), i / 10000.0);
            }
            return count;
        } catch (Exception e) {
            e.printStackTrace();
            return "";

        }
    }

    /**
     * When the text ends with the decoded suffix, the int cast is returned; it truncates toward
     * zero.
     */
    public static String formatDoubleTrim(double price) {
        String str = String.valueOf(price);
        if (str.endsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            return String.valueOf((int) price);
        }
        return str;
    }

    /**
     * 简单的根据宽度手动折行。
     */
    public static void setWrappedText(TextView view, String text, int limitWidth) {
        String stripped = stripNoise(text);

        Paint mPaint = view.getPaint();
        // A limit of 0 means the view's own width: the raw text is set and measured with
        // UNSPECIFIED, giving its natural width minus the left and right padding.
        if (limitWidth == 0) {
            view.setText(text);
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(w, w);
            limitWidth = view.getMeasuredWidth() - view.getPaddingLeft() - view.getPaddingRight();//减去它的左右padding
        }
        // If there is still no usable width, the original text is shown without wrapping.
        if (limitWidth <= 0) {
            view.setText(text);
            return;
        }
        // Carriage returns are dropped before splitting, and split discards trailing empty pieces.
        String lines[] = stripped.replaceAll("\r", "").split("\n");

        StringBuilder resultText = new StringBuilder();

        for (String line : lines) {
            if (mPaint.measureText(line) <= limitWidth) {
                //不用折
                resultText.append(line);
            } else {
                float lineWidth = 0.f;
                // Character widths are summed. Once the total passes the limit, a break is added
                // and i-- measures the same character again on the fresh line. With a limit of 20
                // and 8-pixel characters, two fit (16) and the third starts a new line.
                for (int i = 0; i != line.length(); ++i) {
                    char ch = line.charAt(i);
                    lineWidth += mPaint.measureText(String.valueOf(ch));
                    if (lineWidth <= limitWidth) {
                        resultText.append(ch);
                    } else {
                        // 换行后重新处理当前字符
                        resultText.append("\n");
                        i--;
                        lineWidth = 0.f;
                    }
                }
            }
            // Every source line gets a newline. The final one is removed below unless the cleaned
            // text itself ended with "\n".
            resultText.append("\n");
        }

        if (!stripped.endsWith("\n")) {
            resultText.deleteCharAt(resultText.length() - 1);
        }
        view.setText(resultText.toString());
    }


    public static CharSequence formatPrice(double price) {
        // Zero and negative prices clamp to 0. The value is rounded half-up to two decimals, e.g.
        // 3.456 becomes 3.46, before formatDoubleTrim.
        price = price > 0 ? price : 0.00;
        BigDecimal bd = new BigDecimal(price);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        price = bd.doubleValue();
        return formatDoubleTrim(price);
    }


    /**
     * 字符串前面一部分为A大小，后面为B大小
     */
    public static SpannableStringBuilder concatWithSizes(CharSequence preText, int preSize,
                                                         CharSequence laterText, int laterSize) {
        // The sizes are AbsoluteSizeSpan pixel values. The first span covers the preText
        // characters and the second covers the rest.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(preText)).append(SpannableString.valueOf(laterText));
        if (builder.length() > 1) {
            AbsoluteSizeSpan preSizeSpan = new AbsoluteSizeSpan(preSize);
            AbsoluteSizeSpan laterSizeSpan = new AbsoluteSizeSpan(laterSize);
            builder.setSpan(preSizeSpan, 0, preText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(laterSizeSpan, preText.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 按控件自身宽度折行。
     */
    public static void setTextAutoWrap(TextView view, String text) {
        // Passing 0 makes setWrappedText measure the view itself.
        setWrappedText(view, text, 0);
    }

    public static boolean isNumeric(String str) {
        // The pattern is compiled on every call and has to match the entire string.
        Pattern pattern = Pattern.compile(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        return pattern.matcher(str).matches();
    }

    public static CharSequence formatDecimal(double baseAmount) {
        // Same rounding as formatPrice but with no clamp, so negative amounts stay negative.
        BigDecimal bg = new BigDecimal(baseAmount);
        baseAmount = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return formatDoubleTrim(baseAmount);
    }

    /**
     * Characters before index get color start and the rest get color next, so 0 <= index <=
     * text.length() is required or setSpan throws. Single-character text is returned with no
     * color.
     */
    public static SpannableStringBuilder colorSplit(CharSequence text, int index, int start, int next) {
        SpannableStringBuilder style = SpannableStringBuilder.valueOf(text);
        if (text.length() > 1) {
            //设置字体颜色
            ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(start);
            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(next);
            style.setSpan(foregroundColorSpan1, 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(foregroundColorSpan2, index, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            return style;
        }
        return style;
    }

    /**
     * Four regex replacements run in order, each on the previous result. Then every match of a
     * final pattern is removed and the whole is trimmed.
     */
    public static String stripNoise(String text) {
        String t = text.replaceAll(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        Pattern pattern = Pattern.compile(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        return pattern.matcher(t).replaceAll("").trim();
    }


    /**
     * The span covers the whole text; text shorter than two characters is left unsized.
     */
    public static SpannableStringBuilder withAbsoluteSize(CharSequence text, int textSizePx) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(text));
        if (builder.length() > 1) {
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(textSizePx);
            builder.setSpan(sizeSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Only the 10000 threshold applies here, so 123456 is formatted as 12.3456. Smaller values are
     * returned as given, and unparseable input gives an empty string.
     */
    public static String formatCountWan(String count) {
        try {
            int i = Integer.parseInt(count);

            if (i >= 10000) {
                return String.format(StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}), i / 10000.0);
            }
            return count;
        } catch (Exception e) {
            e.printStackTrace();
            return "";

        }
    }
}
