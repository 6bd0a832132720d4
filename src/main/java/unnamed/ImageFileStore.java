package unnamed;

/** Saving image files into a disk cache. */
public class ImageFileStore {
    /** Told of the bytes copied so far while an image stream is saved; returning false stops the copy. */
    public interface SaveCallback {
        boolean onBytesCopied(int current, int total);
    }
}
