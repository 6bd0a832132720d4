package com.syvetor.web.view.webdialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/** The tip dialog a page asks for after an ad: shows the config's message, closes itself after its duration (ms). */
public class Dialog2 extends Dialog {

    public static class Config {
        public String message;
        /** ms until it closes by itself; -1 keeps it until the user closes it */
        public long duration = -1L;
    }

    private final TextView messageView;

    public Dialog2(Activity activity) {
        super(activity);
        messageView = new TextView(activity);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        messageView.setPadding(pad, pad, pad, pad);
        setContentView(messageView);
        setCanceledOnTouchOutside(true);
    }

    public void show(Config config) {
        messageView.setText(config.message);
        show();
        if (config.duration > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, config.duration);
        }
    }
}
