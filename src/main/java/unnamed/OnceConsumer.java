/*
 * Wraps a callback so that only the first result reaches it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class OnceConsumer<T> implements ResultCallback6 <T>{

    private final ResultCallback6<T> delegate;
    private final AtomicBoolean called;

    public OnceConsumer(ResultCallback6<T> delegate) {
        this.delegate = delegate;
        this.called = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T data) {
        // compareAndSet lets exactly one call pass, even across threads. With a null delegate,
        // that first call still uses up the flag.
        if (called.compareAndSet(false, true) && delegate != null) {
            delegate.onResult(data);
        }
    }
}
