package unnamed;

import android.content.Context;

public abstract class RenderViewFactory {

    public abstract Notification2 createNotifier(Context context);

}
