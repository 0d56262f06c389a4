/*
 * Reports whether the device has a connected WIFI or MOBILE network by fetching every network from
 * the system connectivity service on each call; the constructor only keeps the context used for
 * that lookup.
 */
package com.jaldetra.fasttrans.utils_ert;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ErtConnectionDetector
{

    private Context _contextert;

    public ErtConnectionDetector(Context context){
        this._contextert = context;
    }

    public boolean isConnectingToInternet(){
        ConnectivityManager connectivityManagerert = (ConnectivityManager)
                _contextert.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo[] networkInfosert = connectivityManagerert.getAllNetworkInfo();
        for (android.net.NetworkInfo networkInfoert : networkInfosert) {
            // Type names are matched case-insensitively, so "wifi" and "WIFI" both count.
            if(networkInfoert.getTypeName().equalsIgnoreCase("WIFI")){
                for(int i = 0; i < networkInfosert.length; i++){
                    if(networkInfoert.isConnected())
                        return true;
                }
            }
            // Any other network type is ignored, even when connected.
            if(networkInfoert.getTypeName().equalsIgnoreCase("MOBILE"))
                if(networkInfoert.isConnected()) return true;
        }
        // Reached when no WIFI or MOBILE entry is connected, including when the array is empty.
        return false;
    }

}
