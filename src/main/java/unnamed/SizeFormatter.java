/*
 * Static, stateless number helpers: formatSize scales a byte count by powers of 1024 into the
 * first unit below 1024, and the others format or round doubles, find an int array's maximum, and
 * test whether a string is all digits.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class SizeFormatter {

  /**
   * 使用格式串格式化传入的 double 数字
   */
  public static String formatValue(double value) {
    // String.format uses the default locale, so separators can differ by device.
    return String.format(StringDecryptor.decode(
      new byte[]{}, 
      new byte[]{}), value);
  }

  /**
   * 按 1024 逐级换算字节数，保留 maxPrecision 位小数（四舍五入）并附加单位后缀
   */
  public static String formatSize(double sizeInBytes, int maxPrecision) {
        // Example: 1536 bytes gives 1.5 KB, so with maxPrecision 2 the KB branch returns 1.50 plus
        // its suffix.
        double sizeInKB = sizeInBytes / 1024.0;
        if (sizeInKB < 1) {
            // Below 1 KB the raw double is concatenated unscaled, so 512 bytes prints as 512.0
            // regardless of maxPrecision.
            return sizeInBytes + StringDecryptor.decode(
      new byte[]{}, 
      new byte[]{});
        } else {
            double sizeInMB = sizeInKB / 1024.0;
            if (sizeInMB < 1) {
                return new BigDecimal(Double.toString(sizeInKB)).setScale(maxPrecision, RoundingMode.HALF_UP).toPlainString() + StringDecryptor.decode(
      new byte[]{}, 
      new byte[]{});
            } else {
                double sizeInGB = sizeInMB / 1024.0;
                if (sizeInGB < 1) {
                    return new BigDecimal(Double.toString(sizeInMB)).setScale(maxPrecision, RoundingMode.HALF_UP).toPlainString() + StringDecryptor.decode(
      new byte[]{}, 
      new byte[]{});
                } else {
                    double sizeInTB = sizeInGB / 1024.0;
                    if (sizeInTB < 1) {
                        return new BigDecimal(Double.toString(sizeInGB)).setScale(maxPrecision, RoundingMode.HALF_UP).toPlainString() + StringDecryptor.decode(
      new byte[]{}, 
      new byte[]{});
                    } else {
                        // TB is the top unit, so 1024 TB and beyond stay in TB.
                        return new BigDecimal(sizeInTB).setScale(maxPrecision, RoundingMode.HALF_UP).toPlainString() + StringDecryptor.decode(
      new byte[]{}, 
      new byte[]{});
                    }
                }
            }
        }
    }

  public static double roundToOneDecimal(double number) {
    // Scale 1 with HALF_UP: 0.25, exact in binary, becomes 0.3.
    return new BigDecimal(number).setScale(1, RoundingMode.HALF_UP).doubleValue();
  }

  /**
   * 获取数组中的最大值.
   * <p>
   * 请注意，如果数组为空则会抛出异常。
   * </p>
   *
   * <pre>{@code
   * int[] numbers = {5, 9, 3, 7, 1};
   * int max = SizeFormatter.maxOf(numbers);
   * System.out.println(max); // 输出：9
   * }</pre>
   */
  public static int maxOf(int[] array) {
    // A null array throws NullPointerException here.
    int max = array[0];
    for (int num : array) {
      if (num > max) {
        max = num;
      }
    }
    return max;
  }

  /**
   * 将输入的 double 数字按格式串转换为字符串
   */
  public static String formatNumber(double number) {
    return String.format(StringDecryptor.decode(
      new byte[]{}, 
      new byte[]{}), number);
  }

  /**
   * 判断输入的字符串是否为数字字符串
   *
   * @param str 要检查的字符串
   * @return 如果字符串为数字字符串，则返回 true，否则返回 false
   */
  public static boolean isNumeric(String str) {
    if (str == null) {
      return false;
    }

    // An empty string skips the loop and returns true; Character.isDigit also accepts non-ASCII
    // Unicode digits, while inputs such as -1 or 1.5 return false.
    for (int i = 0; i < str.length(); i++) {
      char c = str.charAt(i);
      if (!Character.isDigit(c)) {
        return false;
      }
    }

    return true;
  }

  /**
   * 使用格式串格式化传入的 double 数字，并返回格式化后的字符串。
   */
  public static String formatDecimal(double number) {
    return String.format(StringDecryptor.decode(
      new byte[]{}, 
      new byte[]{}), number);
  }

}
