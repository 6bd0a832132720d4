/*
 * Registration contract for BooleanCallback listeners, with matching add and remove.
 */
package unnamed;

public abstract interface  Listenable {
    public abstract void addListener(BooleanCallback listener);

    public abstract void removeListener(BooleanCallback listener);
}
