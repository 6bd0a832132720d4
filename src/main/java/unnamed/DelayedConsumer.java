/*
 * Wraps a callback so that, if nothing calls onResult first, the fallback value t is delivered
 * after the scheduled delay and onComplete then runs.
 */
package unnamed;

public class DelayedConsumer<T> implements ResultCallback6<T> {
    private final ResultCallback6<T> delegate;
    private final Runnable task;
    private Runnable onComplete;

    public DelayedConsumer(ResultCallback6<T> delegate, int i, T t) {
        this.delegate = delegate;
        this.task = () -> deliver(t);
        // Delivers the fallback value if no result arrives before the delay elapses
        HandlerUtils.postMainDelayed(task, i);
    }
    
    /**
     * Runs only for the scheduled fallback; a direct onResult call never triggers onComplete.
     */
    private void deliver(Object o) {
        onResult((T) o);
        if (onComplete != null) {
            onComplete.run();
        }
    }

    @Override
    public void onResult(T t) {
        // Cancels the pending fallback so the delegate is not called a second time; a null
        // delegate simply drops the result.
        HandlerUtils.removeMainCallbacks(task);
        if (delegate != null) {
            delegate.onResult(t);
        }
    }

    public void setOnComplete(Runnable onComplete) {
        this.onComplete = onComplete;
    }
}
