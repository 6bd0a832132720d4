/*
 * Contract for task queues addressed by a queue id and init mode, where enqueue and dequeue report
 * success and individual tasks can be released or checked for membership.
 */
package unnamed;

public interface TaskQueue {
    boolean enqueue(String queueId, InitMode initMode);

    boolean dequeue(String queueId, InitMode initMode);

    void release(BaseTask task);

    boolean contains(BaseTask task);
}
