/*
 * Builds a fixed map from language names to short language codes, sets a LinearLayout's margins as
 * fractions of the screen size, speaks text through a shared MediaPlayer, and styles an activity
 * window. Each margin helper calls getScreenHeightAndWidthert, which returns usable height first
 * and width second. Each helper then multiplies those by the shared fraction constants and rounds.
 * For speech, isPlayingert lets one request run at a time: it is set before the worker thread
 * starts and cleared on completion, on error or when an exception is caught. The previous player
 * is released before a new one is created.
 */
package com.jaldetra.fasttrans.other_ert

import android.content.Context
import android.graphics.Rect
import android.media.MediaPlayer
import android.net.Uri
import android.util.DisplayMetrics
import android.util.Log
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.jaldetra.fasttrans.R
import kotlin.math.roundToInt

object ErtAppUtils {

    @JvmStatic
    fun getLanguageListWithAbbrert(): HashMap<String, String> {
        // Keys are display names and values are codes, some three letters long or with a region
        // suffix; since it is a HashMap, iteration order does not follow this listing.
        return hashMapOf(
            "English" to "en",
            "Russian" to "ru",
            "Afrikaans" to "af",
            "Albanian" to "sq",
            "Arabic" to "ar",
            "Armenian" to "hy",
            "Azerbaijani" to "az",
            "Basque" to "eu",
            "Belarusian" to "be",
            "Bengali" to "bn",
            "Bosnian" to "bs",
            "Bulgarian" to "bg",
            "Catalan" to "ca",
            "Cebuano" to "ceb",
            "Chichewa" to "ny",
            "Chinese Simplified" to "zh-CN",
            "Chinese Traditional" to "zh-TW",
            "Croatian" to "hr",
            "Czech" to "cs",
            "Danish" to "da",
            "Dutch" to "nl",
            "Esperanto" to "eo",
            "Estonian" to "et",
            "Filipino" to "tl",
            "Finnish" to "fi",
            "French" to "fr",
            "Galician" to "gl",
            "Georgian" to "ka",
            "German" to "de",
            "Greek" to "el",
            "Gujarati" to "gu",
            "Haitian Creole" to "ht",
            "Hausa" to "ha",
            "Hebrew" to "iw",
            "Hindi" to "hi",
            "Hmong" to "hmn",
            "Hungarian" to "hu",
            "Icelandic" to "is",
            "Igbo" to "ig",
            "Indonesian" to "id",
            "Irish" to "ga",
            "Italian" to "it",
            "Japanese" to "ja",
            "Javanese" to "jw",
            "Kannada" to "kn",
            "Kazakh" to "kk",
            "Khmer" to "km",
            "Korean" to "ko",
            "Lao" to "lo",
            "Latin" to "la",
            "Latvian" to "lv",
            "Lithuanian" to "lt",
            "Macedonian" to "mk",
            "Malagasy" to "mg",
            "Malay" to "ms",
            "Malayalam" to "ml",
            "Maltese" to "mt",
            "Maori" to "mi",
            "Marathi" to "mr",
            "Mongolian" to "mn",
            "Myanmar (Burnese)" to "my",
            "Nepali" to "ne",
            "Norwegian" to "no",
            "Persian" to "fa",
            "Polish" to "pl",
            "Portuguese" to "pt",
            "Punjabi" to "pa",
            "Romanian" to "ro",
            "Serbian" to "sr",
            "Sesotho" to "st",
            "Sinhala" to "si",
            "Slovak" to "sk",
            "Slovenian" to "sl",
            "Somali" to "so",
            "Spanish" to "es",
            "Sundanese" to "su",
            "Swahili" to "sw",
            "Swedish" to "sv",
            "Tajik" to "tg",
            "Telugu" to "te",
            "Tamil" to "ta",
            "Thai" to "th",
            "Turkish" to "tr",
            "Ukrainian" to "uk",
            "Urdu" to "ur",
            "Uzbek" to "uz",
            "Vietnamese" to "vi",
            "Welsh" to "cy",
            "Yiddish" to "yi",
            "Yoruba" to "yo",
            "Zulu" to "zu"
        )
    }

