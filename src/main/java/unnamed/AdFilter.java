package unnamed;

import androidx.annotation.NonNull;

/**
 * 过滤器，判断请求是否符合条件
 */
public interface AdFilter {

    /**
     * 判断请求是否符合条件
     *
     * @param request the request
     * @return true if match condition
     */
    boolean accept(@NonNull InitRequest request);
}
