package com.talratra.guang.base.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Main;

/** Reads the device's OAID through the device-ID SDK's open id and hands it to the callback. */
public class MiitHelper {
    /** the device offers no OAID */
    public static final int ERROR_NOT_SUPPORTED = 1008612;

    private final Callback callback;

    public MiitHelper(Callback callback) {
        this.callback = callback;
    }

    public void loadOaid(Context context) {
        Main.getOpenAnmsID(context, id -> {
            if (TextUtils.isEmpty(id)) {
                callback.onFailure(ERROR_NOT_SUPPORTED);
            } else {
                callback.onSuccess(id);
            }
        });
    }

    public interface Callback {
        void onSuccess(@NonNull String oaid);

        void onFailure(int code);
    }
}
