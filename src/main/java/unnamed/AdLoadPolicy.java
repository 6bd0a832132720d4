/*
 * Declares three checks that subclasses implement to decide whether an ad load goes ahead for
 * given update info.
 */
package unnamed;

public abstract class AdLoadPolicy {
    public abstract boolean isEnabled();

    public abstract boolean isValid();

    public abstract boolean shouldLoad(UpdateInfo updateInfo);
}
