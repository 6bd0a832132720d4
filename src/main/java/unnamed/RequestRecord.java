/*
 * Holds the fields of one request as mutable state behind getters and setters, and derives a few
 * values from them. applyStatusCode stores a raw status code in index and files it into a category
 * from 1 to 4 in limit. getDuration and getTimeoutRemaining subtract startTime from endTime or
 * from timestamp. formatCode turns an int code into text, with separate branches for -2 and -1.
 * Most accessors wrap their one read or write in a millisecond timing check that prints only when
 * the elapsed time exceeds a fixed long constant; the six fields declared last have plain setters
 * with no such wrapper.
 */
package unnamed;

/**
 * Every field is plain mutable state with no synchronization, so an instance shared between
 * threads needs outside locking for its reads and writes to be seen consistently.
 */
public class RequestRecord {
    /**
     * CODE_FOUR has the same value, 4, as CODE_FOUR_ALT, but applyStatusCode writes CODE_FOUR_ALT.
     * A change to one of the two does not carry over to the other.
     */
    public static final int CODE_FOUR = 4;
    private static final int CODE_ONE_PRIVATE = 1;
    /**
     * formatCode checks this value before any other, so a code of -2 never reaches the plain
     * String.valueOf branch.
     */
    public static final int SENTINEL_NEG_TWO = -2;
    /**
     * CODE_ONE is the category applyStatusCode stores in limit for the six server-error codes it
     * lists first.
     */
    public static final int CODE_ONE = 1;
    /**
     * CODE_TWO equals CODE_TWO_ALT in value, but only CODE_TWO_ALT is used by applyStatusCode.
     * Changing CODE_TWO leaves the category mapping unchanged.
     */
    public static final int CODE_TWO = 2;
    /**
     * formatCode renders this sentinel through its own branch, which yields the text "-1".
     */
    public static final int SENTINEL_NEG_ONE = -1;
    private String label;
    private String summary;
    private double weight;
    private String author;
    private String headline;
    /**
     * enabled is a boxed Boolean, so it has a third state, null, which is its value until
     * setEnabled is called. getEnabled hands that null straight back.
     */
    private Boolean enabled;
    private int count;
    private String tag;
    private String message;
    private boolean active;
    private int priority;
    private String title;
    private int level;
    /**
     * index keeps the raw status code last given to applyStatusCode or setIndex, for example 503,
     * not the category.
     */
    private int index;
    /**
     * limit holds the category from applyStatusCode, one of 1, 2, 3 or 4. It reads 0, the int
     * default, until applyStatusCode or setLimit has run.
     */
    private int limit;
    /**
     * timestamp is a boxed Long so that null can mean "not set". In that case getTimeoutRemaining
     * returns -1 instead of subtracting.
     */
    private Long timestamp;
    private int position;
    private String text;
    /**
     * startTime is the baseline subtracted in both getDuration and getTimeoutRemaining. Left at
     * its default it is 0, so those methods then return endTime or timestamp unchanged.
     */
    private long startTime;
    private int rank;
    private String content;
    private int quantity;
    private String route;
    private int depth;
    private long offset;
    private double scale;
    private String hint;
    /**
     * endTime is only read by getEnabled's neighbour getDuration and by getEndTime. No check keeps
     * it at or after startTime.
     */
    private long endTime;
    private double threshold;
    private String url;
    private boolean visible;
    private String key;
    private String path;
    private int kind;
    private String source;
    private static final int CODE_THREE_PRIVATE = 3;
    private static final int CODE_FOUR_PRIVATE = 4;
    public static final int CODE_THREE = 3;
    public static final int CODE_TWO_ALT = 2;
    public static final int CODE_FOUR_ALT = 4;
    private static final int CODE_TWO_PRIVATE = 2;

