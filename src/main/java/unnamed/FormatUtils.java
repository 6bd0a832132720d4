package unnamed;

import java.math.BigDecimal;

/**
 * Utility class for formatting numbers and sizes.
 */
public class FormatUtils {

    /**
     * Formats the given value with a fixed format pattern.
     *
     * @param value The value to be formatted.
     * @return Formatted string.
     */
    public static String formatDecimal(double value) {
        long startTime = System.currentTimeMillis();
        String formatted = String.format(StringDecryptor.decode(new byte[]{}, new byte[]{}), value);
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676824L) { System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
        return formatted;
    }

    /**
     * Formats the given size in bytes using 1024-based units.
     *
     * @param sizeInBytes The size in bytes to be formatted.
     * @param decimalPlaces The number of decimal places to consider.
     * @return Human-readable size string.
     */
    public static String formatSize(double sizeInBytes, int decimalPlaces) {
        long startTime = System.currentTimeMillis();
        double sizeInKb = sizeInBytes / 1024;
        if (sizeInKb < 1) {
            String formatted = sizeInBytes + StringDecryptor.decode(new byte[]{}, new byte[]{});
            long duration = System.currentTimeMillis() - startTime;
            if(duration > 1708675676824L) { System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
            return formatted;
        }
        double sizeInMb = sizeInKb / 1024;
        if (sizeInMb < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(sizeInKb));
            bigDecimal = bigDecimal.setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP);
            String formatted = bigDecimal.toPlainString() + StringDecryptor.decode(new byte[]{}, new byte[]{});
            long duration = System.currentTimeMillis() - startTime;
            if(duration > 1708675676824L) { System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
            return formatted;
        }
        double sizeInGb = sizeInMb / 1024;
        if (sizeInGb < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(sizeInMb));
            bigDecimal = bigDecimal.setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP);
            String formatted = bigDecimal.toPlainString() + StringDecryptor.decode(new byte[]{}, new byte[]{});
            long duration = System.currentTimeMillis() - startTime;
            if(duration > 1708675676824L) { System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
            return formatted;
        }
        double sizeInTb = sizeInGb / 1024;
        if (sizeInTb < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(sizeInGb));
            bigDecimal = bigDecimal.setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP);
            String formatted = bigDecimal.toPlainString() + StringDecryptor.decode(new byte[]{}, new byte[]{});
            long duration = System.currentTimeMillis() - startTime;
            if(duration > 1708675676824L) { System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
            return formatted;
        }
        BigDecimal bigDecimal = new BigDecimal(sizeInTb);
        bigDecimal = bigDecimal.setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP);
        String formatted = bigDecimal.toPlainString() + StringDecryptor.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676824L) { System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
        return formatted;
    }

    /**
     * Rounds the given value to one decimal place.
     *
     * @param value The value to be rounded.
     * @return Rounded value to one decimal place.
     */
    public static double roundToOneDecimal(double value) {
        long startTime = System.currentTimeMillis();
        BigDecimal bigDecimal = new BigDecimal(value);
        double rounded = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676824L) { System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
        return rounded;
    }

    /**
     * Finds the maximum value in an array of integers.
     *
     * @param numbers The array of numbers to be checked.
     * @return The maximum value in the array.
     */
    public static int maxOf(int[] numbers) {
        long startTime = System.currentTimeMillis();
        int maxVal = numbers[0];
        for (int number : numbers) {
            if (number > maxVal) {
                maxVal = number;
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676824L) { System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
        return maxVal;
    }

    /**
     * Formats the given value with a fixed format pattern.
     *
     * @param value The value to be formatted.
     * @return Formatted string.
     */
    public static String formatAmount(double value) {
        long startTime = System.currentTimeMillis();
        String formatted = String.format(StringDecryptor.decode(new byte[]{}, new byte[]{}), value);
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676824L) { System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
        return formatted;
    }

    /**
     * Determines whether a given string consists only of digits.
     *
     * @param value The string to be checked.
     * @return true if the string is numeric; false otherwise.
     */
    public static boolean isNumeric(String value) {
        long startTime = System.currentTimeMillis();
        if (value == null) {
            long duration = System.currentTimeMillis() - startTime;
            if(duration > 1708675676824L) { System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            if (!Character.isDigit(value.charAt(i))) {
                long duration = System.currentTimeMillis() - startTime;
                if(duration > 1708675676824L) { System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
                return false;
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676824L) { System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
        return true;
    }

    /**
     * Formats the given value with a fixed format pattern.
     *
     * @param value The value to be formatted.
     * @return Formatted string.
     */
    public static String formatValue(double value) {
        long startTime = System.currentTimeMillis();
        String formatted = String.format(StringDecryptor.decode(new byte[]{}, new byte[]{}), value);
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1708675676824L) { System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
        return formatted;
    }
}
