// Stand-in for the Tencent GDT ad SDK (com.qq.e): only the members the app calls.
package com.qq.e.ads.cfg;

public final class MultiProcessFlag {
    static boolean multiProcess;

    public static void setMultiProcess(boolean v) { multiProcess = v; }
    public static boolean isMultiProcess() { return multiProcess; }
}
