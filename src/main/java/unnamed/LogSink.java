package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 日志输出接口
 */
public interface LogSink {

    /**
     * 判断指定级别和标签的日志是否应该被记录
     * 
     * @param level 日志级别
     * @param tag 日志标签，可为空
     * @return 如果应该记录返回true，否则返回false
     */
    boolean isLoggable(int level, @Nullable String tag);

    /**
     * 记录日志消息
     * 
     * @param level 日志级别
     * @param tag 日志标签，可为空
     * @param message 日志消息内容
     */
    void log(int level, @Nullable String tag, @NonNull String message);
}
