/*
 * Holds one drama entry as a data object mapped by fastjson, plus a copy routine that duplicates
 * it. copy builds a new outer object and a new DramaDetail, so assigning fields on the copy's
 * detail leaves the source's detail unchanged. The dramaData object and the String fields are
 * shared by reference.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class DramaInfo {
    public String title;
    public int sortOrder;
    public long dramaId;
    /**
     * The JSON key ksDPDrama fills dramaData; because it is typed as Object, no fixed shape is
     * imposed on that payload.
     */
    @JSONField(name = "ksDPDrama")
    public Object dramaData;
    public DramaDetail detail;

    public static class DramaDetail {
        @JSONField(name = "authorId")
        public String authorId;
        @JSONField(name = "freeEpisodeCount")
        public int freeEpisodeCount;
        @JSONField(name = "tubeId")
        public long tubeId;
        @JSONField(name = "tubeName")
        public String tubeName;
        @JSONField(name = "episodeNumber")
        public int episodeNumber;
        @JSONField(name = "totalEpisodeCount")
        public int totalEpisodeCount;
        @JSONField(name = "playCount")
        public long playCount;
        @JSONField(name = "coverUrl")
        public String coverUrl;
        @JSONField(name = "isFinished")
        public boolean finished;
        @JSONField(name = "locked")
        public boolean locked;
        @JSONField(name = "unlockEpisodeCount")
        public int unlockEpisodeCount;
        @JSONField(name = "authorName")
        public String authorName;
        @JSONField(name = "desc")
        public String desc;
    }

    /**
     * Precondition: source and source.detail must be non-null, because the detail fields are read
     * without a check; a null detail throws NullPointerException at the first detail read.
     */
    public static DramaInfo copy(DramaInfo source) {
        DramaInfo targetDacInfo = new DramaInfo();
        DramaDetail targetDetail = new DramaDetail();
        targetDacInfo.title = source.title;
        targetDacInfo.sortOrder = source.sortOrder;
        targetDacInfo.dramaId = source.dramaId;
        // Shallow step: source and copy end up referring to the same dramaData object.
        targetDacInfo.dramaData = source.dramaData;
        DramaDetail sourceDac = source.detail;
        targetDetail.authorId = sourceDac.authorId;
        targetDetail.freeEpisodeCount = sourceDac.freeEpisodeCount;
        targetDetail.tubeId = sourceDac.tubeId;
        targetDetail.tubeName = sourceDac.tubeName;
        targetDetail.episodeNumber = sourceDac.episodeNumber;
        targetDetail.totalEpisodeCount = sourceDac.totalEpisodeCount;
        targetDetail.playCount = sourceDac.playCount;
        targetDetail.coverUrl = sourceDac.coverUrl;
        targetDetail.finished = sourceDac.finished;
        targetDetail.locked = sourceDac.locked;
        targetDetail.unlockEpisodeCount = sourceDac.unlockEpisodeCount;
        targetDetail.authorName = sourceDac.authorName;
        targetDetail.desc = sourceDac.desc;
        // The copy always receives the freshly built DramaDetail, never the source's instance.
        targetDacInfo.detail = targetDetail;
        return targetDacInfo;
    }
}
