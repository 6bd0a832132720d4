package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

public interface HttpConnection {

    /**
     * On 标志位
     */
    int FLAG_ON = 1;

    /**
     * Off 标志位
     */
    int FLAG_OFF = 0;


    /**
     * 将请求设置为指定的方法，如{@code Get, Post}等
     *
     * @param method 请求方法
     * @return 是否设置成功
     */
    boolean setRequestMethod(String method) throws ProtocolException;

    /**
     * 释放连接
     */
    void disconnect();


    /**
     * 添加头信息
     *
     * @param key   头的key
     * @param value value
     */
    void addHeader(String key, String value);

    /**
     * 执行请求
     *
     * @throws IOException 异常
     */
    void execute() throws IOException;

    InputStream getInputStream() throws IOException;

    /**
     * 获取response code
     *
     * @return response code
     */
    int getResponseCode() throws IOException;

    /**
     * 获取指定的响应头信息
     *
     * @param key 响应头的key
     * @return 响应头信息
     */
    String getResponseHeaderField(String key);

    /**
     * 设置long类型的头信息
     *
     * @param key       key
     * @param longValue value
     * @return 是否设置成功
     */
    boolean setHeaderLong(String key, long longValue);

    /**
     * 获取所有请求头信息
     */
    Map<String, List<String>> getRequestHeaders();

    /**
     * 获取所有响应头信息
     */
    Map<String, List<String>> getResponseHeaders();

}
