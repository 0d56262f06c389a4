// Stand-in for ML Kit's RemoteModelManager (ML Kit is not served; not the real SDK). A "download"
// records the model on the device: one empty file per model name under the app's files dir
// (mlkit_models/); delete removes it. English is built in: always downloaded, never deleted. The
// real SDK finds the app through its init provider; the stand-in asks ActivityThread for the
// current Application.
package com.google.mlkit.common.model;

import android.app.ActivityThread;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class RemoteModelManager {
  private static final String BUILT_IN = "en";
  private static final RemoteModelManager INSTANCE = new RemoteModelManager();

  private RemoteModelManager() {}

  public static RemoteModelManager getInstance() {
    return INSTANCE;
  }

  private static File modelsDir() {
    Context context = ActivityThread.currentApplication();
    return new File(context.getFilesDir(), "mlkit_models");
  }

  public Task<Void> download(RemoteModel model, DownloadConditions conditions) {
    if (BUILT_IN.equals(model.getModelName())) return Tasks.forResult(null);
    try {
      File dir = modelsDir();
      if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
      File record = new File(dir, model.getModelName());
      if (!record.exists() && !record.createNewFile()) throw new IOException("cannot create " + record);
      return Tasks.forResult(null);
    } catch (IOException e) {
      return Tasks.forException(e);
    }
  }

  public Task<Void> deleteDownloadedModel(RemoteModel model) {
    if (BUILT_IN.equals(model.getModelName())) {
      return Tasks.forException(
          new IllegalArgumentException("The built-in English model cannot be deleted"));
    }
    File record = new File(modelsDir(), model.getModelName());
    if (record.exists() && !record.delete()) {
      return Tasks.forException(new IOException("cannot delete " + record));
    }
    return Tasks.forResult(null);
  }

  public Task<Boolean> isModelDownloaded(RemoteModel model) {
    return Tasks.forResult(
        BUILT_IN.equals(model.getModelName()) || new File(modelsDir(), model.getModelName()).exists());
  }

  /** The downloaded models of the given type; translation models are the only type here. */
  @SuppressWarnings("unchecked")
  public <T extends RemoteModel> Task<Set<T>> getDownloadedModels(Class<T> type) {
    Set<T> models = new HashSet<>();
    if (TranslateRemoteModel.class.equals(type)) {
      models.add((T) new TranslateRemoteModel.Builder(BUILT_IN).build());
      String[] names = modelsDir().list();
      if (names != null) {
        for (String name : names) models.add((T) new TranslateRemoteModel.Builder(name).build());
      }
    }
    return Tasks.forResult(models);
  }
}
