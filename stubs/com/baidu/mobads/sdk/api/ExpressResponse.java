// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api): only the members the app calls.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class ExpressResponse extends BaiduAd {
    private final Context context;
    private View view;
    private ExpressInteractionListener listener;
    Activity activity;

    public interface ExpressInteractionListener {
        void onAdClick();
        void onAdExposed();
        void onAdRenderFail(View view, String msg, int code);
        void onAdRenderSuccess(View view, float width, float height);
        void onAdUnionClick();
    }

    ExpressResponse(Context context, String placeId, RequestParameters p) { super(placeId); this.context = context; params = p; }

    public void setInteractionListener(ExpressInteractionListener l) { listener = l; }
    public int getStyleType() { return 28; }
    public boolean isAdAvailable() { return true; }
    public void bindInteractionActivity(Activity a) { activity = a; }

    public View getExpressAdView() {
        if (view == null) {
            TextView t = new TextView(context);
            t.setText("ad " + placeId);
            t.setOnClickListener(v -> { if (listener != null) listener.onAdClick(); });
            t.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override public void onViewAttachedToWindow(View v) { if (listener != null) listener.onAdExposed(); }
                @Override public void onViewDetachedFromWindow(View v) { }
            });
            view = t;
        }
        return view;
    }

    public void render() {
        // The stub reports success at once with a plain text view sized by the request, or 0
        // without one, while the SDK renders the ad's creative before calling back.
        if (listener != null) listener.onAdRenderSuccess(getExpressAdView(), params != null ? params.width : 0, params != null ? params.height : 0);
    }
}
