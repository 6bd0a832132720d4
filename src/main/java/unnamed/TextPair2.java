package unnamed;

/**
 * Mutable holder for a label and its value, both initially null.
 */
public class TextPair2 {
    public String label;
    public String value;
}
