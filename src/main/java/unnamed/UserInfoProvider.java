package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/** The registered service that holds the signed-in user's info. */
public interface UserInfoProvider extends ApplicationHolder {
    UserInfo getUserInfo();
}
