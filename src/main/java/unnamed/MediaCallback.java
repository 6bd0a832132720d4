package unnamed;

/** Told whether an animation or image was shown. */
public interface MediaCallback {
    void success();

    void error();
}
