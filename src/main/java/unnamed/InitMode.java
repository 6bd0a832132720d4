package unnamed;

/** How a startup task is queued (TaskQueue's key beside the queue id); no caller names a mode yet. */
public enum InitMode {
}
