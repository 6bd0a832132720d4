/*
 * Checks how native ads become views: AdViewFactory picks a NativeAdLayout class from a style
 * number and from what the ad holds, and an AdLoader's showAdInternal places that layout in the
 * page's container. LoadedAd supplies fixed texts plus the images and view each test sets. The
 * first test drives the loader path and follows one ad from show to close through the recorded
 * callbacks; the other two call the factory directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A loaded native ad rendered by its loader in the position's numbered style, with texts, close button and click views bound. */
@RunWith(RobolectricTestRunner.class)
public class AdViewFactoryTest {

    /** A loaded ad as a network hands it over: texts, images and its own view from the request. */
    static class LoadedAd extends NativeAdWrapper<String> {
        /**
         * Built from the constructor's varargs, so a LoadedAd made with no URLs has an empty image
         * list, which the fallback test relies on.
         */
        final List<String> images;
        View adView;

        LoadedAd(AdCallback2 listener, String... images) {
            super("ad", listener);
            this.images = Arrays.asList(images);
        }

        @Override public void destroyAd() { }
        /**
         * getTitle is null while getBody returns "Ad title", so the news style's title check can
         * only pass if the title view is filled from the body.
         */
        @Override public String getTitle() { return null; }
        @Override public String getDescription() { return "Short description"; }
        @Override public List<String> getImageUrls() { return images; }
        @Override public String getIconUrl() { return "Open"; }
        @Override public String getButtonText() { return "Open"; }
        @Override public String getAdSource() { return "test"; }
        @Override public boolean isVideoAd() { return false; }
        @Override public View getAdView() { return adView; }
        @Override public int getAdLogoRes() { return 0; }
        @Override public String getBody() { return "Ad title"; }
    }

    @Test
    public void newsStyleBindsTextsAndCloseRemovesTheAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        List<String> events = new ArrayList<>();
        // The proxy appends the name of any AdCallback2 method called on it, so the test can see
        // which callbacks fired without implementing each one.
        AdCallback2 listener = (AdCallback2) Proxy.newProxyInstance(AdCallback2.class.getClassLoader(),
                new Class<?>[]{AdCallback2.class}, (p, m, a) -> events.add(m.getName()));
        LoadedAd ad = new LoadedAd(listener);
        ad.adView = new View(activity);

        // the position's style 3 (news feed), shown by the native loader in the page's container
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdStyle(3);
        PageViewState page = new PageViewState();
        page.setContainer(parent);
        NativeAdLayout[] shown = new NativeAdLayout[1];
        // A loader with no source or code id; its wrapRenderView override records the layout it is
        // handed and returns it unchanged, so the test gets the view that showAdInternal built.
        AdLoader loader = new AdLoader(activity, null, item, listener, page, null) {
            @Override public NativeAdLayout wrapRenderView(NativeAdLayout layout) { return shown[0] = layout; }
        };
        // Setting adWrapper directly skips loading, so showAdInternal works on this ad as if a
        // network had returned it.
        loader.adWrapper = ad;
        loader.showAdInternal();
        ShadowLooper.idleMainLooper();

        NativeAdLayout view = shown[0];
        assertEquals(((AbstractNativeAdView2) view).bannerContainer, parent.getChildAt(0));
        assertTrue(view instanceof NewsAdView);
        assertTrue(loader.isShown() && events.contains("onAdShow"));
        assertEquals("Ad title", view.getTitleView().getText().toString());
        assertEquals("Short description", view.getDescriptionView().getText().toString());
        assertEquals(View.VISIBLE, view.getCloseView().getVisibility());

        // Clicking close must detach the banner container from the parent and report onAdClosed.
        view.getCloseView().performClick();
        assertNull(((AbstractNativeAdView2) view).bannerContainer.getParent());
        assertTrue(events.contains("onAdClosed"));
    }

    @Test
    public void adWithoutImagesOrViewFallsBackToTheNoBannerStyle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadedAd ad = new LoadedAd(null);
        // Style 3 with no images and no ad view falls back to the no-banner view, while style 21
        // with one image URL gives the marquee view.
        assertTrue(AdViewFactory.createNativeAd(3, activity, new FrameLayout(activity), ad) instanceof NativeAdNoBannerView);
        assertTrue(AdViewFactory.createNativeAd(21, activity, new FrameLayout(activity), new LoadedAd(null, "u")) instanceof MarqueeAdView);
    }

    @Test
    public void imageOnlyStyleBindsOnItsWholeLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadedAd ad = new LoadedAd(null, "u");
        NativeAdLayout view = AdViewFactory.createNativeAd(44, activity, new FrameLayout(activity), ad);
        view.setNativeDate(ad);
        assertEquals(View.VISIBLE, view.getCoverView().getVisibility());
        // After setNativeDate, the layout has tagged its banner container with itself under
        // tag_native_render.
        assertEquals(view, view.getBannerContainer().getTag(com.talratra.guang.R.id.tag_native_render));
    }
}
