/*
 * Declares four no-argument void operations: execute, stop, reset and clear.
 */
package unnamed;

public interface TaskController {
    void execute();
    void stop();
    void reset();
    void clear();
}
