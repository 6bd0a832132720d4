package unnamed;

/** The controls shown over a video player (what PlayerControlWrapper hands on to). */
public interface PlayerController {

    boolean isShowing();

    void show();

    void hide();

    boolean isLocked();

    void setLocked(boolean locked);

    void refreshLayout();

    void release();

    void onPause();

    void onBackPressed();

    boolean isCompleted();

    int getCutoutHeight();
}
