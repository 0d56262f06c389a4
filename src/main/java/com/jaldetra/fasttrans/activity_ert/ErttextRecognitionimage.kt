/*
 * Lets the user pick an image, crop it, and read its text on the device with the Play Services
 * vision TextRecognizer, then hands the text to ErtAllLanTransImg. The gallery button opens the
 * CropImage picker, and the picker result reaches onActivityResult. If read permission is needed,
 * the picked URI waits in mCropImageUriert until onRequestPermissionsResult starts the crop. A
 * successful crop loads bitmapert, enables the process button and sets its click handler, which
 * runs recognition on that bitmap. Back, from the icon or the system key, opens ErtMainActivity
 * and finishes this screen, and onResume shows a banner ad.
 */
package com.jaldetra.fasttrans.activity_ert

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.SparseArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast

import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageView
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.text.TextBlock
import com.google.android.gms.vision.text.TextRecognizer
import com.jaldetra.fasttrans.R
import com.jaldetra.fasttrans.other_ert.ErtAppUtils
import com.jaldetra.fasttrans.stpnfncmakads_ert.interfaces_ert.ErtadmobCloseEvent
import com.jaldetra.fasttrans.stpnfncmakads_ert.main_ert.ErtAdsGlobalClassEveryTime
import com.jaldetra.fasttrans.stpnfncmakads_ert.utils_ert.ErtCommon
import com.jaldetra.fasttrans.stpnfncmakads_ert.utils_ert.ErtMyPreferenceManager

import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

import java.io.IOException

import javax.inject.Inject

