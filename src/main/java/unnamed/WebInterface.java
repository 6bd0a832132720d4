package unnamed;

/** An object whose @JavascriptInterface methods a web container's page may call. */
public interface WebInterface {
}
