// Stand-in for dkplayer's TextureRenderView, as the app's render view (unnamed.AdBannerView) that the served one is not.
package xyz.doikki.videoplayer.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;

import unnamed.AdBannerView;
import unnamed.BasePlayer;

public class TextureRenderView extends TextureView implements AdBannerView, TextureView.SurfaceTextureListener {

    private BasePlayer player;
    private Surface surface;
    private int videoWidth;
    private int videoHeight;

    public TextureRenderView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    @Override
    public void setAlpha(int rotation) {
        setRotation(rotation);
    }

    @Override
    public void setPosition(int scaleType) {
        // Ignores scaleType and only relayouts, unlike dkplayer's scale-type sizing.
        requestLayout();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public Bitmap captureBitmap() {
        return getBitmap();
    }

    @Override
    public void setSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        requestLayout();
    }

    @Override
    public void setListener(@NonNull BasePlayer player) {
        this.player = player;
        if (surface != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void release() {
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize takes the video size only under an UNSPECIFIED spec, so there is no
        // aspect fitting.
        int w = getDefaultSize(videoWidth, widthMeasureSpec);
        int h = getDefaultSize(videoHeight, heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture st, int width, int height) {
        surface = new Surface(st);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture st, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture st) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture st) {
    }
}
