package unnamed;

/** One chunk of a download, as handed to DownloadListener.onChunk. */
public class DownloadInfo2 {
}
