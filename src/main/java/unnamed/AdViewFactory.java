/*
 * Maps an integer style code to a new ad view, in two families: createView and createViewInternal
 * return ITextStatusView implementations, while createNativeAd and createNativeAdInternal return
 * NativeAdLayout implementations. The public entry points forward to the internal builders with
 * the empty-content check switched on. The internal builders first ask isContentEmpty and, when
 * the ad has neither image URLs nor a ready view, return a fixed fallback before looking at the
 * style. Each method times itself with wall-clock milliseconds and prints the elapsed time past a
 * fixed threshold. No state is kept between calls.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

/**
 * Holds only static factory methods; every call constructs a fresh view bound to the given context
 * and parent.
 */
public class AdViewFactory {
    /**
     * Passes true for the check, so a non-null ad with no images and no view gets
     * NativeAdNoBannerView whatever the style; a null ad skips the check and goes straight to the
     * style switch.
     */
    public static NativeAdLayout createNativeAd(int style, Context context, ViewGroup parent, NativeAdWrapper<?> nativeAd) {
        long _ct = System.currentTimeMillis();
        NativeAdLayout result = createNativeAdInternal(style, context, parent, nativeAd, true);
        long _d = System.currentTimeMillis() - _ct;
        // The elapsed milliseconds are compared with a fixed threshold, and the printed suffix is
        // decoded at run time from two byte arrays.
        if (_d > 1708675676920L) {
            System.out.println(_d + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Passing false for checkEmptyContent forces the style-based choice even for an empty ad. Here
     * nativeAd is read only by the empty check, so unlike createNativeAdInternal no style depends
     * on the ad's content.
     */
    public static ITextStatusView createViewInternal(int style, Context context, ViewGroup parent, NativeAdWrapper<?> nativeAd, boolean checkEmptyContent) {
        long _ct = System.currentTimeMillis();
        // 如果返回的 ui 数据是空图片和空 view 的时候，需要展示默认的广告
        if (checkEmptyContent && nativeAd != null && isContentEmpty(nativeAd)) {
            // The fallback is the same class that style 16 returns.
            ITextStatusView view = new InteractionAdView2(context, parent);
            long _d = System.currentTimeMillis() - _ct;
            if (_d > 1708675676920L) {
                System.out.println(_d + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return view;
        }

        ITextStatusView result;
        // Unlisted codes such as 5, 10 or 57 fall to the default, which builds the same class as
        // style 50; for example, style 7 yields NativeViewHolder.
        switch (style) {
            case 6:
                result = new InteractionAdView(context, parent);
                break;
            case 7:
                result = new NativeViewHolder(context, parent);
                break;
            case 8:
                result = new InteractionStyleThreeViewHolder(context, parent);
                break;
            case 9:
                result = new InteractionStyleView(context, parent);
                break;

            case 26:
                result = new NativeCountdownAdView(context, parent);
                break;
            case 33:
                result = new InteractionAdView4(context, parent);
                break;
            case 50:
                result = new NativeInteractionAdView(context, parent);
                break;

            case 16:
                result = new InteractionAdView2(context, parent);
                break;
            case 17:
                result = new InteractionAdView3(context, parent);
                break;
            case 18:
                result = new ScaleButtonAdView(context, parent);
                break;
            case 19:
                result = new BannerAdView3(context, parent);
                break;

            case 20:
                result = new AdViewHolder2(context, parent);
                break;
            case 25:
                result = new NativeInteractionViewHolder(context, parent);
                break;

            default:
                result = new NativeInteractionAdView(context, parent);
        }

        // This timing covers only the switch and constructor; the empty-content branch returns
        // earlier after its own check.
        long _d = System.currentTimeMillis() - _ct;
        if (_d > 1708675676921L) {
            System.out.println(_d + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Forwards with the empty-content check on, mirroring createNativeAd for the ITextStatusView
     * family.
     */
    public static ITextStatusView createView(int style, Context context, ViewGroup parent, NativeAdWrapper<?> nativeAd) {
        long _ct = System.currentTimeMillis();
        ITextStatusView result = createViewInternal(style, context, parent, nativeAd, true);
        long _d = System.currentTimeMillis() - _ct;
        if (_d > 1708675676920L) {
            System.out.println(_d + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Both conditions must hold: an ad with an empty image list but a non-null getAdView counts as
     * non-empty and keeps its styled layout. The null test comes before isEmpty so a null list
     * counts as empty instead of throwing.
     */
    private static boolean isContentEmpty(@NonNull NativeAdWrapper<?> nativeAd) {
        long _ct = System.currentTimeMillis();
        boolean result = (nativeAd.getImageUrls() == null || nativeAd.getImageUrls().isEmpty()) && nativeAd.getAdView() == null;
        long _d = System.currentTimeMillis() - _ct;
        if (_d > 1708675676921L) {
            System.out.println(_d + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same flow as createViewInternal, but case 4 also reads the ad's image list, so nativeAd may
     * influence the layout even when the empty check is off.
     */
    public static NativeAdLayout createNativeAdInternal(int style, Context context, ViewGroup parent, NativeAdWrapper<?> nativeAd, boolean checkEmptyContent) {
        long _ct = System.currentTimeMillis();
        // 如果返回的 ui 数据是空图片和空 view 的时候，需要展示默认的广告
        if (checkEmptyContent && nativeAd != null && isContentEmpty(nativeAd)) {
            // The fallback is the same class that styles 15 and 56 return.
            NativeAdLayout view = new NativeAdNoBannerView(context, parent);
            long _d = System.currentTimeMillis() - _ct;
            if (_d > 1708675676920L) {
                System.out.println(_d + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
            return view;
        }

        NativeAdLayout result;
        switch (style) {
            case 1:
                result = new NativeAdView(context, parent);
                break;
            case 3:
                result = new NewsAdView(context, parent);
                break;
            case 4:
                // more than one image gets the multi-image layout
                if (nativeAd != null && nativeAd.getImageUrls() != null && nativeAd.getImageUrls().size() > 1) {
                    result = new NewsNativeAdView2(context, parent);
                } else {
                    result = new NewsAdView(context, parent);
                }
                break;
            case 10:
                result = new NativeStyle22Holder(context, parent);
                break;
            case 11:
                result = new NativeStyle11AdView(context, parent);
                break;
            case 13:
                result = new NativeAdViewHolder(context, parent);
                break;
            case 14:
                result = new NativeAdBannerView(context, parent);
                break;
            case 15:
                result = new NativeAdNoBannerView(context, parent);
                break;

            case 21:
                // Styles 21 and 22 share MarqueeAdView and differ only in the int passed to its
                // constructor (3 for 21, 2 for 22); 23 and 24 pair NativeAdViewHolder3 with those
                // values in reverse order.
                result = new MarqueeAdView(context, parent, 3);
                break;
            case 22:
                result = new MarqueeAdView(context, parent, 2);
                break;
            case 23:
                result = new NativeAdViewHolder3(context, parent, 2);
                break;
            case 24:
                result = new NativeAdViewHolder3(context, parent, 3);
                break;

            case 34:
                result = new NewsAdViewHolder(context, parent);
                break;
            case 35:
                result = new NewsNativeAdView3(context, parent);
                break;
            case 36:
                result = new NewsAdView3(context, parent);
                break;
            case 37:
                result = new BaseNativeAdViewStyle15(context, parent);
                break;
            case 38:
                result = new NativeAdStyle20View(context, parent);
                break;
            case 39:
                result = new BannerAdLayout(context, parent);
                break;
            case 40:
                result = new BannerViewHolder(context, parent);
                break;
            case 41:
                result = new NativeStyle41AdView(context, parent);
                break;
            case 42:
                result = new NativeAdViewHolder2(context, parent);
                break;
            case 43:
                result = new NativeAdStyle25Holder(context, parent);
                break;
            case 44:
                result = new NativeAdStyle24(context, parent);
                break;
            case 45:
                result = new MarqueeAdBanner(context, parent);
                break;
            case 46:
                result = new NativeStyle46AdView(context, parent);
                break;
            case 47:
                result = new LockerNativeAdView(context, parent);
                break;
            case 48:
                result = new HomeListAdView(context, parent);
                break;
            case 49:
                result = new BannerAdView(context, parent);
                break;

            case 55:
                result = new SplashAdStyle1(context, parent);
                break;
            case 56:
                result = new NativeAdNoBannerView(context, parent);
                break;
            case 57:
                // NativeAdStyle29 is the only class here imported from another package.
                result = new NativeAdStyle29(context, parent);
                break;

            default:
                // Any code not listed, for example 2, 12 or a negative number, gets GenericAdView,
                // so this method never returns null.
                result = new GenericAdView(context, parent);
        }

        long _d = System.currentTimeMillis() - _ct;
        if (_d > 1708675676920L) {
            System.out.println(_d + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
