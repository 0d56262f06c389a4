/*
 * Builds the home screen: a grid of tiles plus an end-edge drawer menu, each leading to another
 * activity of the app. Every tile and most drawer entries follow one path. They hand the click to
 * ErtAdsGlobalClassEveryTime.showIntrestrialAdsert with the id from
 * ErtMyPreferenceManager.fIdert(), and start the target activity only inside the
 * setAdmobCloseEventert callback, so whether and when navigation happens depends on that callback
 * being invoked. onCreate must run first: it creates the shared ad object, wires every listener
 * and posts the tile sizing. onResume then fills adViewert from the Hilt-injected preference
 * manager. Back press uses the same ad step before opening the exit screen.
 */
package com.jaldetra.fasttrans.activity_ert

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.google.android.material.navigation.NavigationView
import com.jaldetra.fasttrans.R
import com.jaldetra.fasttrans.country_ert.ErtCountryMainActivity
import com.jaldetra.fasttrans.dictionary_ert.ErtHomeActivity
import com.jaldetra.fasttrans.magic_ert.ErtUtils
import com.jaldetra.fasttrans.other_ert.ErtAppUtils
import com.jaldetra.fasttrans.stpnfncmakads_ert.interfaces_ert.ErtadmobCloseEvent
import com.jaldetra.fasttrans.stpnfncmakads_ert.main_ert.ErtAdsGlobalClassEveryTime
import com.jaldetra.fasttrans.stpnfncmakads_ert.stpnactivity_ert.ErtExitKDLActivity
import com.jaldetra.fasttrans.stpnfncmakads_ert.utils_ert.ErtCommon
import com.jaldetra.fasttrans.stpnfncmakads_ert.utils_ert.ErtMyPreferenceManager

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Hilt injects myPreferenceManagerert during super.onCreate, so the injected field is
 * ready by the time onResume reads the banner id.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class ErtMainActivity : Hilt_ErtMainActivity() , NavigationView.OnNavigationItemSelectedListener{

    /**
     * Tile containers looked up in onCreate; the click listeners and the posted sizing code look
     * the same views up again by id rather than reading these fields.
     */
    private lateinit var rlDictionaryImageert: LinearLayout

    private lateinit var rlTranslatorImageert: LinearLayout
    private lateinit var btnSpeechert: LinearLayout
    private lateinit var voiceCalert: LinearLayout
    private lateinit var cameraTransert: LinearLayout
    private lateinit var photoTransert: LinearLayout

    @Inject
    lateinit var myPreferenceManagerert: ErtMyPreferenceManager

    /**
     * Handle to the private "appinfo" preferences file, opened in onCreate; it stays null until
     * then.
     */
    var sharedpreferencesert: SharedPreferences? = null

    /**
     * Single ad helper shared by every tile, drawer item and back press. It is created before any
     * listener is attached, so the safe calls below only skip their work if this is somehow
     * cleared.
     */
    var admobObjEverySTEDert: ErtAdsGlobalClassEveryTime? = null


    /**
     * Order matters here: super.onCreate performs Hilt injection, setContentView must precede
     * every findViewById, and the ad object must exist before a click can reach it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)

        admobObjEverySTEDert = ErtAdsGlobalClassEveryTime()
        setContentView(R.layout.activity_main_new_ert)
        ErtAppUtils.backGroundColorert(this)

        val navigationViewert: NavigationView = findViewById<NavigationView>(R.id.nav_viewert)
        // Routes drawer item taps to onNavigationItemSelected below.
        navigationViewert.setNavigationItemSelectedListener(this)

        // MODE_PRIVATE limits the file to this app; the same name always returns the same backing
        // file.
        sharedpreferencesert = getSharedPreferences("appinfo",
            AppCompatActivity.MODE_PRIVATE)

        rlDictionaryImageert = findViewById<LinearLayout>(R.id.home_rel_Dictionary_imglayoutert)

        rlTranslatorImageert = findViewById<LinearLayout>(R.id.home_rel_translator_imglayoutert)

        btnSpeechert = findViewById<LinearLayout>(R.id.btn_speech_to_textert)

        voiceCalert=findViewById<LinearLayout>(R.id.voice_calert)

        cameraTransert=findViewById<LinearLayout>(R.id.camera_transert)

        photoTransert=findViewById<LinearLayout>(R.id.photo_transert)
        // Translator tile. The pop-up animation plays at once, while ErtAllLanguageTrans opens
        // only when the ad helper reports its close event, possibly after an ad is shown.
        findViewById<LinearLayout>(R.id.home_rel_translator_imglayoutert).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {



                ErtUtils.getInstanceert().
                animationPopUpert(findViewById<LinearLayout>(R.id.home_rel_translator_imglayoutert))

                // The third argument is a fresh ErtMyPreferenceManager built per click instead of
                // the injected one, so the id is read at click time.
                admobObjEverySTEDert?.showIntrestrialAdsert(this@ErtMainActivity,
                    object : ErtadmobCloseEvent {
                        override fun setAdmobCloseEventert() {

                            val intent = Intent(applicationContext, ErtAllLanguageTrans::class.java)
                            startActivity(intent)

                            // Must follow startActivity to replace the default transition of that
                            // launch with a fade.
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)

                        }
                    }, ErtMyPreferenceManager(this@ErtMainActivity).fIdert())
            }
        })

        // Dictionary tile; same ad-then-navigate pattern, target ErtAllDictonaryActivity.
        findViewById<LinearLayout>(R.id.home_rel_Dictionary_imglayoutert).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ErtUtils.getInstanceert().
                animationPopUpert(findViewById<LinearLayout>(R.id.home_rel_Dictionary_imglayoutert))

                admobObjEverySTEDert?.showIntrestrialAdsert(this@ErtMainActivity,
                    object : ErtadmobCloseEvent {
                        override fun setAdmobCloseEventert() {

                            val intent = Intent(applicationContext, ErtAllDictonaryActivity::class.java)
                            startActivity(intent)

                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                        }
                    }, ErtMyPreferenceManager(this@ErtMainActivity).fIdert())

            }
        })

        // Speech tile; same pattern, target ErtVoiceTypeingActivityNew, also reachable from the
        // nav_speech_to_text drawer entry.
        findViewById<LinearLayout>(R.id.btn_speech_to_textert).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                ErtUtils.getInstanceert().animationPopUpert(
                    findViewById<LinearLayout>(R.id.btn_speech_to_textert))

                admobObjEverySTEDert?.showIntrestrialAdsert(this@ErtMainActivity,
                    object : ErtadmobCloseEvent {
                        override fun setAdmobCloseEventert() {

                            val intent = Intent(applicationContext, ErtVoiceTypeingActivityNew::class.java)
                            startActivity(intent)

                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                        }
                    }, ErtMyPreferenceManager(this@ErtMainActivity).fIdert())
            }
        })

        // Voice calculator tile; same pattern, target ErtVoiceCalculatorActivity.
        findViewById<LinearLayout>(R.id.voice_calert).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ErtUtils.getInstanceert().animationPopUpert(
                    findViewById<LinearLayout>(R.id.voice_calert))

                admobObjEverySTEDert?.showIntrestrialAdsert(this@ErtMainActivity,
                    object : ErtadmobCloseEvent {
                        override fun setAdmobCloseEventert() {

                            val intent = Intent(applicationContext, ErtVoiceCalculatorActivity::class.java)
                            startActivity(intent)

                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                        }
                    }, ErtMyPreferenceManager(this@ErtMainActivity).fIdert())

            }
        })


        // camera_transert tile opens ErtCameraGalleryTransActivity, the same screen as the
        // nav_live_camera_trans drawer entry.
        findViewById<LinearLayout>(R.id.camera_transert).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ErtUtils.getInstanceert().animationPopUpert(
                    findViewById<LinearLayout>(R.id.camera_transert))


                admobObjEverySTEDert?.showIntrestrialAdsert(this@ErtMainActivity,
                    object : ErtadmobCloseEvent {
                        override fun setAdmobCloseEventert() {

                            val intent = Intent(applicationContext, ErtCameraGalleryTransActivity::class.java)
                            startActivity(intent)

                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                        }
                    }, ErtMyPreferenceManager(this@ErtMainActivity).fIdert())

            }
        })


        // photo_transert tile opens ErttextRecognitioncamera, as both camera and photo drawer
        // entries do.
        findViewById<LinearLayout>(R.id.photo_transert).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ErtUtils.getInstanceert().animationPopUpert(
                    findViewById<LinearLayout>(R.id.photo_transert))

                admobObjEverySTEDert?.showIntrestrialAdsert(this@ErtMainActivity,
                    object : ErtadmobCloseEvent {
                        override fun setAdmobCloseEventert() {

                            val intent = Intent(applicationContext, ErttextRecognitioncamera::class.java)
                            startActivity(intent)

                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                        }
                    }, ErtMyPreferenceManager(this@ErtMainActivity).fIdert())

            }
        })


        // Country tile opens ErtCountryMainActivity, which the drawer lists as
        // nav_currency_conveter.
        findViewById<LinearLayout>(R.id.btnCountryDetailert).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {


                ErtUtils.getInstanceert().animationPopUpert(findViewById<LinearLayout>(R.id.btnCountryDetailert))


                admobObjEverySTEDert?.showIntrestrialAdsert(this@ErtMainActivity,
                    object : ErtadmobCloseEvent {
                        override fun setAdmobCloseEventert() {

                            val intent = Intent(applicationContext, ErtCountryMainActivity::class.java)
                            startActivity(intent)


                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                        }
                    }, ErtMyPreferenceManager(this@ErtMainActivity).fIdert())

            }
        })

        // Opens ErtHomeActivity, a target that no drawer branch in onNavigationItemSelected opens.
        findViewById<LinearLayout>(R.id.llTestert).setOnClickListener {
            ErtUtils.getInstanceert().animationPopUpert(findViewById<LinearLayout>(R.id.llTestert))
            admobObjEverySTEDert?.showIntrestrialAdsert(this@ErtMainActivity, object : ErtadmobCloseEvent {
                override fun setAdmobCloseEventert() {
                    startActivity(Intent(applicationContext, ErtHomeActivity::class.java))
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                }
            }, ErtMyPreferenceManager(this@ErtMainActivity).fIdert())
        }

        // Posted to the view's queue, so the resizing runs after onCreate returns and the layout
        // has been attached. The ErtAppUtils helpers then compute params from the live activity
        // and view.
        findViewById<LinearLayout>(R.id.llMainert).post(object : Runnable {
            public override fun run() {
                findViewById<LinearLayout>(R.id.llMainert).
                setLayoutParams(ErtAppUtils.parmasMainLayoutert(this@ErtMainActivity,
                    findViewById<LinearLayout>(R.id.llMainert)))



                // Tiles come in pairs: each Right helper call is followed by a Left one
                // (translator/dictionary via the FirstTwo variants, then camera/photo,
                // speech/voice, country/test). Swapping a tile's position means swapping its
                // helper too.
                findViewById<LinearLayout>(R.id.home_rel_translator_imglayoutert).
                setLayoutParams(ErtAppUtils.parmasFirstTwoRightert(this@ErtMainActivity,
                    findViewById<LinearLayout>(R.id.home_rel_translator_imglayoutert)))



                findViewById<LinearLayout>(R.id.home_rel_Dictionary_imglayoutert).
                setLayoutParams(ErtAppUtils.parmasFirstTwoLeftert(this@ErtMainActivity,
                    findViewById<LinearLayout>(R.id.home_rel_Dictionary_imglayoutert)))

                findViewById<LinearLayout>(R.id.camera_transert).
                setLayoutParams(ErtAppUtils.parmasRightert(this@ErtMainActivity,
                    findViewById<LinearLayout>(R.id.camera_transert)))


                findViewById<LinearLayout>(R.id.photo_transert).
                setLayoutParams(ErtAppUtils.parmasLeftert(this@ErtMainActivity,
                    findViewById<LinearLayout>(R.id.photo_transert)))


                findViewById<LinearLayout>(R.id.btn_speech_to_textert).
                setLayoutParams(ErtAppUtils.parmasRightert(this@ErtMainActivity,
                    findViewById<LinearLayout>(R.id.btn_speech_to_textert)))



                findViewById<LinearLayout>(R.id.voice_calert).
                setLayoutParams(ErtAppUtils.parmasLeftert(this@ErtMainActivity,
                    findViewById<LinearLayout>(R.id.voice_calert)))


                findViewById<LinearLayout>(R.id.btnCountryDetailert).
                setLayoutParams(ErtAppUtils.parmasRightert(this@ErtMainActivity,
                    findViewById<LinearLayout>(R.id.btnCountryDetailert)))


                findViewById<LinearLayout>(R.id.llTestert).
                setLayoutParams(ErtAppUtils.parmasLeftert(this@ErtMainActivity,
                    findViewById<LinearLayout>(R.id.llTestert)))
            }
        })
        // Menu icon toggles the drawer instead of only opening it.
        findViewById<ImageView>(R.id.ivMenuert).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onDClickert()
            }

        })
    }

    // Returns the display size as "{width,height}"
    private fun getScreenResolutionert(contextert: Context): String {
        // defaultDisplay and getMetrics report the display size available to apps. On newer
        // platform versions this can exclude system decorations.
        val windowManagerert = contextert.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val defaultDisplay = windowManagerert.defaultDisplay
        val metrics = DisplayMetrics()
        defaultDisplay.getMetrics(metrics)
        // For a 1080 by 2340 display this returns "{1080,2340}".
        return "{" + metrics.widthPixels + "," + metrics.heightPixels + "}"
    }


    /**
     * Uses the END edge, so the drawer slides in from the right in left-to-right locales and from
     * the left in right-to-left ones.
     */
    private fun onDClickert() {
        // The !! throws if the layout has no drawer_layoutert. It is looked up again on each
        // branch rather than cached.
        if (findViewById<DrawerLayout>(R.id.drawer_layoutert)!!.isDrawerOpen(GravityCompat.END)) {
            findViewById<DrawerLayout>(R.id.drawer_layoutert)!!.closeDrawer(
                GravityCompat.END)
        } else {
            findViewById<DrawerLayout>(R.id.drawer_layoutert)!!.openDrawer(
                GravityCompat.END)
        }
    }

    /**
     * Any item, including ids matched by no branch, falls through to closing the drawer and
     * returning true, which keeps the item shown as selected.
     */
    override fun onNavigationItemSelected(itemert: MenuItem): Boolean {

        when (itemert.itemId) {
            R.id.nav_share -> {
                // A title-less dialog must request FEATURE_NO_TITLE before setContentView,
                // otherwise the framework throws.
                val shareDialog = Dialog(this)
                shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

                shareDialog.setContentView(R.layout.share_dialog_ert)
                shareDialog.setCanceledOnTouchOutside(true)
                shareDialog.setCancelable(true)
                shareDialog.show()

                // These views are found only after show(), once the dialog's content view has been
                // set; a missing id would fail on the non-null TextView type.
                val shareNow: TextView = shareDialog.findViewById<TextView>(R.id.share_nowert)
                val shareLater: TextView = shareDialog.findViewById<TextView>(R.id.share_laterert)

                // ACTION_SEND with text/plain lets the user pick any app that accepts shared text;
                // the message embeds this app's own packageName.
                shareNow.setOnClickListener {
                    val shareIntent = Intent()
                    shareIntent.setAction(Intent.ACTION_SEND)
                    shareIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        "Hey check out this cool app at: https://play.google.com/store/apps/details?id=" + packageName,
                    )
                    shareIntent.setType("text/plain")
                    startActivity(shareIntent)

                    // cancel() also dismisses, but it first runs any cancel listener, whereas the
                    // later button below dismisses directly.
                    shareDialog.cancel()
                }

                shareLater.setOnClickListener { shareDialog.dismiss() }
            }

            R.id.nav_rate -> {

                // Same dialog setup as the share dialog, using the rating layout.
                val rateDialog = Dialog(this)
                rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

                rateDialog.setContentView(R.layout.rating_dialog_ert)
                rateDialog.setCanceledOnTouchOutside(true)
                rateDialog.setCancelable(true)
                rateDialog.show()

                val rateNow: TextView = rateDialog.findViewById<TextView>(R.id.rate_nowert)
                val rateLater: TextView = rateDialog.findViewById<TextView>(R.id.rate_laterert)

                // ACTION_VIEW on the store details URL for packageName opens whichever app handles
                // that link.
                rateNow.setOnClickListener {
                    val rateIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
                    )
                    startActivity(rateIntent)
                    rateDialog.cancel()
                }

                rateLater.setOnClickListener { rateDialog.dismiss() }
            }
            R.id.nav_privacy_policy -> {

                // Any exception, including a failed parse or no app able to view the URI, is
                // swallowed, so the tap then only closes the drawer.
                try {
                       val privacyPolicyert: String? = ErtMyPreferenceManager(this).privacyPolicyert
                       val intent = Intent(Intent.ACTION_VIEW)
                       // The URL is whatever string ErtMyPreferenceManager.privacyPolicyert
                       // currently holds.
                       intent.data = Uri.parse(privacyPolicyert)
                       startActivity(intent)
                   } catch (e: Exception) {

                   }


               }
                R.id.nav_moreapp -> {
                    // Only ActivityNotFoundException is caught here; any other exception from
                    // building or starting the intent reaches the caller.
                    try {

                        val moreAppsIntentert = Intent(
                            Intent.ACTION_VIEW, Uri.parse(ErtMyPreferenceManager(this).moreAppsert)
                        )
                        startActivity(moreAppsIntentert)
                    } catch (e: android.content.ActivityNotFoundException) {

                    }

            }
            // The drawer feature entries repeat the tile pattern with the same ad id source, but
            // they call without the pop-up animation.
            R.id.nav_translate -> {

                admobObjEverySTEDert?.showIntrestrialAdsert(this, object : ErtadmobCloseEvent {
                    override fun setAdmobCloseEventert() {

                        val intent = Intent(applicationContext, ErtAllLanguageTrans::class.java)
                        startActivity(intent)

                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                    }
                }, ErtMyPreferenceManager(this).fIdert())


            }

            R.id.nav_dictionary -> {

                admobObjEverySTEDert?.showIntrestrialAdsert(this, object : ErtadmobCloseEvent {
                    override fun setAdmobCloseEventert() {

                        val intent = Intent(applicationContext, ErtAllDictonaryActivity::class.java)
                        startActivity(intent)

                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                    }
                }, ErtMyPreferenceManager(this).fIdert())

            }

            R.id.nav_speech_to_text -> {



                admobObjEverySTEDert?.showIntrestrialAdsert(this, object : ErtadmobCloseEvent {
                    override fun setAdmobCloseEventert() {

                        val intent = Intent(applicationContext, ErtVoiceTypeingActivityNew::class.java)
                        startActivity(intent)

                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                    }
                }, ErtMyPreferenceManager(this).fIdert())


            }

            // Voice calculator entry mirrors the voice_calert tile.
            R.id.nav_voice_calculator -> {


                admobObjEverySTEDert?.showIntrestrialAdsert(this, object : ErtadmobCloseEvent {
                    override fun setAdmobCloseEventert() {

                        val intent = Intent(applicationContext, ErtVoiceCalculatorActivity::class.java)
                        startActivity(intent)

                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                    }
                }, ErtMyPreferenceManager(this).fIdert())
            }

            // Both nav_camera_trans and nav_photo_trans open ErttextRecognitioncamera. Only
            // nav_live_camera_trans opens ErtCameraGalleryTransActivity, which is the screen behind
            // the home camera_transert tile.
            R.id.nav_camera_trans -> {





                admobObjEverySTEDert?.showIntrestrialAdsert(this, object : ErtadmobCloseEvent {
                    override fun setAdmobCloseEventert() {

                        val intent = Intent(applicationContext, ErttextRecognitioncamera::class.java)
                        startActivity(intent)

                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                    }
                }, ErtMyPreferenceManager(this).fIdert())

            }
            R.id.nav_photo_trans -> {




                admobObjEverySTEDert?.showIntrestrialAdsert(this, object : ErtadmobCloseEvent {
                    override fun setAdmobCloseEventert() {

                        val intent = Intent(applicationContext, ErttextRecognitioncamera::class.java)
                        startActivity(intent)

                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                    }
                }, ErtMyPreferenceManager(this).fIdert())

            }
                // The only drawer entry leading to ErtCameraGalleryTransActivity.
                R.id.nav_live_camera_trans -> {



                    admobObjEverySTEDert?.showIntrestrialAdsert(this, object : ErtadmobCloseEvent {
                        override fun setAdmobCloseEventert() {

                            val intent = Intent(applicationContext, ErtCameraGalleryTransActivity::class.java)
                            startActivity(intent)

                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                        }
                    }, ErtMyPreferenceManager(this).fIdert())

                }

                // Despite its id, this entry opens ErtCountryMainActivity, like the
                // btnCountryDetailert tile.
                R.id.nav_currency_conveter -> {


                    admobObjEverySTEDert?.showIntrestrialAdsert(this, object : ErtadmobCloseEvent {
                        override fun setAdmobCloseEventert() {

                            val intent = Intent(applicationContext, ErtCountryMainActivity::class.java)
                            startActivity(intent)

                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                        }
                    }, ErtMyPreferenceManager(this).fIdert())




                }


        }



        // The drawer closes immediately, even while the ad step is still pending or a dialog is
        // showing.
        findViewById<DrawerLayout>(R.id.drawer_layoutert)!!.closeDrawer(GravityCompat.END)

        return true

    }

    /**
     * Runs on every return to this screen, so the banner request and ErtCommon.setUpadDialogert
     * repeat each time, not just once.
     */
    override fun onResume() {
        super.onResume()
        // A new ErtAdsGlobalClassEveryTime is created for the banner instead of reusing
        // admobObjEverySTEDert. Both callbacks are empty, so nothing here reacts to the banner's
        // outcome.
        ErtAdsGlobalClassEveryTime().showBannerAdert(this,object : ErtadmobCloseEvent {
            override fun setAdmobCloseEventert() {
            }
            override fun setSuccessert() {
            }
            },
            myPreferenceManagerert.gBannerIDert,
            findViewById(R.id.adViewert))

        // Called after the banner request, with the activity as its only argument.
        ErtCommon.setUpadDialogert ( this)

    }
   /**
    * super.onBackPressed is not called, so this activity never finishes from the back press
    * itself; leaving depends on the close callback running.
    */
   override fun onBackPressed() {
        // Back follows the same ad step as navigation, using the id from fIdert().
        admobObjEverySTEDert?.showIntrestrialAdsert(this, object : ErtadmobCloseEvent {
            override fun setAdmobCloseEventert() {
                val intent = Intent(this@ErtMainActivity, ErtExitKDLActivity::class.java)
                startActivity(intent)
                // Called after starting the exit screen. It finishes this activity and any below
                // it in the task that share its affinity, so back from the exit screen cannot
                // return here.
                finishAffinity()
            }
        }, ErtMyPreferenceManager(this@ErtMainActivity).fIdert())
    }
}
