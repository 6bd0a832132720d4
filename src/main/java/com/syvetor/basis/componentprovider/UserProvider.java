package com.syvetor.basis.componentprovider;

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

    /** reloads the user from the account part */
    public void refresh() {
    }
}
