package com.jaldetra.fasttrans.fncadsdk_ert;

import org.json.JSONObject;

/**
 * Routes of ErtAppManage.getResponseFromPrefert. EXTRA_DATA comes first when the whole response
 * parsed, then exactly one of redirect, update or success.
 */
public interface ErtgetDataListner {

    void ongetExtradataert(JSONObject extraDataert);

    /** The app has moved: the new package name. */
    void onRedirectert(String newPackageNameert);

    /** This version must update: the store page of the app. */
    void onUpdateert(String storeUrlert);

    void onsuccessert();
}
