// Stand-in for Google Mobile Vision's TextRecognizer (needs Google Play services on the device, so
// not the real SDK): hands the frame's bitmap to Debian's tesseract and returns one TextBlock per
// paragraph block it reads (blocks are separated by blank lines in its output).
package com.google.android.gms.vision.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class TextRecognizer {
  private static final String TAG = "TextRecognizer";
  private final Context context;

  private TextRecognizer(Context context) {
    this.context = context;
  }

  /** Operational when the tesseract program is on the PATH. */
  public boolean isOperational() {
    String path = System.getenv("PATH");
    if (path == null) return false;
    for (String dir : path.split(File.pathSeparator)) {
      if (new File(dir, "tesseract").canExecute()) return true;
    }
    return false;
  }

  /** Writes the bitmap to a temporary PNG, runs `tesseract <png> stdout` and splits its text. */
  public SparseArray<TextBlock> detect(Frame frame) {
    SparseArray<TextBlock> blocks = new SparseArray<>();
    File png = null;
    try {
      png = File.createTempFile("frame", ".png", context.getCacheDir());
      try (OutputStream out = new FileOutputStream(png)) {
        frame.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      Process process = new ProcessBuilder("tesseract", png.getAbsolutePath(), "stdout")
          .redirectError(ProcessBuilder.Redirect.DISCARD)
          .start();
      String text;
      try (InputStream in = process.getInputStream()) {
        text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
      }
      if (process.waitFor() != 0) {
        Log.w(TAG, "tesseract failed with exit code " + process.exitValue());
        return blocks;
      }
      for (String block : text.split("\\n\\s*\\n")) {
        String value = block.trim();
        if (!value.isEmpty()) blocks.append(blocks.size(), new TextBlock(value));
      }
    } catch (Exception e) {
      Log.w(TAG, "text recognition failed", e);
    } finally {
      if (png != null) png.delete();
    }
    return blocks;
  }

  /** Nothing native to free here: each detect runs its own tesseract process. */
  public void release() {}

  public static class Builder {
    private final Context context;

    public Builder(Context context) {
      this.context = context;
    }

    public TextRecognizer build() {
      return new TextRecognizer(context);
    }
  }
}
