package unnamed;

/** Sets how long a fetched user stays fresh (the registered UserService's timeout). */
public final class TimeoutManager {

    private TimeoutManager() {
    }

    public static void setTimeout(long timeout) {
        UserService service = ServiceRegistry.get(UserService.class);
        if (service != null) {
            service.setTimeout(timeout);
        }
    }
}
