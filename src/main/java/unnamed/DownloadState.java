/*
 * Mutable holder for one download's URL, file name, ETag, status and progress, with no validation
 * or locking; status is an int compared against the three constants, which isRunning reads and
 * reset writes.
 */
package unnamed;

public class DownloadState {
  public final static int stateRunning = 1;
  public final static int stateIdle = 0;
  public final static int stateDone = 2;

  private String url;
  private String fileName;
  private String etag;
  private int status;
  private int progress;

  public void setProgress(int progress) {
    this.progress = progress;
  }

  public String getFileName() {
    return fileName;
  }

  public int getStatus() {
    return status;
  }

  public boolean isRunning() {
    return status == stateRunning;
  }

  public void setEtag(String newEtag) {
    this.etag = newEtag;
  }

  /**
   * Only status returns to idle; url, fileName, etag and progress keep their values.
   */
  public void reset() {
    status = stateIdle;
  }


  public String getEtag() {
    return etag;
  }

  public int getProgress() {
    return progress;
  }


  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public String getUrl() {
    return url;
  }


}
