/*
 * Abstract holder through which a subclass exposes the separate views of one ad layout and the
 * layout resource id they belong to, so the code filling in an ad can reach each part without
 * knowing the layout. The class itself keeps only two pieces of state: the outer container, which
 * is set from outside, and the layout type.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * 抽象适配功能
 */
public abstract class AdViewHolder {
    /**
     * 第二种类型
     */
    public static final int TYPE_SECONDARY = 0;
    /**
     * 第一种类型
     */
    public static final int TYPE_PRIMARY = 1;

    /**
     * 布局类型
     */
    private int viewType = TYPE_SECONDARY;

    /**
     * 广告视图的ViewGroup
     */
    public ViewGroup container;

    /**
     * 设置广告视图的ViewGroup
     * @param container 广告视图的ViewGroup
     */
    public void setContainer(ViewGroup container) {
        // The container is stored exactly as passed, with no null check. It can also be read or
        // replaced directly through the public field.
        this.container = container;
    }

    /**
     * 获取广告内容整体布局显示模式
     *
     * @see #TYPE_PRIMARY
     * @see #TYPE_SECONDARY
     */
    public int getViewType() {
        // viewType is private and is only ever assigned by its initializer, so this always returns
        // TYPE_SECONDARY.
        return viewType;
    }

    /**
     * 广告图标
     */
    public abstract ImageView getIconView();

    /**
     * 广告标题文字
     */
    public abstract TextView getTitleView();

    /**
     * 广告标识图
     */
    public abstract ImageView getLogoView();

    /**
     * 广告按钮
     */
    public abstract TextView getActionButton();

    /**
     * 广告描述文字
     */
    public abstract TextView getDescriptionView();

    /**
     * 布局ID
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 广告内容的整个父容器
     */
    public abstract View getAdContainerView();

    /**
     * 广告视频或者大图的容器
     */
    public abstract ViewGroup getMediaContainer();

    /**
     * 大广告图
     */
    public abstract ImageView getImageView();

    /**
     * 获取根布局视图
     *
     * @return 根视图
     */
    @NonNull
    public abstract View getRootView();
}
