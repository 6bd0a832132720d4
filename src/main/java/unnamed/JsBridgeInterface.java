package unnamed;

import wendu.dsbridge.DWebView;

/** A JS interface told when the DSBridge web view it is bound to is made and destroyed. */
public interface JsBridgeInterface extends WebInterface {

    void onCreate(DWebView webView, BackPressController backPressController);

    void onDestroy(DWebView webView);
}
