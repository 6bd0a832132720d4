package unnamed;

/** What an AdTask runs for: it hears the pool's state before and after the loader leaves it (the request manager's log). */
public interface AdLoadContext {
    void updateCacheState(String poolState);
}
