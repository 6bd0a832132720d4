/*
 * Two-method callback: onResult receives a SessionSettings, and onComplete receives nothing.
 */
package unnamed;

public  interface LoadCallback2 {
    void onResult(SessionSettings result) ;
    void onComplete();
}