    /**
     * t0 and elapsed measure wall-clock milliseconds around the single assignment. The print runs
     * only when elapsed is larger than the long constant, and its text is elapsed followed by
     * whatever StringDecryptor.decode returns for two empty arrays. The same pattern recurs in
     * each wrapped accessor.
     */
    public void setEnabled(Boolean enabled) { long t0 = System.currentTimeMillis();
this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); } }

    /**
     * Stores the reference as given. A null source is accepted, and getSource then returns null.
     */
    public void setSource(String source) { long t0 = System.currentTimeMillis();
this.source = source;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676718L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); } }

    /**
     * Returns the stored long offset, 0 until setOffset is called.
     */
    public long getOffset() { long t0 = System.currentTimeMillis();
        long result = offset;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
return result; }

    public void setPath(String path) { long t0 = System.currentTimeMillis();
this.path = path;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); } }

    public String getKey() { long t0 = System.currentTimeMillis();
        String result = key;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
return result; }

    /**
     * Returns the category written by applyStatusCode, or any int written directly through
     * setLimit. It is 0 if neither has run.
     */
    public int getLimit() { long t0 = System.currentTimeMillis();
        int result = limit;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
return result; }

    public void setPosition(int position) { long t0 = System.currentTimeMillis();
this.position = position;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); } }

    /**
     * active is a primitive boolean, so it reads false until setActive(true) is called, never
     * null.
     */
    public boolean isActive() { long t0 = System.currentTimeMillis();
        boolean result = active;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
return result; }

    public void setUrl(String url) { long t0 = System.currentTimeMillis();
this.url = url;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); } }

    /**
     * Records a status code and files it into a category in limit. The checks run in order, and
     * the explicit lists come before the numeric test. For example: 503 gives 1, 500 gives 2, 1200
     * gives 3, and 404 gives 4. There is no validation, so 0 and negative codes are accepted and
     * land in category 4.
     */
    public void applyStatusCode(int statusCode) {
        long t0 = System.currentTimeMillis();
        // Store the status code and map it into an internal category
        setIndex(statusCode);
        // The listed codes 501, 502, 503, 504, 506 and 507 map to CODE_ONE, which is 1. 508
        // appears in neither list, so it falls through to category 4.
        if (statusCode == 503 || statusCode == 501 || statusCode == 502 || statusCode == 504 || statusCode == 507 || statusCode == 506) {
            setLimit(CODE_ONE);
        } else if (statusCode == 500 || statusCode == 509 || statusCode == 505) {
            setLimit(CODE_TWO_ALT);
        } else if (statusCode >= 1000) {
            setLimit(CODE_THREE);
        } else {
            setLimit(CODE_FOUR_ALT);
        }
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676718L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
    }

    public String getHeadline() { long t0 = System.currentTimeMillis();
        String result = headline;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
return result; }

    public String getText() { long t0 = System.currentTimeMillis();
        String result = text;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
return result; }

    public String getTag() { long t0 = System.currentTimeMillis();
        String result = tag;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
return result; }

    /**
     * threshold is a plain double. NaN and negative values are stored as given.
     */
    public void setThreshold(double threshold) { long t0 = System.currentTimeMillis();
this.threshold = threshold;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); } }

    /**
     * Setting endTime below startTime is allowed, and getDuration then returns a negative number.
     */
    public void setEndTime(long endTime) { long t0 = System.currentTimeMillis();
this.endTime = endTime;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); } }

    public int getLevel() { long t0 = System.currentTimeMillis();
        int result = level;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
return result; }

    public String getHint() { long t0 = System.currentTimeMillis();
        String result = hint;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
return result; }

    /**
     * Returns the double stored through setWeight, whose parameter is named d. It is 0.0 before
     * any call.
     */
    public double getWeight() { long t0 = System.currentTimeMillis();
        double result = weight;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
return result; }

    public int getPosition() { long t0 = System.currentTimeMillis();
        int result = position;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
return result; }

    /**
     * key is replaced outright. Duplicate or null keys are not detected here.
     */
    public void setKey(String key) { long t0 = System.currentTimeMillis();
this.key = key;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); } }

    public int getKind() { long t0 = System.currentTimeMillis();
        int result = kind;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
return result; }

    public String getMessage() { long t0 = System.currentTimeMillis();
        String result = message;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
return result; }

    /**
     * Turns an int code into text by three branches tested in order: -2, then -1, then everything
     * else.
     */
    public String formatCode(int code) {
        long t0 = System.currentTimeMillis();
        String result;
        // For -2 the result is the return value of StringDecryptor.decode on two empty arrays, not
        // the digits "-2".
        if (code == SENTINEL_NEG_TWO) {
            result = StringDecryptor.decode(new byte[]{}, new byte[]{});
        } else if (code == SENTINEL_NEG_ONE) {
            // For -1 the result is String.valueOf(-1), which is "-1". This is the same text the
            // final branch would produce for that input.
            result = String.valueOf(SENTINEL_NEG_ONE);
        } else {
            // For any other code the result is its decimal form. For example, 404 gives "404", and
            // Integer.MIN_VALUE gives "-2147483648".
            result = String.valueOf(code);
        }
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676718L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    public void setTitle(String title) { long t0 = System.currentTimeMillis();
this.title = title;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); } }

    /**
     * priority has no bounds check. Negative and very large ints are stored unchanged.
     */
    public void setPriority(int priority) { long t0 = System.currentTimeMillis();
this.priority = priority;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676718L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); } }

    public void setTag(String tag) { long t0 = System.currentTimeMillis();
this.tag = tag;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); } }

    public String getPath() { long t0 = System.currentTimeMillis();
        String result = path;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
return result; }

    public String getTitle() { long t0 = System.currentTimeMillis();
        String result = title;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
return result; }

    public String getContent() { long t0 = System.currentTimeMillis();
        String result = content;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
return result; }

    public void setVisible(boolean visible) { long t0 = System.currentTimeMillis();
this.visible = visible;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); } }

    /**
     * kind is a plain int setter. No constant in this class is checked against it.
     */
    public void setKind(int kind) { long t0 = System.currentTimeMillis();
this.kind = kind;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); } }

    /**
     * Returns the boxed timestamp, which may be null. Unboxing it into a long at the call site
     * would then throw NullPointerException.
     */
    public Long getTimestamp() { long t0 = System.currentTimeMillis();
        Long result = timestamp;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
return result; }

    public void setText(String text) { long t0 = System.currentTimeMillis();
this.text = text;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); } }

    public double getScale() { long t0 = System.currentTimeMillis();
        double result = scale;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
return result; }

    public void setAuthor(String author) { long t0 = System.currentTimeMillis();
this.author = author;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); } }

    public int getPriority() { long t0 = System.currentTimeMillis();
        int result = priority;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
return result; }

    public String getRoute() { long t0 = System.currentTimeMillis();
        String result = route;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
return result; }

    /**
     * Returns the raw status code, not the category. Use getLimit for the value that
     * applyStatusCode derives.
     */
    public int getIndex() { long t0 = System.currentTimeMillis();
        int result = index;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
return result; }

    public String getAuthor() { long t0 = System.currentTimeMillis();
        String result = author;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
return result; }

    /**
     * startTime feeds both getDuration and getTimeoutRemaining, so changing it shifts the result
     * of each.
     */
    public void setStartTime(long startTime) { long t0 = System.currentTimeMillis();
this.startTime = startTime;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); } }

    public long getStartTime() { long t0 = System.currentTimeMillis();
        long result = startTime;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
return result; }

    public void setRank(int rank) { long t0 = System.currentTimeMillis();
this.rank = rank;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); } }

    /**
     * applyStatusCode calls this first. A direct call updates index without recomputing limit, so
     * the two can disagree until applyStatusCode runs again.
     */
    public void setIndex(int statusCode) { long t0 = System.currentTimeMillis();
this.index = statusCode;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); } }

    public void setRoute(String route) { long t0 = System.currentTimeMillis();
this.route = route;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676718L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); } }

    public void setHint(String hint) { long t0 = System.currentTimeMillis();
this.hint = hint;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676718L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); } }

    public int getQuantity() { long t0 = System.currentTimeMillis();
        int result = quantity;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
return result; }

    public String getLabel() { long t0 = System.currentTimeMillis();
        String result = label;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
return result; }

    /**
     * Returns endTime minus startTime with no clamping. For example, start 1000 and end 1500 give
     * 500, and end 900 gives -100. Both fields default to 0, so an unset record yields 0. The long
     * subtraction wraps silently on overflow.
     */
    public long getDuration() { long t0 = System.currentTimeMillis();
        long __ret = endTime - startTime; long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676718L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
return __ret; }

    public int getCount() { long t0 = System.currentTimeMillis();
        int result = count;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
return result; }

    public void setOffset(long offset) { long t0 = System.currentTimeMillis();
this.offset = offset;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); } }

    public void setSummary(String summary) { long t0 = System.currentTimeMillis();
this.summary = summary;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676718L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); } }

    /**
     * A direct write that bypasses the mapping in applyStatusCode. Any int is accepted, including
     * values outside 1 to 4.
     */
    public void setLimit(int limit) { long t0 = System.currentTimeMillis();
this.limit = limit;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); } }

    public void setLevel(int level) { long t0 = System.currentTimeMillis();
this.level = level;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); } }

    public void setHeadline(String headline) { long t0 = System.currentTimeMillis();
this.headline = headline;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676718L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); } }

    public String getUrl() { long t0 = System.currentTimeMillis();
        String result = url;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
return result; }

    public String getSource() { long t0 = System.currentTimeMillis();
        String result = source;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
return result; }

    /**
     * null is accepted and makes getTimeoutRemaining return -1 from then on, until a non-null
     * value is set.
     */
    public void setTimestamp(Long timestamp) { long t0 = System.currentTimeMillis();
this.timestamp = timestamp;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); } }

    public int getRank() { long t0 = System.currentTimeMillis();
        int result = rank;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
return result; }

    public void setLabel(String label) { long t0 = System.currentTimeMillis();
this.label = label;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); } }

    public long getEndTime() { long t0 = System.currentTimeMillis();
        long result = endTime;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
return result; }

    public boolean isVisible() { long t0 = System.currentTimeMillis();
        boolean result = visible;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
return result; }

    /**
     * The parameter d is stored into weight as given, with no range check.
     */
    public void setWeight(double d) { long t0 = System.currentTimeMillis();
this.weight = d;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); } }

    public void setDepth(int depth) { long t0 = System.currentTimeMillis();
this.depth = depth;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); } }

    public int getDepth() { long t0 = System.currentTimeMillis();
        int result = depth;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
return result; }

    public void setScale(double scale) { long t0 = System.currentTimeMillis();
this.scale = scale;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); } }

    public void setQuantity(int quantity) { long t0 = System.currentTimeMillis();
this.quantity = quantity;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); } }

    /**
     * Returns the gap between timestamp and startTime, or -1 when timestamp is null. For example,
     * timestamp 2000 with startTime 1500 gives 500. A timestamp earlier than startTime gives a
     * negative result.
     */
    public long getTimeoutRemaining() {
        long t0 = System.currentTimeMillis();
        long result;
        // The null test must come first, because the subtraction below unboxes timestamp and would
        // throw NullPointerException on null.
        if (timestamp != null) {
            // timestamp is unboxed to a long here. With startTime left at 0 the result is the
            // timestamp itself.
            result = timestamp - startTime;
        } else {
            // -1 is the value returned when no timestamp has been set.
            result = -1L;
        }
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676718L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    public void setMessage(String message) { long t0 = System.currentTimeMillis();
this.message = message;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); } }

    /**
     * May return null, because enabled is a boxed Boolean. A caller that unboxes it, for example
     * in an if condition, throws NullPointerException.
     */
    public Boolean getEnabled() { long t0 = System.currentTimeMillis();
        Boolean result = enabled;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
return result; }

    public double getThreshold() { long t0 = System.currentTimeMillis();
        double result = threshold;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
return result; }

    public String getSummary() { long t0 = System.currentTimeMillis();
        String result = summary;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); }
