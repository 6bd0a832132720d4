/*
 * Holds author, title, episode-count, play-count and cover data for one tube, with each annotated
 * field bound to the JSON key fastjson uses for it. copy builds a new object field by field and
 * leaves kSTubeDetailParam behind. toString joins every field, including kSTubeDetailParam, into a
 * single string.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class TubeInfo {

    @JSONField(name = "authorId")
    public String authorId;

    @JSONField(name = "authorName")
    public String authorName;

    @JSONField(name = "tubeId")
    public long tubeId;

    @JSONField(name = "tubeName")
    public String tubeName;

    @JSONField(name = "totalEpisodeCount")
    public int totalEpisodeCount;

    @JSONField(name = "playCount")
    public long playCount;

    @JSONField(name = "coverUrl")
    public String coverUrl;

    @JSONField(name = "isFinished")
    public boolean isFinished;

    /**
     * Declared as Object, so it takes whatever shape the JSON holds; copy does not carry it over.
     */
    @JSONField(name = "kSTubeDetailParam")
    public Object kSTubeDetailParam;

    @JSONField(name = "unlockEpisodeCount")
    public int unlockEpisodeCount;

    @JSONField(name = "freeEpisodeCount")
    public int freeEpisodeCount;

    /**
     * Copies all fields except kSTubeDetailParam.
     */
    public static TubeInfo copy(TubeInfo tubeInfo) {


        // Requires a non-null source, since the first field read would throw NullPointerException.
        // String fields are shared by reference, and kSTubeDetailParam stays null in the result,
        // so the copy's toString shows null there.
        TubeInfo result = new TubeInfo();
        result.authorId = tubeInfo.authorId;
        result.authorName = tubeInfo.authorName;
        result.tubeId = tubeInfo.tubeId;
        result.tubeName = tubeInfo.tubeName;
        result.totalEpisodeCount = tubeInfo.totalEpisodeCount;
        result.playCount = tubeInfo.playCount;
        result.coverUrl = tubeInfo.coverUrl;
        result.isFinished = tubeInfo.isFinished;

        result.freeEpisodeCount = tubeInfo.freeEpisodeCount;
        result.unlockEpisodeCount = tubeInfo.unlockEpisodeCount;

        return result;
    }

    @Override
    public String toString() {
        // Each value follows a decoded label; string-valued fields are closed with a quote,
        // numbers and booleans are not, and a closing brace ends the text.
        return StringDecryptor.decode(new byte[]{}, new byte[]{}) + authorId + '\'' +
                StringDecryptor.decode(new byte[]{}, new byte[]{}) + authorName + '\'' +
                StringDecryptor.decode(new byte[]{}, new byte[]{}) + tubeId +
                StringDecryptor.decode(new byte[]{}, new byte[]{}) + tubeName + '\'' +
                StringDecryptor.decode(new byte[]{}, new byte[]{}) + totalEpisodeCount +
                StringDecryptor.decode(new byte[]{}, new byte[]{}) + playCount +
                StringDecryptor.decode(new byte[]{}, new byte[]{}) + coverUrl + '\'' +
                StringDecryptor.decode(new byte[]{}, new byte[]{}) + isFinished +
                StringDecryptor.decode(new byte[]{}, new byte[]{}) + freeEpisodeCount +
                StringDecryptor.decode(new byte[]{}, new byte[]{}) + unlockEpisodeCount +
                StringDecryptor.decode(new byte[]{}, new byte[]{}) + kSTubeDetailParam +
                '}';
    }
}
