package unnamed;

/** A message from a web page to the app's screens, posted on EventBus (WebViewUtils2.postWebEvent). */
public class WebEvent {

    public final int message;
    public final String text;

    public WebEvent(int message, String text) {
        this.message = message;
        this.text = text;
    }
}
