/*
 * Download callbacks for start, chunk and overall progress, warnings and errors, plus a retry
 * decision for each exception.
 */
package unnamed;

public interface DownloadListener {

	void onError(Exception e);
	void onWarning(Exception e);
	
	void onChunk(DownloadInfo2 info, long progress, long total);
	void onStart();
	boolean shouldRetry(Exception e);
	void onProgress(long progress);
}
