package com.talratra.guang.adsource.gdtsource.apk;

/** State of an app advertised by GDT: to install, to open, or none pending. */
public final class GdtApkType {
    public enum Type {
        INSTALL,
        OPEN,
        NO_APP
    }

    private GdtApkType() {
    }
}
