// Stand-in for dkplayer's SurfaceRenderView, as the app's render view (unnamed.AdBannerView).
package xyz.doikki.videoplayer.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;

import unnamed.AdBannerView;
import unnamed.BasePlayer;

public class SurfaceRenderView extends SurfaceView implements AdBannerView, SurfaceHolder.Callback {

    private BasePlayer player;

    public SurfaceRenderView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    @Override
    public void setAlpha(int rotation) {
        setRotation(rotation);
    }

    @Override
    public void setPosition(int scaleType) {
        // Ignores scaleType and only relayouts; dkplayer's render views measure by the scale type.
        requestLayout();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public Bitmap captureBitmap() {
        return null;
    }

    @Override
    public void setSize(int width, int height) {
        getHolder().setFixedSize(width, height);
    }

    @Override
    public void setListener(@NonNull BasePlayer player) {
        this.player = player;
    }

    @Override
    public void release() {
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
    }
}
