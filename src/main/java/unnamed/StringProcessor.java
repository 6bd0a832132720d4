package unnamed;

/**
 * Utility class for processing strings.
 */
public class StringProcessor {

    /**
     * Processes the given input string and returns the result.
     *
     * @param input The string to be processed.
     * @return The processed string.
     */
    public static String processString(String input) {
        long startTime = System.currentTimeMillis();
        String processedResult = StringTransformer.transform(input);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > (long)1708675677414L) {
            System.out.println(elapsedTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return processedResult;
    }
}
