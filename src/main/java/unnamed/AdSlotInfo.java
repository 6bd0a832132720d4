/*
 * A mutable holder for an integer count and a string title, with getters, setters and a toString
 * that renders both fields. Each accessor reads the clock around its field access and prints the
 * elapsed time only when it exceeds a fixed threshold.
 */
package unnamed;

public class AdSlotInfo {
    private int count;
    private String title;

    /**
     * Leaves count at 0 and title null until the setters run, so toString then renders 0 and null.
     */
    public AdSlotInfo() {
    }

    public AdSlotInfo(int count, String title) {
        this.count = count;
        this.title = title;
    }

    public void setCount(int count) {
        long currentTimeMillis = System.currentTimeMillis();
        this.count = count;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676801L) {
            System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = this.title;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676801L) {
            System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int result = this.count;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676801L) {
            System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setTitle(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.title = str;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676801L) {
            System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        // Built by string concatenation, so a null title appears as the text null, and the literal
        // quote and brace close the rendered text after the title.
        String result = StringDecryptor.decode(new byte[]{}, new byte[]{}) + this.count
                + StringDecryptor.decode(new byte[]{}, new byte[]{}) + this.title + "'}";
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708675676801L) {
            System.out.println(l + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
