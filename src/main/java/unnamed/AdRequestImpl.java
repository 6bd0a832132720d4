package unnamed;

/** What a placement asks the ad core for: the position (page tag / url) its ads load for. */
public class AdRequestImpl {
    private final String positionId;

    public AdRequestImpl(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }
}
