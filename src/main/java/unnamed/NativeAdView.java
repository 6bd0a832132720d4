/*
 * Ties the views of the yg_sdk_native_ad_style_2 layout to the roles AbstractNativeAdView asks
 * for. Each getter looks its view up by id under the inherited rootView, and getLayoutId names the
 * layout those ids belong to. getAdView reuses getCtaView, so the ad view is the default_btn
 * button, and getLogoView has no view. initImageView wraps the banner container in an
 * ImageBannerRenderer and registers it through setAdListener. Each method but the constructor also
 * times its own work and prints only when the elapsed time passes a fixed limit.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class NativeAdView extends AbstractNativeAdView {
    /**
     * Passes the context and the parent feed view straight to the base class; every lookup below
     * searches under rootView, which this class does not declare.
     */
    public NativeAdView(Context context, ViewGroup adFeedParentView) {
        super(context, adFeedParentView);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // findViewById gives null when no view has this id, and the generic result is cast to
        // TextView on assignment, so a view of another type here throws ClassCastException.
        TextView titleView = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long executeTime = System.currentTimeMillis() - startTime;
        // Prints the elapsed milliseconds plus the text StringDecryptor.decode returns, only above
        // the fixed limit; the view returned is the same either way.
        if(executeTime > 1708675676925L){System.out.println(executeTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));}
        return titleView;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView descView = rootView.findViewById(R.id.ad_subtitle);
        long executeTime = System.currentTimeMillis() - startTime;
        if(executeTime > 1708675676925L){System.out.println(executeTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));}
        return descView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The icon role is filled by the ad_tag image view.
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long executeTime = System.currentTimeMillis() - startTime;
        if(executeTime > 1708675676925L){System.out.println(executeTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));}
        return view;
    }

    @NonNull
    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        // Delegates to getCtaView, so the ad view and the call-to-action are one default_btn view;
        // because the method is marked @NonNull, the layout must contain that id.
        TextView adView = getCtaView();
        long executeTime = System.currentTimeMillis() - startTime;
        if(executeTime > 1708675676925L){System.out.println(executeTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));}
        return adView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long executeTime = System.currentTimeMillis() - startTime;
        if(executeTime > 1708675676925L){System.out.println(executeTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));}
        // This layout has no logo view, so callers always get null here.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Looks up the container that the image renderer of initImageView draws into.
        ViewGroup view = rootView.findViewById(R.id.advanced_view_container);
        long executeTime = System.currentTimeMillis() - startTime;
        if(executeTime > 1708675676925L){System.out.println(executeTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));}
        return view;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        TextView ctaView = rootView.findViewById(R.id.default_btn);
        long executeTime = System.currentTimeMillis() - startTime;
        if(executeTime > 1708675676925L){System.out.println(executeTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));}
        return ctaView;
    }

    @Override
    public void initImageView() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer runs a fresh lookup at this moment, so the renderer holds whatever
        // advanced_view_container gives, null included; it is built before setAdListener receives
        // it.
        setAdListener(new ImageBannerRenderer(getBannerContainer()));
        long executeTime = System.currentTimeMillis() - startTime;
        if(executeTime > 1708675676925L){System.out.println(executeTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));}
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        // Marked @Nullable because a layout without fl_shake_group yields null.
        ViewGroup view = rootView.findViewById(R.id.fl_shake_group);
        long executeTime = System.currentTimeMillis() - startTime;
        if(executeTime > 1708675676925L){System.out.println(executeTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));}
        return view;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View closeView = rootView.findViewById(R.id.close_btn);
        long executeTime = System.currentTimeMillis() - startTime;
        if(executeTime > 1708675676925L){System.out.println(executeTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));}
        return closeView;
    }

    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        // The subtitle role comes from the discount_tag view.
        TextView view = rootView.findViewById(R.id.discount_tag);
        long executeTime = System.currentTimeMillis() - startTime;
        if(executeTime > 1708675676925L){System.out.println(executeTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));}
        return view;
    }

    @Override
    public ImageView getCoverView() {
        long startTime = System.currentTimeMillis();
        // The cover image comes from ad_icon, not from ad_tag, which serves as the icon.
        ImageView view = rootView.findViewById(R.id.ad_icon);
        long executeTime = System.currentTimeMillis() - startTime;
        if(executeTime > 1708675676925L){System.out.println(executeTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));}
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Reading the resource constant touches no view, so this works before anything is looked
        // up.
        int yg_sdk_native_ad_style_2 = R.layout.yg_sdk_native_ad_style_2;
        long executeTime = System.currentTimeMillis() - startTime;
        if(executeTime > 1708675676925L){System.out.println(executeTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));}
        return yg_sdk_native_ad_style_2;
    }
}
