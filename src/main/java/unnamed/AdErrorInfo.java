package unnamed;

/** Result of an ad load as the ad sources report it: a code and a message (empty when the load went through). */
public class AdErrorInfo {
    private int code;
    private String message;

    public AdErrorInfo() {
    }

    public AdErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + ":" + message;
    }
}
