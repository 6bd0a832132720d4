/*
 * Adapts an ItemFilter callback to EventFilter: matches passes each BaseTask to accept, and a null
 * listener rejects every task.
 */
package unnamed;

public class FilterWrapper extends EventFilter {
    private final ItemFilter listener;

    public FilterWrapper(ItemFilter listener) {
        this.listener = listener;
    }

    @Override
    public boolean matches(BaseTask event) {
        return listener != null && listener.accept(event);
    }

    public interface ItemFilter {
        boolean accept(BaseTask task);
    }
}
