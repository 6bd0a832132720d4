package com.syvetor.basis.componentprovider.account.other;

/** What a login started from a page hears back: which login it is, then success or error. */
public interface LoginCallback {

    enum LOGIN_STYLE {
        WEIXIN
    }

    void onSuccess();

    void onLoginStyle(LOGIN_STYLE loginStyle);

    void onError();

    default void onLoginStart(LOGIN_STYLE loginStyle) {
        onLoginStyle(loginStyle);
    }
}
