/*
 * Declares the views a native ad layout exposes for binding ad content: icon, title, cover, text,
 * media and banner containers, close, call-to-action and logo. It also declares its layout
 * resource and playback settings.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.INativeAdView;

public interface NativeAdLayout extends INativeAdView {

	ImageView getIconView();

	TextView getTitleView();

	ImageView getCoverView();

	TextView getDescriptionView();

	<T extends ViewGroup> T getMediaContainer();

	View getCloseView();

    TextView getCtaView();

    ImageView getLogoView();

    ViewGroup getBannerContainer();

    Context getContext();

    /**
     * Implementations must return a non-null root view.
     */
    @NonNull
    View getAdView();

    @LayoutRes
    int getLayoutId();

    void setVideoMuted(boolean muted);

    /**
     * Marked deprecated, but implementations must still provide it.
     */
    @Deprecated
    void setFullScreen(boolean fullScreen);

    void setSkipButtonVisible(boolean enable);
}
