package unnamed;

/** Kept by AdRequestManager2; no member of it is read. */
public class LoadOptions {
}
