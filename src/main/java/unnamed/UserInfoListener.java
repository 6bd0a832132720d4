/*
 * Two callbacks: onUserInfo receives a UserInfo object and onError receives an error string.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/** 用户信息监听器。 */
public interface UserInfoListener {
    void onUserInfo(UserInfo userInfo);

    void onError(String error);
}
