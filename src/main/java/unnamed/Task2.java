package unnamed;

/** A piece of work {@link TaskDispatcher} runs: now, batched on the main thread, or on its pool. */
public interface Task2 {
    void run();

    boolean isAsync();

    boolean isImmediate();
}
