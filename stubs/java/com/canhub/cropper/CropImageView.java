// Stand-in for com.canhub.cropper's CropImageView (the 3.x API the app calls is not served; not the
// real library): only the Guidelines option the app passes to CropImage.activity(..). There is no
// crop view here.
package com.canhub.cropper;

public class CropImageView {
  private CropImageView() {}

  /** When the crop guidelines show; there is no crop screen here, so it has no effect. */
  public enum Guidelines {
    ON
  }
}
