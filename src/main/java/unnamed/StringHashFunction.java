/*
 * Turns two strings into an int: it hashes a formatted combination of them with StringHasher and
 * returns the hashCode of that hash string. reportStatus ignores its id and gives the same result
 * as reportCheck.
 */
package unnamed;

public class StringHashFunction implements DownloadHelper.ResultListener {

    @Override
    public int reportStatus(int id, String first, String second, boolean appendSuffix) {
        return reportCheck(first, second, appendSuffix);
    }

    @Override
    public int reportCheck(String first, String second, boolean appendSuffix) {
        String hash;
        if (appendSuffix) {
            hash = StringHasher.hash(StringHasher.format("%sp%s@dir", first, second));
        } else {
            hash = StringHasher.hash(StringHasher.format("", first, second));
        }
        return hash.hashCode();
    }
}
