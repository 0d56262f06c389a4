// Stand-in for Google Mobile Vision's Frame (needs Google Play services on the device, so not the
// real SDK): only carries the bitmap that TextRecognizer reads.
package com.google.android.gms.vision;

import android.graphics.Bitmap;

public class Frame {
  private Bitmap bitmap;

  private Frame() {}

  public Bitmap getBitmap() {
    return bitmap;
  }

  public static class Builder {
    private final Frame frame = new Frame();

    public Builder setBitmap(Bitmap bitmap) {
      frame.bitmap = bitmap;
      return this;
    }

    public Frame build() {
      return frame;
    }
  }
}
