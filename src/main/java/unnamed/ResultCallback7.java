package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 结果回调接口
 *
 * 包含结果码、消息、数据三个参数
 */
public interface ResultCallback7 {

    /**
     * 回调方法
     *
     * @param code 结果码
     * @param message 结果信息
     * @param data 数据内容
     */
    void onResult(int code, @Nullable String message, @NonNull String data);
}
