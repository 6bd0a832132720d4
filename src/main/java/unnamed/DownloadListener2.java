package unnamed;

/** Told of the download service's task messages. */
public interface DownloadListener2 {
}
