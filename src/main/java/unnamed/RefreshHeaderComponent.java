/*
 * Defines the callbacks a pull-to-refresh header supplies to its host layout. The layout reads the
 * spinner style and view, reports drag progress as percent, offset, height and maximum drag
 * height, and marks refresh begin, end and finish. It also forwards state changes and theme
 * colors.
 */
package unnamed;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshHeaderComponent extends RefreshStateListener {

    /**
     * 获取 Spinner 样式
     * Get Spinner style
     * @return SpinnerStyle对象
     */
    @NonNull
    SpinnerStyle getSpinnerStyle();// 样式

    /**
     * 获取视图
     * Get the view.
     * @return 视图
     */
    @NonNull
    View getView();

    /** 是否支持水平拖动 */
    boolean isSupportHorizontalDrag();

    /**
     * Annotated for use only within the library, its group and subclasses, so lint flags callers
     * outside these scopes.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onPullProgress(boolean ignore, float percent, int offset, int height, int maxDragHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onMoveProgress(float percent, int offset, int height);

    /**
     * Begin and end get the same kernel and size values as each other, letting an implementation
     * pair setup with teardown.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onRefreshBegin(@NonNull InitRequest refreshKernel, int height, int maxDragHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onRefreshEnd(@NonNull InitRequest refreshKernel, int height, int maxDragHeight);

    /**
     * Unlike the other callbacks, this one returns an int to the caller.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    int onFinish(@NonNull InitRequest refreshLayout, boolean success);

    /**
     * Receives the RefreshLayout itself rather than the InitRequest kernel the other callbacks
     * get.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@NonNull RefreshLayout refreshLayout, int oldState, int newState);

    /**
     * Takes colors as varargs, so a call may pass none.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void setPrimaryColors(@ColorInt int... colors);
}
