/*
 * Binds a home-list native ad layout to the view slots that AbstractNativeAdView asks for. The
 * title, the banner container and the close button are looked up by ID in rootView, while the
 * icon, description, call-to-action, logo and cover getters return null, so callers must handle
 * null from them. initImageView attaches an ImageBannerRenderer, built around the banner
 * container, as the ad listener. Each method times itself in a finally block and prints the
 * duration, with a suffix from StringDecryptor, only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class HomeListAdView extends AbstractNativeAdView {

    /**
     * rootView is handed to the superclass, and every lookup below reads from it.
     */
    public HomeListAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getTitleView() {
        // The timestamp is taken before the try so that the finally block can still measure the
        // call when findViewById throws.
        long entryTime = System.currentTimeMillis();
        try {
            return
                    rootView.findViewById(R.id.title);
        } finally {
            long duration = System.currentTimeMillis() - entryTime;
            // The finally block runs after the return value is computed, so the timing check never
            // changes what the method returns.
            if (duration > 1708675676933L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getIconView() {
        // Returns null, so this view supplies no icon for the ad.
        long entryTime = System.currentTimeMillis();
        try {
            return
                    null;
        } finally {
            long duration = System.currentTimeMillis() - entryTime;
            if (duration > 1708675676933L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getDescriptionView() {
        // No description view is supplied; the same timing wrapper applies.
        long entryTime = System.currentTimeMillis();
        try {
            return
                    null;
        } finally {
            long duration = System.currentTimeMillis() - entryTime;
            if (duration > 1708675676933L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getCtaView() {
        long entryTime = System.currentTimeMillis();
        try {
            return
                    null;
        } finally {
            long duration = System.currentTimeMillis() - entryTime;
            if (duration > 1708675676933L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getLogoView() {
        long entryTime = System.currentTimeMillis();
        try {
            return
                    null;
        } finally {
            long duration = System.currentTimeMillis() - entryTime;
            if (duration > 1708675676933L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getCoverView() {
        long entryTime = System.currentTimeMillis();
        try {
            return
                    null;
        } finally {
            long duration = System.currentTimeMillis() - entryTime;
            if (duration > 1708675676933L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        // The container is looked up on every call rather than cached, so each caller gets
        // whichever view currently carries the image_container ID.
        long entryTime = System.currentTimeMillis();
        try {
            return
                    rootView.findViewById(R.id.image_container);
        } finally {
            long duration = System.currentTimeMillis() - entryTime;
            if (duration > 1708675676933L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void initImageView() {
        long entryTime = System.currentTimeMillis();
        try {
            // getBannerContainer runs first, so the renderer wraps the container found in rootView
            // at this moment; if the layout lacks that ID, the renderer receives null.
            setAdListener(new ImageBannerRenderer(
                    getBannerContainer()));
        } finally {
            long duration = System.currentTimeMillis() - entryTime;
            if (duration > 1708675676933L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getLayoutId() {
        long entryTime = System.currentTimeMillis();
        try {
            // This is the layout resource the view is built from, and the IDs used by the other
            // getters are looked up in it.
            return
                    R.layout.yg_sdk_video_home_list_ad_item;
        } finally {
            long duration = System.currentTimeMillis() - entryTime;
            if (duration > 1708675676933L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @NonNull
    @Override
    public View getAdView() {
        long entryTime = System.currentTimeMillis();
        try {
            // Returns the root itself, so the whole inflated item serves as the ad view.
            return
                    rootView;
        } finally {
            long duration = System.currentTimeMillis() - entryTime;
            if (duration > 1708675676933L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public View getCloseView() {
        long entryTime = System.currentTimeMillis();
        try {
            // The close control comes from close_btn in rootView and is null if that ID is absent.
            return
                    rootView.findViewById(R.id.close_btn);
        } finally {
            long duration = System.currentTimeMillis() - entryTime;
            if (duration > 1708675676933L) {
                System.out.println(duration + StringDecryptor.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
