/*
 * Holds one response's integer status code, message and description on top of TaggedValue2, with
 * four named status codes in Status.
 */
package unnamed;

/**
 * 响应结果模型，包含状态码、消息和描述
 */
public class ApiResult extends TaggedValue2 {

    public interface Status
    {
        int STATUS_ON = 1;

        int STATUS_OFF = 2;

        int STATUS_UNKNOWN = 0;

        int STATUS_ERROR = 3;
    }

    /**
     * 响应消息
     */
    public String message;

    /**
     * 响应状态码
     */
    public int statusCode;

    /**
     * 接口描述
     */
    public String description;
}
