/*
 * Single-method callback that receives an AdConfigInfo result.
 */
package unnamed;

public interface Callback2 {

    void onResult(AdConfigInfo adResultInfo);

}