/**
 * Hilt generates the Hilt_ErttextRecognitionimage superclass, and injection happens during
 * super.onCreate, so myPreferenceManagerert is ready by onResume.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class ErttextRecognitionimage : Hilt_ErttextRecognitionimage() {
    private var imageViewert: ImageView? = null
    private var processert: Button? = null

    var sharedpreferencesert: SharedPreferences? = null
    /**
     * Persists across activity results and is replaced only by a successful crop, so a later
     * failed crop leaves the earlier bitmap in place.
     */
    private var bitmapert: Bitmap? = null
    /**
     * Holds the picked image while the permission request is pending; onRequestPermissionsResult
     * checks it for null before cropping.
     */
    private var mCropImageUriert: Uri? = null

    @Inject
    lateinit var myPreferenceManagerert: ErtMyPreferenceManager

    override fun onCreate(savedInstanceStateert: Bundle?) {
        super.onCreate(savedInstanceStateert)
        setContentView(R.layout.activity_text__recognition_image_ert)
        ErtAppUtils.backGroundColorert(this)
        sharedpreferencesert = getSharedPreferences("appinfo", MODE_PRIVATE)

        val bSelectImageert = findViewById<Button>(R.id.galleryert)
        processert = findViewById<Button>(R.id.processert)
        imageViewert = findViewById<ImageView>(R.id.imageViewert)
        bSelectImageert.setOnClickListener { view -> onSelectImageClickert(view) }
        findViewById<ImageView>(R.id.ivBackert).setOnClickListener {
            var intent: Intent
            intent = Intent(applicationContext, ErtMainActivity::class.java)
            startActivity(intent)
            finish()
        }


    }

    private fun onSelectImageClickert(viewert: View) {
        CropImage.startPickImageActivity(this)
    }

    override fun onActivityResult(
        requestCodeert: Int, resultCodeert: Int, dataert: Intent?
    ) {
        super.onActivityResult(requestCodeert, resultCodeert, dataert)
        // The crop step only starts after a successful pick.
        if (requestCodeert == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCodeert == RESULT_OK) {
            val imageUriert = CropImage.getPickImageResultUri(this, dataert)
            if (CropImage.isReadExternalStoragePermissionsRequired(
                    this, imageUriert
                )
            ) {
                mCropImageUriert = imageUriert
                // Request code 0 is never checked later; the permission callback relies on
                // mCropImageUriert instead.
                requestPermissions(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    0
                )
            } else {
                startCropImageActivityert(imageUriert)
            }
        }
        // Only a successfully cropped image is loaded as bitmap
        var croppedUriert: Uri? = null
        // The crop library returns its result with this request code whether the crop succeeded,
        // failed or was cancelled.
        if (requestCodeert == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val resultert = CropImage.getActivityResult(dataert)
            if (resultCodeert == RESULT_OK) {
                croppedUriert = resultert!!.getUri()
                imageViewert!!.setImageURI(resultert.getUri())
            } else if (resultCodeert == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(
                    this,
                    "Cropping failed: " + resultert!!.error,
                    Toast.LENGTH_LONG
                ).show()
            }
        }


        // This block runs after every activity result, including the picker result, where
        // croppedUriert is null and bitmapert keeps its previous value.
        try {
            if (croppedUriert != null) bitmapert = MediaStore.Images.Media.getBitmap(
                this.contentResolver, croppedUriert
            )


            // The process button stays disabled until some crop has produced a bitmap.
            processert!!.setEnabled(bitmapert != null)

            // Each pass sets the listener again, replacing the old one, and bitmapert is read when
            // the button is clicked, not when the listener is set.
            processert!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // A new recognizer is built on each click and released further down on both
                    // branches.
                    val textRecognizer: TextRecognizer = TextRecognizer.Builder(applicationContext).build()
                    // When the recognizer is not operational, only a toast appears and the screen
                    // stays open.
                    if (!textRecognizer.isOperational) {
                        Toast.makeText(applicationContext, "/:", Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        val frame: Frame = Frame.Builder().setBitmap(bitmapert).build()
                        val textBlocksert: SparseArray<TextBlock> = textRecognizer.detect(frame)
                        val strBuilder = StringBuilder()
                        // Blocks are joined in SparseArray index order, each followed by a
                        // newline; two blocks "Hello" and "World" give "Hello\nWorld\n", and no
                        // blocks give an empty string that is still passed on.
                        for (i in 0 until textBlocksert.size()) {
                            val textBlockert: TextBlock = textBlocksert.valueAt(i)
                            strBuilder.append(textBlockert.value)
                            strBuilder.append("\n")
                        }
                        val intent = Intent(applicationContext, ErtAllLanTransImg::class.java)
                        // The next screen reads the recognized text from the "val" extra.
                        intent.putExtra("val", strBuilder.toString())
                        startActivity(intent)
                        finish()


                    }
                    textRecognizer.release()
                }
            })


        } catch (e: IOException) {
            // When getBitmap throws, the lines that set the button's enabled state and listener
            // are skipped, so the button keeps its earlier state.
            e.printStackTrace()
        }
    }


    override fun onRequestPermissionsResult(
        requestCodeert: Int, permissionsert: Array<String>, grantResultsert: IntArray
    ) {
        super.onRequestPermissionsResult(requestCodeert, permissionsert, grantResultsert)
        // Only the first result is checked, because a single permission was requested; a denial or
        // an empty result shows the cancel toast.
        if (mCropImageUriert != null && grantResultsert.size > 0 && grantResultsert[0] == PackageManager.PERMISSION_GRANTED) {
            startCropImageActivityert(mCropImageUriert!!)
        } else {
            Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Start crop image activity for the given image.
     */
    private fun startCropImageActivityert(imageUriert: Uri) {
        CropImage.activity(imageUriert).setGuidelines(CropImageView.Guidelines.ON)
            .setMultiTouchEnabled(true)
            .start(this)

    }

    /**
     * Back does not call super; it always starts a fresh ErtMainActivity and finishes this one.
     */
    override fun onBackPressed() {
        var intent: Intent
        intent = Intent(applicationContext, ErtMainActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // The banner is requested on every resume, using the banner ID from the injected
        // preference manager; the callbacks add no behaviour of their own.
        ErtAdsGlobalClassEveryTime().showBannerAdert(this,object: ErtadmobCloseEvent {
            override fun setSuccessert() {
            }

            override fun setFailedert() {
                super.setFailedert()
            }

            override fun setAdmobCloseEventert() {
            }

        },myPreferenceManagerert.gBannerIDert,findViewById(R.id.adViewert))
        ErtCommon.setUpadDialogert(this)
    }
}
