/*
 * Supplies MediaPlayerWrapper instances through the AdProviderFactory contract. The static
 * create() returns a new factory, and create(Context) builds a new wrapper bound to the given
 * context on every call.
 */
package unnamed;

import android.content.Context;

/**
 * 上下文视图工厂类
 * 功能：
 * - 继承自AdProviderFactory，实现特定视图的工厂方法
 * - 负责创建MediaPlayerWrapper实例
 */
public class ContextViewFactory extends AdProviderFactory<MediaPlayerWrapper> {
    
    /**
     * 创建上下文视图工厂实例
     * 返回值：ContextViewFactory类型，返回新的工厂实例
     */
    public static ContextViewFactory create() {
        return new ContextViewFactory();
    }

    /**
     * 创建媒体播放器视图
     * 功能：创建MediaPlayerWrapper实例
     * 输入参数：
     * - context: 上下文对象，用于创建视图，类型：Context
     * 返回值：MediaPlayerWrapper类型，返回创建的媒体播放器视图实例
     */
    @Override
    public MediaPlayerWrapper create(Context context) {
        return new MediaPlayerWrapper(context);
    }
}
