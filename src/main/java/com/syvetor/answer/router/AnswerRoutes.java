package com.syvetor.answer.router;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.answer.home.VideoWebViewFragment;

/**
 * The answer module's ARouter table, as arouter-compiler would make it for its @Route classes (the build runs no
 * ARouter processor or register plugin): call after ARouter.init, then build(path).navigation() finds them.
 */
public final class AnswerRoutes {

    private AnswerRoutes() {
    }

    public static void register() {
        ARouter router = ARouter.getInstance();
        router.addRouteGroup(atlas -> atlas.put("/Answer/AnswerMainFragment",
                RouteMeta.build(RouteType.FRAGMENT, VideoWebViewFragment.class, "/Answer/AnswerMainFragment", "Answer", null, -1, Integer.MIN_VALUE)));
        router.addRouteGroup(atlas -> atlas.put("/main_business/service/main",
                RouteMeta.build(RouteType.PROVIDER, AnswerMainBusinessService.class, "/main_business/service/main", "main_business", null, -1, Integer.MIN_VALUE)));
        router.addRouteGroup(atlas -> atlas.put("/web_business/service/main",
                RouteMeta.build(RouteType.PROVIDER, AnswerWebBusinessService.class, "/web_business/service/main", "web_business", null, -1, Integer.MIN_VALUE)));
    }
}
