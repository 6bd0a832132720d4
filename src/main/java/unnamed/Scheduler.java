package unnamed;

import android.content.Context;

/** Hands a downloaded update package (its file path) on to be installed. */
public abstract class Scheduler {
    public abstract void upload(Context context, String path, UpdateInfo info);
}
