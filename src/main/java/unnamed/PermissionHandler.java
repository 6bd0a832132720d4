package unnamed;

import android.content.Context;

// A link in the chain of handlers that are asked in turn whether they take a request.
public interface PermissionHandler {
    boolean isPermitted(Context context, String permission);

    PermissionHandler getNext();

    void setNext(PermissionHandler next);
}
