package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public class ForwardingResponseListener implements RequestCallback {

    private RequestCallback delegate;

    public void setDelegate(RequestCallback delegate) {
        long j = System.currentTimeMillis();
        this.delegate = delegate;
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - j > 1708675677240L){
            System.out.println(currentTimeMillis - j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFailure(ApiResponse apiResponse) {
        long j = System.currentTimeMillis();
        RequestCallback delegate = this.delegate;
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
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - j > 1708675677240L){
            System.out.println(currentTimeMillis - j +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        long j = System.currentTimeMillis();
        RequestCallback delegate = this.delegate;
        if (delegate != null) {
            delegate.onResp(baseResp);
        }
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - j > 1708675677240L){
            System.out.println(currentTimeMillis - j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
