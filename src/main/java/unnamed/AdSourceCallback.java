package unnamed;

/** Marks a source of ad configs (see AdConfigSource). */
public interface AdSourceCallback {
}
