package unnamed;

/** A plan of download tasks; its owner is who queued them. */
public final class TaskPlan {
    private TaskPlan() {
    }

    /** Who queued a download task. */
    public interface Owner {
    }
}
