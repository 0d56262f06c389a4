// Stand-in for ML Kit's RemoteModel (ML Kit is not served; not the real SDK): a model that is
// downloaded to the device, known by its name.
package com.google.mlkit.common.model;

public abstract class RemoteModel {
  private final String modelName;

  protected RemoteModel(String modelName) {
    this.modelName = modelName;
  }

  public String getModelName() {
    return modelName;
  }
}
