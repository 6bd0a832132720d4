package com.syvetor.basis.componentprovider;

import com.talratra.guang.base.beans.UserInfo;

import unnamed.ServiceRegistry;
import unnamed.UserService;

/** The signed-in user as the other parts ask for it. The account part joins its user store here. */
public class UserProvider {

    private String userToken;
    private String userId;
    private String bindChannel;
    private Boolean subscribed;

    public String getUserToken() {
        return userToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getBindChannel() {
        return bindChannel;
    }

    /** whether the user holds a subscription; null while unknown */
    public Boolean getSubscribedState() {
        return subscribed;
    }

    public void setSubscribedState(Boolean subscribed) {
        this.subscribed = subscribed;
    }

    /** takes the user the account part loaded */
    public void setUser(String userId, String userToken, String bindChannel) {
        this.userId = userId;
        this.userToken = userToken;
        this.bindChannel = bindChannel;
    }

    /** the user the account service (ServiceRegistry's UserService) holds; null before it is there */
    public UserInfo getUserInfo() {
        UserService service = ServiceRegistry.get(UserService.class);
        return service != null ? service.getUserInfo() : null;
    }

    /** takes the account service's current user */
    public void load() {
        UserInfo info = getUserInfo();
        if (info != null) {
            setUser(info.getUserId(), info.getAccessToken(), bindChannel);
        }
    }

    /** reloads the user from the account part */
    public void refresh() {
        UserService service = ServiceRegistry.get(UserService.class);
        if (service != null) {
            service.reset();
        }
        load();
    }
}
