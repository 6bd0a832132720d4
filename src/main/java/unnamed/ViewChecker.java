package unnamed;

import android.view.View;

/**
 * 视图检查器接口，用于校验视图是否显示和是否可点击
 */
public interface ViewChecker {

    /**
     * 判断当前视图是否展示出来了
     *
     * @param view 需要判断的视图
     * @return true: 当前视图已展示
     */
    boolean isViewShown(View view);

    /**
     * 判断一个视图是否可以点击
     *
     * @param view 需要判断的视图
     * @return true：视图可以点击
     */
    boolean isViewClickable(View view);
}
