package com.jaldetra.fasttrans.viewmodel_ert

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions

import java.util.Locale

/**
 * On-device translation for the dictionary screens: the languages on offer, the downloaded
 * models, and the translation of sourceTextert from sourceLangert to targetLangert, redone
 * whenever one of the three changes.
 */
class ErtTranslateViewModel : ViewModel() {
    private val modelManagerert: RemoteModelManager = RemoteModelManager.getInstance()

    val availableLanguagesert: List<Language> = TranslateLanguage.getAllLanguages().map { Language(it) }

    /**
     * Language codes of the downloaded models, sorted.
     */
    val availableModelsert = MutableLiveData<List<String>>()
    val sourceLangert = MutableLiveData<Language>()
    val targetLangert = MutableLiveData<Language>()
    val sourceTextert = MutableLiveData<String>()
    val translatedTextert = MediatorLiveData<ResultOrError>()

    init {
        // The translator works through its requests in order, so the last change gives the last
        // result.
        val processTranslationert = OnCompleteListener<String> { taskert ->
            translatedTextert.value = if (taskert.isSuccessful) ResultOrError(taskert.result, null)
            else ResultOrError(null, taskert.exception)
        }
        translatedTextert.addSource(sourceTextert) { translateert().addOnCompleteListener(processTranslationert) }
        val languageObserverert = Observer<Language> { translateert().addOnCompleteListener(processTranslationert) }
        translatedTextert.addSource(sourceLangert, languageObserverert)
        translatedTextert.addSource(targetLangert, languageObserverert)

        fetchDownloadedModelsert()
    }

    /**
     * No text or no language gives an empty result; otherwise the translator fails when a model
     * is not downloaded.
     */
    private fun translateert(): Task<String> {
        val textert = sourceTextert.value
        val sourceert = sourceLangert.value
        val targetert = targetLangert.value
        if (textert.isNullOrEmpty() || sourceert == null || targetert == null) {
            return Tasks.forResult("")
        }
        val optionsert = TranslatorOptions.Builder()
            .setSourceLanguage(sourceert.getCodeert())
            .setTargetLanguage(targetert.getCodeert())
            .build()
        val translatorert = Translation.getClient(optionsert)
        return translatorert.translate(textert).addOnCompleteListener { translatorert.close() }
    }

    private fun fetchDownloadedModelsert() {
        modelManagerert.getDownloadedModels(TranslateRemoteModel::class.java)
            .addOnSuccessListener { modelsert ->
                availableModelsert.value = modelsert.map { it.language }.sorted()
            }
    }

    /**
     * The model list is fetched again when the download ends, whether or not it succeeded.
     */
    fun downloadLanguageert(languageert: Language) {
        val modelert = TranslateRemoteModel.Builder(languageert.getCodeert()).build()
        modelManagerert.download(modelert, DownloadConditions.Builder().build())
            .addOnCompleteListener { fetchDownloadedModelsert() }
    }

    fun deleteLanguageert(languageert: Language) {
        val modelert = TranslateRemoteModel.Builder(languageert.getCodeert()).build()
        modelManagerert.deleteDownloadedModel(modelert)
            .addOnCompleteListener { fetchDownloadedModelsert() }
    }

    /**
     * Exactly one of the two is set: the translated text or the error that stopped it.
     */
    class ResultOrError(var resultert: String?, var errorert: Exception?)

    /**
     * A language by its code; shown (and stored by the list screen) as its English display name.
     */
    class Language(private val codeert: String) {
        fun getCodeert(): String = codeert

        override fun toString(): String = Locale(codeert).getDisplayName(Locale.ENGLISH)
    }
}
