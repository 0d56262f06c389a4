// Stand-in for GlideToVectorYou (not served; not the real library): fetches the SVG at the URI on a
// background thread, parses it with androidsvg and shows it in the image view on the main thread.
// Any failure leaves the view as it was.
package com.github.twocoffeesoneteam.glidetovectoryou;

import android.app.Activity;
import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.caverock.androidsvg.SVG;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class GlideToVectorYou {
  private GlideToVectorYou() {}

  public static void justLoadImage(Activity activity, Uri uri, ImageView imageView) {
    new Thread(() -> {
      try {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        Picture picture;
        try (InputStream in = connection.getInputStream()) {
          picture = SVG.getFromInputStream(in).renderToPicture();
        } finally {
          connection.disconnect();
        }
        activity.runOnUiThread(() -> {
          // a picture is drawn in software only
          imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
          imageView.setImageDrawable(new PictureDrawable(picture));
        });
      } catch (Exception e) {
        Log.w("GlideToVectorYou", "cannot load " + uri, e);
      }
    }, "svg-loader").start();
  }
}
