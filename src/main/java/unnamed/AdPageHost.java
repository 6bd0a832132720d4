package unnamed;

/** The page a web view of an ad is shown in (WebViewHolder keeps it weakly). */
public interface AdPageHost {
}
