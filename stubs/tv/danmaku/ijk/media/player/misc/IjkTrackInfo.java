// Stand-in for ijkplayer (tv.danmaku.ijk.media.player.misc.IjkTrackInfo): the type of one media track.
package tv.danmaku.ijk.media.player.misc;

public class IjkTrackInfo {

    private final int trackType;

    public IjkTrackInfo(int trackType) {
        this.trackType = trackType;
    }

    public int getTrackType() {
        return trackType;
    }
}
