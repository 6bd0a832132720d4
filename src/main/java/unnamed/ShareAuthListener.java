package unnamed;

import android.content.Context;

/** Social login through the share SDK (LoginManager): profile fetch and logout. */
public interface ShareAuthListener {
    void onStart(Context context, ResultCallback5 callback);

    void logout(Context context, ResultCallback5 callback);
}
