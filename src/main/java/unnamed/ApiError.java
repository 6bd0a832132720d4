/*
 * Holds a numeric error code and a message, and turns a Volley failure into that pair so callers
 * can branch on the code. A YGServerError keeps its own code and message. Any other VolleyError
 * becomes code -1 with an empty message. Both fields stay mutable through the setters after
 * construction.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

public class ApiError {
    private int code;
    private String message;

    public ApiError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Chooses the result by the runtime type of the error: a YGServerError supplies getErrorCode()
     * and getMessage(), so a server error with code 401 yields ApiError(401, its message). A null
     * error fails the instanceof test and takes the fallback branch, so this method does not throw
     * on null.
     */
    public static ApiError fromVolleyError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        ApiError result;
        if (error instanceof YGServerError) {
            result = new ApiError(((YGServerError) error).getErrorCode(), error.getMessage());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675677497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else {
            // The original message is dropped here and -1 is the only code this branch produces,
            // so callers cannot tell one non-server failure from another.
            result = new ApiError(-1, "");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708675677497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    public String getMessage() {
        long startTime = System.currentTimeMillis();
        String result = this.message;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677497L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public int getCode() {
        long startTime = System.currentTimeMillis();
        int result = this.code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677497L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setMessage(String message) {
        long startTime = System.currentTimeMillis();
        this.message = message;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677497L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setCode(int code) {
        long startTime = System.currentTimeMillis();
        this.code = code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708675677497L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