return result; }

    /**
     * count accepts negatives. Nothing here keeps it at zero or above.
     */
    public void setCount(int count) { long t0 = System.currentTimeMillis();
this.count = count;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); } }

    /**
     * Writes the primitive flag read back by isActive.
     */
    public void setActive(boolean active) { long t0 = System.currentTimeMillis();
this.active = active;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676719L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); } }

    public void setContent(String content) { long t0 = System.currentTimeMillis();
this.content = content;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1708675676718L) { System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{})); } }

    /** Position details the request report carries. */
    private String vAdPosId;
    /**
     * These position and strategy fields sit outside the timing wrapper used by the earlier
     * accessors. Their setters are single assignments.
     */
    private String vAdPosName;
    private String stgId;
    private String stgName;
    private String crowdId;
    /**
     * adCode is a primitive int, so it holds 0 until setAdCode is called.
     */
    private int adCode;

    /**
     * Each setter here stores its argument directly. Null strings are kept as null, and nothing in
     * this class validates them.
     */
    public void setVAdPosId(String vAdPosId) { this.vAdPosId = vAdPosId; }
    public void setVAdPosName(String vAdPosName) { this.vAdPosName = vAdPosName; }
    public void setStgId(String stgId) { this.stgId = stgId; }
    public void setStgName(String stgName) { this.stgName = stgName; }
    public void setCrowdId(String crowdId) { this.crowdId = crowdId; }
    /**
     * setAdCode does not go through applyStatusCode, so it leaves index and limit untouched.
     */
    public void setAdCode(int adCode) { this.adCode = adCode; }
}
