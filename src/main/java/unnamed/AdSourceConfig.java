package unnamed;

import java.util.List;

/** Which ad sources each ad position type may load from. */
public class AdSourceConfig {
    public List<PositionSources> positionSources;

    public static class PositionSources {
        public int adPositionType;
        public List<String> sources;
    }
}
