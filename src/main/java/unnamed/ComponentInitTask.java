/*
 * Startup task whose init() gets the component provider from the ComponentManager singleton and
 * initializes it.
 */
package unnamed;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;

/**
 * @文件作用 组件初始化任务
 */
public class ComponentInitTask extends BaseInitTask {
    public ComponentInitTask(Application application) {
        super(application);
    }

    @Override
    public void init() {
        ComponentManager.Companion.getInstance().getComponentProvider().init();
    }
}
