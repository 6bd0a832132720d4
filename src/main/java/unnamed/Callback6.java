package unnamed;

/** The result handler a pending route keeps until the route is taken (PendingNavigation). */
public interface Callback6 {
}
