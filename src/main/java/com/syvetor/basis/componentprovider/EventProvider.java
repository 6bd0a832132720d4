package com.syvetor.basis.componentprovider;

import org.json.JSONObject;

import unnamed.SdkFacade;

/** Events a web page's ad actions raise (AdActionDispatcher): reported with their data. */
public class EventProvider {

    public void onEvent(String action, JSONObject data) {
        SdkFacade.reportJson(action, data);
    }
}
