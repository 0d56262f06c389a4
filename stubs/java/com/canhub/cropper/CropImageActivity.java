// Stand-in for com.canhub.cropper's crop screen (not the real library): no screen is shown. It
// copies the image at the source URI into the app's cache and finishes with RESULT_OK and the
// copy's file URI, or with CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE and the error.
package com.canhub.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE_URI);
    Intent result = new Intent();
    try {
      File copy = new File(getCacheDir(), "cropped_" + System.currentTimeMillis());
      try (InputStream in = getContentResolver().openInputStream(source);
          OutputStream out = new FileOutputStream(copy)) {
        if (in == null) throw new FileNotFoundException(String.valueOf(source));
        in.transferTo(out);
      }
      result.putExtra(CropImage.EXTRA_RESULT_URI, Uri.fromFile(copy));
      setResult(RESULT_OK, result);
    } catch (Exception e) {
      result.putExtra(CropImage.EXTRA_RESULT_ERROR, e);
      setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
    }
    finish();
  }
}
