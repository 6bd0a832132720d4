/*
 * Predicate base type that subclasses implement to accept or reject a BaseTask event.
 */
package unnamed;

/**
 * 事件过滤
 */
public abstract class EventFilter {
    public abstract boolean matches(BaseTask event);
}
