/*
 * Supplies the views of an interaction ad layout to the BaseBannerRender base class. getLayoutId
 * names the layout to use, and every getter looks up one child of rootView by id, so each id must
 * exist in that layout or the lookup returns null. Both getAdView and getCtaView resolve to the
 * same button, so clicks and call-to-action text use one view. No logo is provided, and the image
 * style is fixed. Each method times its own body and prints the elapsed milliseconds only when
 * they exceed a fixed threshold constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView extends BaseBannerRender {
    /**
     * rootView is handed to the base class, and every getter below looks up its children.
     */
    public InteractionAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Looked up afresh on each call; nothing is cached in this class.
        TextView view = rootView.findViewById(R.id.title);
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1708675676916L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.des);
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1708675676916L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        // Text for the countdown element of the layout is served through the generic text-view
        // slot.
        TextView view = rootView.findViewById(R.id.native_interction_countdown_text);
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1708675676916L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The ad-tag image of the layout fills the icon slot.
        ImageView view = rootView.findViewById(R.id.native_interction_ad_tag);
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1708675676916L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        // This is the same id that getCtaView uses, so the ad view and the CTA view are one
        // object.
        View view = rootView.findViewById(R.id.btn);
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1708675676916L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        // The timing runs around an empty body, because no logo view is looked up.
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1708675676916L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no logo, so callers of getLogoView must handle null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The cast requires that the element with this id is a ViewGroup; otherwise a
        // ClassCastException is thrown.
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.banner_container_inner);
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1708675676916L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        // The cast requires that the button with this id is a TextView, for example a Button,
        // which extends TextView.
        TextView view = (TextView) rootView.findViewById(R.id.btn);
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1708675676916L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // The close button's view, which callers can use to dismiss the ad.
        View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1708675676916L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1708675676916L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The style is always 1 for this layout, whatever the ad's content.
        return 1;
    }

    @Override
    public ImageView getCoverView() {
        long startTime = System.currentTimeMillis();
        // The small icon of the layout fills the cover slot.
        ImageView view = rootView.findViewById(R.id.little_icon);
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1708675676916L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Every id looked up above must belong to this layout for the getters to return non-null
        // views.
        int layoutId = R.layout.yg_sdk_interction_style_2;
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1708675676916L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }
}
