package unnamed;

import java.io.File;

/** Gives the file an update package is downloaded to. */
public abstract class Tag {
    public abstract File resolveFile(UpdateInfo info, JobBuilder builder);
}
