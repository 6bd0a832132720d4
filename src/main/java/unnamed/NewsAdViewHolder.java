/*
 * Supplies the layout and the child views of one native ad style to its base class
 * AbstractNativeAdView. Each view getter looks up an id in rootView, which is built from the
 * layout returned by getLayoutId. The icon, logo and close getters return null, and getAdView
 * reuses the call-to-action view. initImageView attaches an ImageBannerRenderer to the banner
 * container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * Each method times its own body and prints the elapsed time only above a
 * threshold that no real call reaches.
 */
public class NewsAdViewHolder extends AbstractNativeAdView {

  /**
   * Passes the context and the parent group unchanged to the base class.
   */
  public NewsAdViewHolder(Context context, ViewGroup parent) {
    super(context, parent);
  }

  @Override
  public int getLayoutId() {
    long startTime = System.currentTimeMillis();

    int layout = R.layout.yg_sdk_native_ad_style_12;

    // Holds the milliseconds elapsed between the two clock reads, not a point in time.
    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1708675676922L) {
      System.out.println(endTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    return layout;
  }

  @Override
  public void initImageView() {
    long startTime = System.currentTimeMillis();

    // Builds the renderer on the view returned by getBannerContainer, so rootView must already
    // contain news_single_img when this runs.
    setAdListener(new ImageBannerRenderer(getBannerContainer(), true));

    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1708675676922L) {
      System.out.println(endTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public TextView getTitleView() {
    long startTime = System.currentTimeMillis();

    // The title comes from the news_info id. findViewById returns null if the inflated layout has
    // no such id.
    TextView textView = rootView.findViewById(R.id.news_info);

    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1708675676922L) {
      System.out.println(endTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    return textView;
  }

  @Override
  public TextView getDescriptionView() {
    long startTime = System.currentTimeMillis();

    // The description is taken from the news_title id.
    TextView textView = rootView.findViewById(R.id.news_title);

    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1708675676922L) {
      System.out.println(endTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    return textView;
  }

  @Override
  public ImageView getIconView() {
    long startTime = System.currentTimeMillis();

    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1708675676922L) {
      System.out.println(endTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    // Returns null because this style has no icon view.
    return null;
  }

  @NonNull
  @Override
  public View getAdView() {
    long startTime = System.currentTimeMillis();

    // Delegates to getCtaView, so the ad view and the call-to-action are the same TextView
    // instance.
    TextView ctaView = getCtaView();

    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1708675676922L) {
      System.out.println(endTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    return ctaView;
  }

  @Override
  public ImageView getLogoView() {
    long startTime = System.currentTimeMillis();

    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1708675676922L) {
      System.out.println(endTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    // Returns null because this style has no logo view.
    return null;
  }

  @Override
  public ViewGroup getBannerContainer() {
    long startTime = System.currentTimeMillis();

    // The generic findViewById casts to ViewGroup here, so a non-group view under that id would
    // throw ClassCastException.
    ViewGroup bannerContainer = rootView.findViewById(R.id.news_single_img);

    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1708675676922L) {
      System.out.println(endTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    return bannerContainer;
  }

  @Override
  public TextView getCtaView() {
    long startTime = System.currentTimeMillis();

    TextView ctaView = rootView.findViewById(R.id.tv_btn);

    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1708675676922L) {
      System.out.println(endTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    return ctaView;
  }

  @Override
  public View getCloseView() {
    long startTime = System.currentTimeMillis();

    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1708675676922L) {
      System.out.println(endTime + StringDecryptor.decode(new byte[]{}, new byte[]{}));
    }
    // Returns null because this style has no close view.
    return null;
  }

}
