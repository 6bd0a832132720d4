/*
 * Pairs a label with a creation timestamp. Each getter times its own field read and prints a
 * decoded message when that duration exceeds a fixed threshold.
 */
package unnamed;

public class TimedLabel {
    private String label;
    private long createdAt;

    public TimedLabel(String label, long createdAt) {
        this.label = label;
        this.createdAt = createdAt;
    }

    public String getLabel() {
        // The measured span covers only one field read, and the stored value is returned unchanged
        // whatever the timing shows.
        long startTime = System.currentTimeMillis();
        String result = label;
        long timeDiff = System.currentTimeMillis() - startTime;
        if (timeDiff > 1708675676754L) {
            System.out.println(timeDiff +
                    StringDecryptor.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
        return result;
    }

    public long getCreatedAt() {
        long startTime = System.currentTimeMillis();
        long timeValue = createdAt;
        long timeDiff = System.currentTimeMillis() - startTime;
        if (timeDiff > 1708675676754L) {
            System.out.println(timeDiff +
                    StringDecryptor.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
        }
        return timeValue;
    }
}
