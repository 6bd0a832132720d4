package unnamed;

/** The video players' shared config (and its builder): which player and render view to make, logging, mobile data. */
public class PlayerBuilder {

    public boolean playOnMobileNetwork;
    public boolean logEnabled;
    public AdProviderFactory<? extends BasePlayer> playerFactory;
    public RenderViewFactory renderFactory;

    public static PlayerBuilder newBuilder() {
        return new PlayerBuilder();
    }

    public static PlayerBuilder newInstance() {
        return newBuilder();
    }

    public PlayerBuilder setLogEnabled(boolean enabled) {
        logEnabled = enabled;
        return this;
    }

    public PlayerBuilder setPlayOnMobileNetwork(boolean play) {
        playOnMobileNetwork = play;
        return this;
    }

    public PlayerBuilder setPlayerFactory(AdProviderFactory<? extends BasePlayer> factory) {
        playerFactory = factory;
        return this;
    }

    public PlayerBuilder setRenderFactory(RenderViewFactory factory) {
        renderFactory = factory;
        return this;
    }

    public PlayerBuilder build() {
        if (playerFactory == null) {
            playerFactory = ContextViewFactory.create();
        }
        if (renderFactory == null) {
            renderFactory = TextureRenderViewFactory.create();
        }
        return this;
    }
}
