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

    /**
     * True as soon as any network whose type name is WIFI or MOBILE, ignoring case, reports
     * connected; other network types never count, and an empty network list gives false.
     */
    public boolean isConnectingToInternet(){
        ConnectivityManager conntertManager = (ConnectivityManager)
                _contextert.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo[] ertinfo = conntertManager.getAllNetworkInfo();
        for (android.net.NetworkInfo ertnetworkInfo : ertinfo) {
            if(ertnetworkInfo.getTypeName().equalsIgnoreCase("WIFI")){
                for(int i = 0; i < ertinfo.length; i++){
                    if(ertnetworkInfo.isConnected())
                        return true;
                }
            }
            if(ertnetworkInfo.getTypeName().equalsIgnoreCase("MOBILE"))
                if(ertnetworkInfo.isConnected()) return true;
        }
        return false;
    }

}
