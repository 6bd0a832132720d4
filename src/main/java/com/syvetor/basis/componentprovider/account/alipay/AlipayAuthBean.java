package com.syvetor.basis.componentprovider.account.alipay;

/** The Alipay authorisation result the backend login is sent with (ApiClient6). */
public class AlipayAuthBean {
    public String aliOpenId;
    public String aliUserId;

    public AlipayAuthBean(String aliOpenId, String aliUserId) {
        this.aliOpenId = aliOpenId;
        this.aliUserId = aliUserId;
    }
}
