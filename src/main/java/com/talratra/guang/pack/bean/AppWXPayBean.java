package com.talratra.guang.pack.bean;

import com.alibaba.fastjson.annotation.JSONField;

/** The WeChat pay order the server hands the app (WeChatAuthPayHandler.startPay turns it into a PayReq). */
public class AppWXPayBean {
    public String appid;
    public String partnerId;
    public String prepayId;
    @JSONField(name = "package")
    public String replacePackage;
    public String nonceStr;
    public String timestamp;
    public String sign;
}
