// Stand-in for com.canhub.cropper's CropImage (the 3.x API the app calls is not served; not the
// real library). Picking is an ACTION_GET_CONTENT image request whose result URI is used as is.
// There is no crop screen: "cropping" starts CropImageActivity, which copies the picked image into
// the cache and returns that copy's file URI as the crop result.
package com.canhub.cropper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.InputStream;

public final class CropImage {
  public static final int PICK_IMAGE_CHOOSER_REQUEST_CODE = 200;
  public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
  public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

  static final String EXTRA_SOURCE_URI = "com.canhub.cropper.SOURCE_URI";
  static final String EXTRA_RESULT_URI = "com.canhub.cropper.RESULT_URI";
  static final String EXTRA_RESULT_ERROR = "com.canhub.cropper.RESULT_ERROR";

  private CropImage() {}

  /** Asks for an image; the result comes to onActivityResult with PICK_IMAGE_CHOOSER_REQUEST_CODE. */
  public static void startPickImageActivity(Activity activity) {
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.setType("image/*");
    activity.startActivityForResult(intent, PICK_IMAGE_CHOOSER_REQUEST_CODE);
  }

  /** The picked image's URI from the pick result. */
  public static Uri getPickImageResultUri(Context context, Intent data) {
    return data != null ? data.getData() : null;
  }

  /**
   * True when the image cannot be read yet and READ_EXTERNAL_STORAGE, which could allow it, is
   * not granted.
   */
  public static boolean isReadExternalStoragePermissionsRequired(Context context, Uri uri) {
    if (context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
        == PackageManager.PERMISSION_GRANTED) {
      return false;
    }
    try (InputStream in = context.getContentResolver().openInputStream(uri)) {
      return in == null;
    } catch (Exception e) {
      return true;
    }
  }

  public static ActivityBuilder activity(Uri uri) {
    return new ActivityBuilder(uri);
  }

  /** The crop result carried by the data of a CROP_IMAGE_ACTIVITY_REQUEST_CODE result. */
  public static ActivityResult getActivityResult(Intent data) {
    if (data == null) return null;
    return new ActivityResult(
        data.getParcelableExtra(EXTRA_RESULT_URI),
        (Exception) data.getSerializableExtra(EXTRA_RESULT_ERROR));
  }

  public static final class ActivityBuilder {
    private final Uri source;

    private ActivityBuilder(Uri source) {
      this.source = source;
    }

    /** No crop screen here: accepted and ignored. */
    public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
      return this;
    }

    /** No crop screen here: accepted and ignored. */
    public ActivityBuilder setMultiTouchEnabled(boolean multiTouchEnabled) {
      return this;
    }

    /** Starts CropImageActivity; its result comes back with CROP_IMAGE_ACTIVITY_REQUEST_CODE. */
    public void start(Activity activity) {
      Intent intent = new Intent(activity, CropImageActivity.class);
      intent.putExtra(EXTRA_SOURCE_URI, source);
      activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
    }
  }

  public static final class ActivityResult {
    private final Uri uri;
    private final Exception error;

    ActivityResult(Uri uri, Exception error) {
      this.uri = uri;
      this.error = error;
    }

    /** The file URI of the cropped image. */
    public Uri getUri() {
      return uri;
    }

    /** Why cropping failed, with CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE. */
    public Exception getError() {
      return error;
    }
  }
}
