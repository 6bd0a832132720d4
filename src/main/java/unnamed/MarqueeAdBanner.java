/*
 * Binds a native ad to one fixed layout by looking up its title, description, icon, cover, button,
 * close and image-frame children by id inside the inherited bannerContainer. The superclass
 * constructor runs first and must leave bannerContainer set, since this constructor and most
 * getters call findViewById on it. Each getter repeats its lookup on every call instead of
 * caching, so a missing id yields null at that moment. Only the marquee frame is looked up once,
 * in the constructor, and kept for later calls.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

/**
 * Native ad view for layout style 28, framed by a multi-colored marquee.
 */
public class MarqueeAdBanner extends AbstractNativeAdView {

    /**
     * Declared as a plain View and cast to AdMarqueeView where needed; it is null when the layout
     * has no adMarqueeView child.
     */
    private final View adMarqueeView;

    /**
     * The marquee is styled once here, after super has populated bannerContainer; the null check
     * lets a layout without the marquee still build.
     */
    public MarqueeAdBanner(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        adMarqueeView = bannerContainer.findViewById(R.id.adMarqueeView);
        if (adMarqueeView != null) {
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(3);
            ((AdMarqueeView) adMarqueeView).setMultiColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
        }
    }

    @Override
    public TextView getTitleView() {
        long _AdTTimeStamp = System.currentTimeMillis();
        TextView __OSMemberCallResult = (TextView) bannerContainer.findViewById(R.id.tv_ad_title);
        long _AdTTCEndTimeStamp = System.currentTimeMillis();
        if (_AdTTCEndTimeStamp - _AdTTimeStamp > 1708675676929L)
            System.out.println((_AdTTCEndTimeStamp - _AdTTimeStamp) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return __OSMemberCallResult;
    }

    @Override
    public TextView getDescriptionView() {
        long _AdTTimeStamp = System.currentTimeMillis();
        TextView __OSMemberCallResult = (TextView) bannerContainer.findViewById(R.id.tv_ad_desc);
        long _AdTTCEndTimeStamp = System.currentTimeMillis();
        if (_AdTTCEndTimeStamp - _AdTTimeStamp > 1708675676929L)
            System.out.println((_AdTTCEndTimeStamp - _AdTTimeStamp) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return __OSMemberCallResult;
    }

    /**
     * The icon comes from the iv_tag child, while getCoverView reads tv_ad_icon, so icon and cover
     * are not the views their ids might suggest.
     */
    @Override
    public ImageView getIconView() {
        long _AdTTimeStamp = System.currentTimeMillis();
        ImageView __OSMemberCallResult = (ImageView) bannerContainer.findViewById(R.id.iv_tag);
        long _AdTTCEndTimeStamp = System.currentTimeMillis();
        if (_AdTTCEndTimeStamp - _AdTTimeStamp > 1708675676929L)
            System.out.println((_AdTTCEndTimeStamp - _AdTTimeStamp) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return __OSMemberCallResult;
    }

    /**
     * Returns the same tv_ad_btn child as getCtaView, so the clickable ad view and the
     * call-to-action text are one view; the result is null if the layout lacks that id, despite
     * the NonNull mark.
     */
    @Override
    @NonNull
    public View getAdView() {
        long _AdTTimeStamp = System.currentTimeMillis();
        View __OSMemberCallResult = bannerContainer.findViewById(R.id.tv_ad_btn);
        long _AdTTCEndTimeStamp = System.currentTimeMillis();
        if (_AdTTCEndTimeStamp - _AdTTimeStamp > 1708675676929L)
            System.out.println((_AdTTCEndTimeStamp - _AdTTimeStamp) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return __OSMemberCallResult;
    }

    /**
     * The superclass handles the skip button first, then the marquee frame is passed to
     * ViewVisibilityUtils.show whatever the flag is, so the frame is not hidden when visible is
     * false.
     */
    @Override
    public void setSkipButtonVisible(boolean visible) {
        long _AdTTimeStamp = System.currentTimeMillis();
        super.setSkipButtonVisible(visible);
        ViewVisibilityUtils.show(adMarqueeView);
        long _AdTTCEndTimeStamp = System.currentTimeMillis();
        if (_AdTTCEndTimeStamp - _AdTTimeStamp > 1708675676929L)
            System.out.println((_AdTTCEndTimeStamp - _AdTTimeStamp) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * This layout has no logo slot, so the result is always null and callers must tolerate a
     * missing logo.
     */
    @Override
    public ImageView getLogoView() {
        long _AdTTimeStamp = System.currentTimeMillis();
        ImageView __OSMemberCallResult = null;
        long _AdTTCEndTimeStamp = System.currentTimeMillis();
        if (_AdTTCEndTimeStamp - _AdTTimeStamp > 1708675676929L)
            System.out.println((_AdTTCEndTimeStamp - _AdTTimeStamp) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return __OSMemberCallResult;
    }

    /**
     * Returns the fl_ad_img child that holds the ad image, not the bannerContainer field itself,
     * so content added through this getter lands inside that frame.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long _AdTTimeStamp = System.currentTimeMillis();
        ViewGroup __OSMemberCallResult = (ViewGroup) bannerContainer.findViewById(R.id.fl_ad_img);
        long _AdTTCEndTimeStamp = System.currentTimeMillis();
        if (_AdTTCEndTimeStamp - _AdTTimeStamp > 1708675676929L)
            System.out.println((_AdTTCEndTimeStamp - _AdTTimeStamp) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return __OSMemberCallResult;
    }

    /**
     * Shares tv_ad_btn with getAdView; changing the button id here without changing it there
     * splits the two roles onto different views.
     */
    @Override
    public TextView getCtaView() {
        long _AdTTimeStamp = System.currentTimeMillis();
        TextView __OSMemberCallResult = (TextView) bannerContainer.findViewById(R.id.tv_ad_btn);
        long _AdTTCEndTimeStamp = System.currentTimeMillis();
        if (_AdTTCEndTimeStamp - _AdTTimeStamp > 1708675676929L)
            System.out.println((_AdTTCEndTimeStamp - _AdTTimeStamp) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return __OSMemberCallResult;
    }

    /**
     * Does no image setup for this layout; the image frame is reached through getBannerContainer
     * instead.
     */
    @Override
    public void initImageView() {
        long _AdTTimeStamp = System.currentTimeMillis();
        long _AdTTCEndTimeStamp = System.currentTimeMillis();
        if (_AdTTCEndTimeStamp - _AdTTimeStamp > 1708675676929L)
            System.out.println((_AdTTCEndTimeStamp - _AdTTimeStamp) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public View getCloseView() {
        long _AdTTimeStamp = System.currentTimeMillis();
        View __OSMemberCallResult = bannerContainer.findViewById(R.id.close_btn);
        long _AdTTCEndTimeStamp = System.currentTimeMillis();
        if (_AdTTCEndTimeStamp - _AdTTimeStamp > 1708675676929L)
            System.out.println((_AdTTCEndTimeStamp - _AdTTimeStamp) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return __OSMemberCallResult;
    }

    @Override
    public ImageView getCoverView() {
        long _AdTTimeStamp = System.currentTimeMillis();
        ImageView __OSMemberCallResult = (ImageView) bannerContainer.findViewById(R.id.tv_ad_icon);
        long _AdTTCEndTimeStamp = System.currentTimeMillis();
        if (_AdTTCEndTimeStamp - _AdTTimeStamp > 1708675676929L)
            System.out.println((_AdTTCEndTimeStamp - _AdTTimeStamp) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return __OSMemberCallResult;
    }

    /**
     * Names the layout resource that supplies every id looked up above; switching layouts requires
     * each of those ids to exist in the new one.
     */
    @Override
    public int getLayoutId() {
        long _AdTTimeStamp = System.currentTimeMillis();
        int __OSMemberCallResult = R.layout.yg_sdk_native_ad_style_28;
        long _AdTTCEndTimeStamp = System.currentTimeMillis();
        if (_AdTTCEndTimeStamp - _AdTTimeStamp > 1708675676929L)
            System.out.println((_AdTTCEndTimeStamp - _AdTTimeStamp) + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        return __OSMemberCallResult;
    }
}
