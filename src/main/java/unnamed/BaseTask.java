/*
 * Abstract base that holds a task's fixed name and an optional callback; passing true as the async
 * flag only triggers a deprecation warning.
 */
package unnamed;

public abstract class BaseTask {

  public final String name;

  public Runnable callback = null;

  public BaseTask(final String taskName) {
    this.name = taskName;
  }

  public BaseTask(final String taskName, final boolean isAsync) {
    this.name = taskName;
    if (isAsync) {
      // 不再处理order了
      DeprecationHelper
          .warn(this, "do not handle ORDER any more, %s", taskName);
    }
  }

  public final String getName() {
    return name;
  }

}
