/*
 * Shows a download-app ad's author and version in the description view of the NativeAdView base
 * and stores its privacy and permission links. Each setter of author or version rewrites the whole
 * text from both fields, so the two can be set in either order.
 */
package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import unnamed.NativeAdView;

/** The download-app style: shows the app's author and version under the ad, and keeps its privacy and permission links. */
public class NativeAdStyle29 extends NativeAdView {

    /**
     * Null until setVersionName runs; showAppInfo writes it as an empty string until then.
     */
    private String versionName;
    private String authorName;
    private String privacyAgreement;
    private String permissionsUrl;

    public NativeAdStyle29(Context context, ViewGroup container) {
        super(context, container);
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
        showAppInfo();
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
        showAppInfo();
    }

    /**
     * Only stored: unlike the author and version setters, this does not refresh the view.
     */
    public void setPrivacyAgreement(String privacyAgreement) {
        this.privacyAgreement = privacyAgreement;
    }

    public void setPermissionsUrl(String permissionsUrl) {
        this.permissionsUrl = permissionsUrl;
    }

    /**
     * Does nothing while the base has no description view, and does not retry later.
     */
    private void showAppInfo() {
        TextView info = getDescriptionView();
        if (info != null) {
            // Null parts become empty strings, so with author "Acme" and no version the join gives
            // "Acme " and trim leaves "Acme"; if both are null the text is cleared to "".
            info.setText(TextUtils.join(" ", new String[]{authorName == null ? "" : authorName, versionName == null ? "" : versionName}).trim());
        }
    }
}
