// Stand-in for ML Kit's on-device Translator (ML Kit is not served; not the real SDK). translate
// fails unless both languages' models are downloaded (RemoteModelManager); it then hands the text
// to Debian's apertium (`apertium -u <src>-<tgt>`, ISO 639-3 codes as apertium names its pairs)
// on one background thread, so results arrive in request order. A pair apertium lacks fails the
// task. Translating into the same language gives the text back.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.model.RemoteModelManager;

import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Translator implements Closeable {
  private static final ExecutorService ENGINE = Executors.newSingleThreadExecutor(runnable -> {
    Thread thread = new Thread(runnable, "translator");
    thread.setDaemon(true);
    return thread;
  });

  private final TranslatorOptions options;

  Translator(TranslatorOptions options) {
    this.options = options;
  }

  public Task<String> translate(String text) {
    return Tasks.call(ENGINE, () -> translateNow(text));
  }

  private String translateNow(String text) throws Exception {
    String source = options.getSourceLanguage();
    String target = options.getTargetLanguage();
    for (String language : new String[] {source, target}) {
      boolean downloaded = RemoteModelManager.getInstance()
          .isModelDownloaded(new TranslateRemoteModel.Builder(language).build()).getResult();
      if (!downloaded) {
        throw new IllegalStateException("Translation model not downloaded: " + language);
      }
    }
    if (source.equals(target)) return text;
    String pair = new Locale(source).getISO3Language() + "-" + new Locale(target).getISO3Language();
    Process process = new ProcessBuilder("apertium", "-u", pair).start();
    try (OutputStream stdin = process.getOutputStream()) {
      stdin.write(text.getBytes(StandardCharsets.UTF_8));
    }
    String result;
    try (InputStream stdout = process.getInputStream()) {
      result = new String(stdout.readAllBytes(), StandardCharsets.UTF_8);
    }
    process.getErrorStream().readAllBytes();
    if (process.waitFor() != 0) {
      throw new IllegalStateException("No translation from " + source + " to " + target);
    }
    return result.trim();
  }

  /** Nothing is held between translations. */
  @Override
  public void close() {}
}
