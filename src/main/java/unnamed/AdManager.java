package unnamed;

/** The ad core's name for the SDK entry: SdkFacade's statics plus the id-map switches. */
public class AdManager extends SdkFacade {

    public static AdConfig3 getParams() {
        return getConfig();
    }
}
