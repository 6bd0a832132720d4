package unnamed;

/** Holds where WebViewInterceptor gets its web bridge from. */
public class BridgeHolder {

    /** Hands out the web bridge the interceptor forwards to. */
    public interface Source {
        WebBridge getWebBridge();
    }
}
