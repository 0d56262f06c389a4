package com.jaldetra.fasttrans.utils_ert;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Ad click helpers for ErtAppManage. The click switches are read from the app's package-named
 * preferences and default to true; nothing in the app writes them.
 */
public class ErtUtils {

    private final SharedPreferences sharedPreferencesert;

    public ErtUtils(Context contextert) {
        this.sharedPreferencesert = contextert.getSharedPreferences(contextert.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * True when taps may reach a banner: ErtAppManage then hides the banner's overlay.
     */
    public boolean isClkert() {
        return sharedPreferencesert.getBoolean("isClk", true);
    }

    /**
     * The same switch for native ads.
     */
    public boolean isClkNativeert() {
        return sharedPreferencesert.getBoolean("isClkNative", true);
    }

    /**
     * Draws the view into a new bitmap of its size. A null view, or one not laid out yet, gives
     * null.
     */
    public static Bitmap getBitmapert(View viewert) {
        if (viewert == null || viewert.getWidth() <= 0 || viewert.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmapert = Bitmap.createBitmap(viewert.getWidth(), viewert.getHeight(), Bitmap.Config.ARGB_8888);
        viewert.draw(new Canvas(bitmapert));
        return bitmapert;
    }

    /**
     * Saves the bitmap as a PNG under the app's files folder (ads_ert/). Returns the bitmap when
     * it was written, null when there is none or writing failed.
     */
    public static Bitmap downloadToInternalFolderert(Bitmap bitmapert, Context context) {
        if (bitmapert == null) {
            return null;
        }
        File folderert = new File(context.getFilesDir(), "ads_ert");
        folderert.mkdirs();
        File fileert = new File(folderert, "ad_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream outert = new FileOutputStream(fileert)) {
            bitmapert.compress(Bitmap.CompressFormat.PNG, 100, outert);
            return bitmapert;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
