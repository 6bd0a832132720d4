/*
 * Produces TextureRenderView instances through the RenderViewFactory contract, and create() is a
 * static shortcut for the constructor.
 */
package unnamed;

import android.content.Context;

import xyz.doikki.videoplayer.render.TextureRenderView;

public class TextureRenderViewFactory extends RenderViewFactory {

    public static TextureRenderViewFactory create() {
        return new TextureRenderViewFactory();
    }

    @Override
    public AdBannerView createNotifier(Context context) {
        return new TextureRenderView(context);
    }

}
