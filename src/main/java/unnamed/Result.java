package unnamed;

/** What a DownloadHelper.Validator finds a downloaded file to be. */
public class Result {
}
