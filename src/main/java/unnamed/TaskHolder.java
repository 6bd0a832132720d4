/*
 * Holds one Runnable in a public, reassignable field, so the task can be swapped after
 * construction.
 */
package unnamed;

public class TaskHolder {

    public Runnable task;

    public TaskHolder(Runnable task) {
        this.task = task;
    }
}
