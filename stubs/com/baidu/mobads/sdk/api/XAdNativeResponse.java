// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api): only the members the app calls.
package com.baidu.mobads.sdk.api;

public class XAdNativeResponse extends NativeResponse {
    boolean videoPreloaded;

    XAdNativeResponse(String placeId, RequestParameters p, int index) { super(placeId, p, index); }

    public void preloadVideoMaterial() { videoPreloaded = true; }
}
