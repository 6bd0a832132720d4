/*
 * Passes login and response callbacks on to a replaceable LoginCallback2 delegate stored by
 * setDelegate. Each callback reads the field once, checks it for null and forwards its argument.
 * Calls made before a delegate is set, or after it is reset to null, are dropped silently. Every
 * method also times itself and prints the elapsed milliseconds only when they exceed a fixed
 * threshold.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public class ForwardingResponseListener implements LoginCallback2 {

    /**
     * Null until setDelegate is called; setting it to null again stops forwarding.
     */
    private LoginCallback2 delegate;

    public void setDelegate(LoginCallback2 delegate) {
        long j = System.currentTimeMillis();
        this.delegate = delegate;
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - j > 1708675677240L){
            System.out.println(currentTimeMillis - j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFailure(Settings2 apiResponse) {
        long j = System.currentTimeMillis();
        // Read once into a local, so the null check and the call use the same reference even if
        // setDelegate runs in between.
        LoginCallback2 delegate = this.delegate;
        if (delegate != null) {
            delegate.onFailure(apiResponse);
        }
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - j > 1708675677240L){
            System.out.println(currentTimeMillis - j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess(UserInfo userInfo) {
        long j = System.currentTimeMillis();
        LoginCallback2 delegate = this.delegate;
        if (delegate != null) {
            delegate.onSuccess(userInfo);
        }
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - j > 1708675677240L){
            System.out.println(currentTimeMillis - j +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        long j = System.currentTimeMillis();
        LoginCallback2 delegate = this.delegate;
        if (delegate != null) {
            delegate.onResp(baseResp);
        }
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - j > 1708675677240L){
            System.out.println(currentTimeMillis - j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