    /**
     * Sets right and bottom margins only; e.g. a 1080 px width and 2277 px usable height give
     * right = 38.79 → 39 and bottom = 51.23 → 51.
     */
    fun parmasRightert(contextert: AppCompatActivity, viewert: LinearLayout): ViewGroup.MarginLayoutParams {
        val screenHeightAndWidthert = getScreenHeightAndWidthert(contextert)
        val getHeightert = screenHeightAndWidthert.first
        val getWidthert = screenHeightAndWidthert.second

        val leftRightert = (getWidthert * leftRightMarginert).roundToInt()
        val topBottomert = (getHeightert * topBottomMarginert).roundToInt()
        // The view's params must be MarginLayoutParams; otherwise the safe cast yields null and !!
        // throws NullPointerException.
        val parmsert = (viewert.layoutParams as? ViewGroup.MarginLayoutParams)!!
        // Argument order is left, top, right, bottom.
        parmsert.setMargins(0, 0, leftRightert, topBottomert)
        viewert.layoutParams = parmsert
        return parmsert
    }

    /**
     * Left margin plus equal top and bottom margins; right is zero.
     */
    fun parmasFirstTwoLeftert(contextert: AppCompatActivity, viewert: LinearLayout): ViewGroup.MarginLayoutParams {
        val screenHeightAndWidthert = getScreenHeightAndWidthert(contextert)
        val getHeightert = screenHeightAndWidthert.first
        val getWidthert = screenHeightAndWidthert.second

        val leftRightert = (getWidthert * leftRightMarginert).roundToInt()
        val topBottomert = (getHeightert * topBottomMarginert).roundToInt()
        val parmsert = (viewert.layoutParams as? ViewGroup.MarginLayoutParams)!!
        parmsert.setMargins(leftRightert, topBottomert, 0, topBottomert)
        viewert.layoutParams = parmsert
        return parmsert
    }


    /**
     * Mirror of parmasFirstTwoLeftert: right margin plus equal top and bottom margins; left is
     * zero.
     */
    fun parmasFirstTwoRightert(
        contextert: AppCompatActivity,
        viewert: LinearLayout
    ): ViewGroup.MarginLayoutParams {
        val screenHeightAndWidthert = getScreenHeightAndWidthert(contextert)
        val getHeightert = screenHeightAndWidthert.first
        val getWidthert = screenHeightAndWidthert.second

        val leftRightert = (getWidthert * leftRightMarginert).roundToInt()
        val topBottomert = (getHeightert * topBottomMarginert).roundToInt()
        val parmsert = (viewert.layoutParams as? ViewGroup.MarginLayoutParams)!!
        parmsert.setMargins(0, topBottomert, leftRightert, topBottomert)
        viewert.layoutParams = parmsert
        return parmsert
    }

    /**
     * Left and bottom margins; top and right are zero.
     */
    fun parmasLeftert(contextert: AppCompatActivity, viewert: LinearLayout): ViewGroup.MarginLayoutParams {
        val screenHeightAndWidthert = getScreenHeightAndWidthert(contextert)
        val getHeightert = screenHeightAndWidthert.first
        val getWidthert = screenHeightAndWidthert.second

        val leftRightert = (getWidthert * leftRightMarginert).roundToInt()
        val topBottomert = (getHeightert * topBottomMarginert).roundToInt()
        val parmsert = (viewert.layoutParams as? ViewGroup.MarginLayoutParams)!!
        parmsert.setMargins(leftRightert, 0, 0, topBottomert)
        viewert.layoutParams = parmsert
        return parmsert
    }

    /**
     * Equal horizontal margins of 12% of width (1080 px → 129.6 → 130) and no vertical margins;
     * height is fetched but not used.
     */
    fun parmasMainLayoutert(contextert: AppCompatActivity, viewert: LinearLayout): ViewGroup.MarginLayoutParams {
        val screenHeightAndWidthert = getScreenHeightAndWidthert(contextert)
        val getHeightert = screenHeightAndWidthert.first
        val getWidthert = screenHeightAndWidthert.second

        val parmsert = (viewert.layoutParams as? ViewGroup.MarginLayoutParams)!!
        parmsert.setMargins(
            (getWidthert * mainLayoutMarginert).roundToInt(),
            0,
            (getWidthert * mainLayoutMarginert).roundToInt(),
            0
        )
        viewert.layoutParams = parmsert
        return parmsert
    }


