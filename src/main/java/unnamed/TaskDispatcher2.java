package unnamed;

/** The background executor under the name its callers use; see {@link BackgroundExecutor}. */
public class TaskDispatcher2 extends BackgroundExecutor {
}
