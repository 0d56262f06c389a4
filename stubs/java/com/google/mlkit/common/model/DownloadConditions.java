// Stand-in for ML Kit's DownloadConditions (ML Kit is not served; not the real SDK): the stand-in
// downloads nothing over the network, so no conditions are kept.
package com.google.mlkit.common.model;

public class DownloadConditions {
  private DownloadConditions() {}

  public static class Builder {
    public DownloadConditions build() {
      return new DownloadConditions();
    }
  }
}
