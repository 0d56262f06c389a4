package com.jaldetra.fasttrans.magic_ert;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Small view effects shared by the home screen tiles.
 */
public class ErtUtils {

    private static ErtUtils instanceert;

    public static ErtUtils getInstanceert() {
        if (instanceert == null) {
            instanceert = new ErtUtils();
        }
        return instanceert;
    }

    /**
     * A short pop on a tapped view: it shrinks to 90% around its centre and springs back, 200 ms
     * in all.
     */
    public void animationPopUpert(View viewert) {
        ScaleAnimation scaleert = new ScaleAnimation(1f, 0.9f, 1f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleert.setDuration(100);
        scaleert.setRepeatCount(1);
        scaleert.setRepeatMode(Animation.REVERSE);
        viewert.startAnimation(scaleert);
    }
}
