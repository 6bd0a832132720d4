/*
 * Receives a login outcome: UserInfo on success, Settings2 on failure, plus raw responses.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

/**
 * 处理登录结果的回调接口，包括微信 SDK 返回的 BaseResp
 */
public interface LoginCallback2 {

    void onSuccess(UserInfo code);

    void onFailure(Settings2 settingsVal);

    void onResp(BaseResp resp);
}
