package unnamed;

/** Makes the JS interface a web container binds to its page. */
public interface WebInterfaceCallback {
    WebInterface createWebInterface();
}
