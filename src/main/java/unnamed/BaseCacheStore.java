package unnamed;

import java.io.File;

/** Where an update package goes: one file for a download the user asked for, another for a polled (background) one. */
public abstract class BaseCacheStore extends Tag {
    public abstract File getPersistentFile(UpdateInfo info);

    public abstract File getTempFile(UpdateInfo info);

    @Override
    public File resolveFile(UpdateInfo info, JobBuilder builder) {
        return builder.isScheduled() ? getTempFile(info) : getPersistentFile(info);
    }
}
