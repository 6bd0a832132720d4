package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.talratra.guang.debugtools.model.DebugModel;

/** Debug-menu pages the business modules add: the main business module's page, when it is registered. */
public class DebugService {
    private static final String MAIN_BUSINESS_PATH = "/main_business/service/main";

    public DebugModel createDebugModel() {
        Object service;
        try {
            service = ARouter.getInstance().build(MAIN_BUSINESS_PATH).navigation();
        } catch (RuntimeException notInitialised) {
            return null;
        }
        return service instanceof IMainBusinessService ? ((IMainBusinessService) service).getDebugModel() : null;
    }
}
