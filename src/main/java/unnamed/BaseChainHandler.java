/*
 * Defines one link in a chain of permission checks: each subclass answers from its own rule in
 * checkLocal, and isPermitted passes the question along the next reference until some link grants
 * it or the chain runs out. Callers link handlers with setNext before asking.
 */
package unnamed;

import android.content.Context;

public abstract class BaseChainHandler implements PermissionHandler {

    public PermissionHandler next;

    // Asks this handler first, then falls back to the next one in the chain.
    @Override
    public boolean isPermitted(Context context, String permission) {

        if (checkLocal(context, permission)) {

            return true;
        }
        if (next != null) {

            return next.isPermitted(context, permission);
        }

        return false;
    }

    /**
     * Returning true ends the chain walk at once, so later handlers are never consulted.
     */
    public abstract boolean checkLocal(Context context, String permission);

    @Override

    public PermissionHandler getNext() {

        return this.next;

    }


    @Override

    public void setNext(PermissionHandler next) {

        this.next = next;

    }

}
