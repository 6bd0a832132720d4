package com.alvenia.kxcy.wxapi;

/**
 * 微信回调方法
 */
public class WXEntryActivity extends com.syvetor.basis.wx.WXEntryActivity {
}
