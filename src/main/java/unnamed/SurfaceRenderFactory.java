/*
 * Render factory whose createNotifier builds a SurfaceRenderView for the given context; create
 * returns a new factory on each call.
 */
package unnamed;

import android.content.Context;

import xyz.doikki.videoplayer.render.SurfaceRenderView;

public class SurfaceRenderFactory extends RenderViewFactory {

    public static SurfaceRenderFactory create() {
        return new SurfaceRenderFactory();
    }

    @Override
    public AdBannerView createNotifier(Context context) {
        return new SurfaceRenderView(context);
    }
}
