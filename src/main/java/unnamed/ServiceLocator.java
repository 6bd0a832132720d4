package unnamed;

/** {@link ServiceRegistry} under the name the SDK event tracker uses. */
public final class ServiceLocator {
    private ServiceLocator() {
    }

    public static <T extends ApplicationHolder> T get(Class<T> type) {
        return ServiceRegistry.get(type);
    }
}
