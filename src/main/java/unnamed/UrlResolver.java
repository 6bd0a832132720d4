package unnamed;

/** Turns a cache key into the URL its content is fetched from. */
public interface UrlResolver {
    String resolve(String key);
}
