// Stand-in for ML Kit's TranslateLanguage (ML Kit is not served; not the real SDK): the language
// codes ML Kit's on-device translation offers (its documented list). Which pairs actually
// translate depends on the apertium pairs installed (see Translator).
package com.google.mlkit.nl.translate;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class TranslateLanguage {
  private static final List<String> ALL = Collections.unmodifiableList(Arrays.asList(
      "af", "ar", "be", "bg", "bn", "ca", "cs", "cy", "da", "de", "el", "en", "eo", "es", "et",
      "fa", "fi", "fr", "ga", "gl", "gu", "he", "hi", "hr", "ht", "hu", "id", "is", "it", "ja",
      "ka", "kn", "ko", "lt", "lv", "mk", "mr", "ms", "mt", "nl", "no", "pl", "pt", "ro", "ru",
      "sk", "sl", "sq", "sv", "sw", "ta", "te", "th", "tl", "tr", "uk", "ur", "vi", "zh"));

  private TranslateLanguage() {}

  public static List<String> getAllLanguages() {
    return ALL;
  }
}
