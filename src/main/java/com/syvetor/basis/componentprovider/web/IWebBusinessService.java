package com.syvetor.basis.componentprovider.web;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.WebInterfaceCallback;

/** The business module's web service: hands the web container the JS interface its pages call. */
public interface IWebBusinessService extends IProvider, WebInterfaceCallback {
}
