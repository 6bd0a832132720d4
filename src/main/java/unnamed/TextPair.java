/*
 * A mutable pair of strings.
 */
package unnamed;

public class TextPair {
    /**
     * The "" defaults are always replaced by the constructor, so passing null leaves null in the
     * field.
     */
    private String first = "";
    private String second = "";

    public TextPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public void setFirst(String first) {
        this.first = first;
    }
}