    // Returns the usable height (screen height minus status bar) and the screen width
    fun getScreenHeightAndWidthert(contextert: AppCompatActivity): Pair<Int, Int> {
        val rectert = Rect()
        val windowert = contextert.window
        // The top of the visible display frame is taken as the status bar height and subtracted
        // from the height.
        windowert.decorView.getWindowVisibleDisplayFrame(rectert)
        val statusHeightert = rectert.top
        Log.i("MY", "  statusHeight = $statusHeightert ")
        val displayMetricsert = DisplayMetrics()
        // Full display size in pixels, before the status bar is subtracted.
        contextert.windowManager.defaultDisplay.getMetrics(displayMetricsert)
        val getHeightert = displayMetricsert.heightPixels
        val getWidthert = displayMetricsert.widthPixels
        Log.i("MY", "Actual Screen Height = $getHeightert Width = $getWidthert")
        // First is usable height, second is width; every caller in this object unpacks them in
        // that order.
        return Pair(getHeightert - statusHeightert, getWidthert)
    }

    /**
     * Fractions of screen width or height, applied before rounding to whole pixels.
     */
    val leftRightMarginert: Double = 0.03592
    val topBottomMarginert: Double = 0.0225
    val layoutHeightMarginert: Double = 0.22
    val mainLayoutMarginert: Double = 0.12


    /**
     * Shared by all callers, so only one speech request plays at a time.
     */
    var mediaPlayerert: MediaPlayer? = null
    var isPlayingert = false

    @JvmStatic
    fun SpeakTextert(contextert: Context?, textert: String, languageCodeert: String) {
        try {
            // Rejects a new request while one is still running rather than queueing it.
            if (isPlayingert) {
                Toast.makeText(contextert, "Please wait", Toast.LENGTH_SHORT).show()
                return
            }
            // Playback starts only when both connectivity checks pass.
            if (ErtInternetConnectivity.isConnectedert(contextert) && ErtInternetConnectivity.IsInternetAvailableert()) {
                isPlayingert = true
                // prepare() below blocks while fetching the audio, so the work runs off the
                // calling thread.
                Thread {
                    // Percent-encodes the text so spaces and symbols fit in the query string.
                    val encodedTextert = Uri.encode(textert)
                    val txtUrlert = "&q=$encodedTextert"

                    // Frees any earlier player before a new one replaces the reference.
                    releaseMediaPlayerert()
                    mediaPlayerert = MediaPlayer()

                    try {
                        mediaPlayerert!!.setDataSource(
                            contextert!!, Uri.parse("https://translate.google.com/translate_tts?ie=UTF-8" + txtUrlert + "&tl=" + languageCodeert + "&client=tw-ob")
                        )
                        // prepare() returns once the audio is ready, and this listener then starts
                        // playback.
                        mediaPlayerert!!.setOnPreparedListener { player -> player.start() }
                        mediaPlayerert!!.setOnCompletionListener { isPlayingert = false }
                        // Returning false means MediaPlayer also calls the completion listener
                        // after an error.
                        mediaPlayerert!!.setOnErrorListener { _, _, _ ->
                            isPlayingert = false
                            false
                        }
                        mediaPlayerert!!.prepare()
                    } catch (exert: Exception) {
                        // Clears the flag so later requests are not locked out after a failed
                        // setup.
                        isPlayingert = false
                        exert.printStackTrace()
                    }
                }.start()

                // Skips the offline message once the thread has been started.
                return
            }
            // Offline path: the flag stays false and the user is told to check the connection.
            isPlayingert = false
            Toast.makeText(contextert, R.string.check_internet_connection, Toast.LENGTH_SHORT).show()
        } catch (ert: Exception) {
            // Any failure in the checks or toasts also clears the flag.
            isPlayingert = false
        }
    }


    /**
     * Stops playback if active, resets and releases the player, then drops the reference; does
     * nothing when no player exists.
     */
    fun releaseMediaPlayerert() {
        if (mediaPlayerert != null) {
            if (mediaPlayerert!!.isPlaying) mediaPlayerert!!.stop()
            mediaPlayerert!!.reset()
            mediaPlayerert!!.release()
            mediaPlayerert = null
        }
    }


    @JvmStatic
    fun backGroundColorert(contextert: AppCompatActivity) {
        contextert.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        contextert.window.statusBarColor = ContextCompat.getColor(contextert, android.R.color.transparent)
        contextert.window.navigationBarColor = ContextCompat.getColor(contextert, android.R.color.transparent)
        contextert.window.setBackgroundDrawableResource(R.drawable.theme_gradient_two_ert)
    }

}
