/*
 * Dismiss listener that also gets a completion callback through onFinish2.
 */
package unnamed;

public interface ActionCallback extends DismissListener {

    void onFinish2();
}
