/*
 * Lets the user pick an image from the camera or gallery, crop it, preview it, and read its text
 * on device before passing that text to ErtAllLanTransImg. A tile click checks the camera
 * permission and opens the image chooser. onActivityResult is then called twice: first with the
 * picked URI, which goes to the cropper, and then with the cropped URI, which is loaded into
 * bitmapert and shown. The screen switches between a picker panel and a preview panel. Cancel and
 * back close the preview, or leave for ErtMainActivity when no preview is showing.
 */
package com.jaldetra.fasttrans.activity_ert

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageView
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.text.TextRecognizer
import com.jaldetra.fasttrans.R
import com.jaldetra.fasttrans.fncadsdk_ert.ErtAppManage
import com.jaldetra.fasttrans.other_ert.ErtAppUtils
import com.jaldetra.fasttrans.stpnfncmakads_ert.interfaces_ert.ErtadmobCloseEvent
import com.jaldetra.fasttrans.stpnfncmakads_ert.main_ert.ErtAdsGlobalClassEveryTime
import com.jaldetra.fasttrans.other_ert.beGoneert
import com.jaldetra.fasttrans.other_ert.beVisibleert
import com.jaldetra.fasttrans.other_ert.isVisibleert
import com.jaldetra.fasttrans.stpnfncmakads_ert.utils_ert.ErtCommon
import com.jaldetra.fasttrans.stpnfncmakads_ert.utils_ert.ErtMyPreferenceManager

import dagger.hilt.android.AndroidEntryPoint

import java.io.IOException

import javax.inject.Inject

/**
 * Hilt injects myPreferenceManagerert during super.onCreate, so the field is usable by the time
 * onResume reads the banner id.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class ErttextRecognitioncamera : Hilt_ErttextRecognitioncamera() {
    var sharedpreferencesert: SharedPreferences? = null
    private var mCropImageUriert: Uri? = null
    /**
     * The cropped image that the process button sends to the recognizer. It is set only after a
     * successful crop and reset to null when the preview is dismissed.
     */
    var bitmapert: Bitmap? = null
    private lateinit var imageViewert: ImageView
    private lateinit var processert: Button
    /**
     * Matched in onRequestPermissionsResult to tell this request apart from others.
     */
    private val REQUEST_CODE_PERMISSIONS = 10
    /**
     * Only the camera permission is listed, so the gallery tile also needs it before the chooser
     * opens.
     */
    private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

    /**
     * Supplies the banner ad id in onResume.
     */
    @Inject
    lateinit var myPreferenceManagerert: ErtMyPreferenceManager

    override fun onCreate(savedInstanceStateert: Bundle?) {
        super.onCreate(savedInstanceStateert)

        setContentView(R.layout.activity_text__recognition_camera_ert)
        ErtAppUtils.backGroundColorert(this)


        //region Btn_Click
        sharedpreferencesert = getSharedPreferences("appinfo", AppCompatActivity.MODE_PRIVATE)
        processert = findViewById(R.id.processert)
        imageViewert = findViewById(R.id.imageViewert)

        // Works in two steps. While the preview is visible it returns to the picker and drops the
        // bitmap; otherwise it opens ErtMainActivity and finishes this screen.
        findViewById<Button>(R.id.btnCancelert).setOnClickListener {
            if (findViewById<RelativeLayout>(R.id.rlImageert).isVisibleert()) {
                findViewById<LinearLayout>(R.id.llBottomButtonert).beGoneert()
                findViewById<RelativeLayout>(R.id.rlImageert).beGoneert()
                findViewById<LinearLayout>(R.id.llCameraGalleryMainert).beVisibleert()
                bitmapert = null
            } else {
                val intent = Intent(applicationContext, ErtMainActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
        // Both tiles run the same method; the chooser it opens lets the user pick the source.
        findViewById<RelativeLayout>(R.id.rlCameraert).setOnClickListener {
            onSelectImageClickert(it!!)
        }
        findViewById<RelativeLayout>(R.id.rlGallaryert).setOnClickListener {
            onSelectImageClickert(it!!)
        }


        findViewById<ImageView>(R.id.ivBackert).setOnClickListener {
            val intent = Intent(applicationContext, ErtMainActivity::class.java)
            startActivity(intent)
            finish()

        }

        processert.setOnClickListener {
            // Recognition runs inside the callback given to show_INTERSTIALert, together with the
            // main click counter. Nothing below runs until that callback is invoked.
            ErtAppManage.getInstanceert(this@ErttextRecognitioncamera)
                .show_INTERSTIALert(object : ErtAppManage.MyCallback {
                    override fun callbackCallert() {
                        val textRecognizer =
                            TextRecognizer.Builder(applicationContext).build()

                        // If the recognizer is not operational, only a toast is shown and the
                        // screen stays open. The recognizer is still released at the end.
                        if (!textRecognizer.isOperational) {
                            Toast.makeText(applicationContext, "/:", Toast.LENGTH_SHORT).show()
                        } else {
                            val frame = Frame.Builder().setBitmap(bitmapert!!).build()
                            val textBlockSparseArray = textRecognizer.detect(frame)
                            val recognizedTextert = StringBuilder()
                            // Each block is followed by a newline, including the last one. Blocks
                            // "Hello" and "World" give "Hello\nWorld\n", and no blocks give an
                            // empty string.
                            for (i in 0 until textBlockSparseArray.size()) {
                                val textBlock = textBlockSparseArray.valueAt(i)
                                recognizedTextert.append(textBlock.value)
                                recognizedTextert.append("\n")
                            }
                            val intent =
                                Intent(applicationContext, ErtAllLanTransImg::class.java)
                            // The target screen reads the recognized text under the key "val".
                            intent.putExtra("val", recognizedTextert.toString())
                            startActivity(intent)
                            finish()
                        }
                        // Runs after both branches so the detector is freed whether or not
                        // detection ran.
                        textRecognizer.release()
                    }
                }, ErtAppManage.app_mainClickCntSwAdert)
        }
        //end region
    }

    fun onSelectImageClickert(viewert: View) {
        // Below Android M, permissions are granted at install, so this check passes and no runtime
        // request is needed.
        if (allPermissionsGranted()) {
            CropImage.startPickImageActivity(this@ErttextRecognitioncamera)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS)
            }
        }
    }

    override fun onActivityResult(requestCodeert: Int, resultCodeert: Int, dataert: Intent?) {
        super.onActivityResult(requestCodeert, resultCodeert, dataert)
        // The picked image's URI goes to the cropper instead of being loaded directly.
        if (requestCodeert == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCodeert == Activity.RESULT_OK) {
            // Turns the chooser result, whether camera or gallery, into a single URI for the
            // cropper.
            val imageUri = CropImage.getPickImageResultUri(this, dataert)
            startCropImageActivityert(imageUri)
        }
        // Only the cropped image is loaded into the bitmap
        var imageUriert: Uri? = null
        if (requestCodeert == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Unpacks the cropper's result. A successful crop gives the URI of the cropped file; a
            // failed one gives the error.
            val resultert = CropImage.getActivityResult(dataert)
            if (resultCodeert == Activity.RESULT_OK) {
                imageUriert = resultert!!.uri
                // Shows the preview panel and hides the picker, the reverse of what cancel and
                // back do.
                imageViewert.setImageURI(resultert.uri)
                findViewById<LinearLayout>(R.id.llBottomButtonert).beVisibleert()
                findViewById<RelativeLayout>(R.id.rlImageert).beVisibleert()
                findViewById<LinearLayout>(R.id.llCameraGalleryMainert).beGoneert()


            } else if (resultCodeert == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // On failure the picker panel is shown again, but bitmapert is not changed here.
                Toast.makeText(this, "Cropping failed: " + resultert!!.error, Toast.LENGTH_LONG).show()
                findViewById<LinearLayout>(R.id.llBottomButtonert).beGoneert()
                findViewById<RelativeLayout>(R.id.rlImageert).beGoneert()
                findViewById<LinearLayout>(R.id.llCameraGalleryMainert).beVisibleert()

            } }
        try {
            // Runs for every result. imageUriert is non-null only after a successful crop, so only
            // that case loads a new bitmap.
            if (imageUriert != null) {
                bitmapert = MediaStore.Images.Media.getBitmap(contentResolver, imageUriert)
            }
            // The process button is enabled only while a bitmap is held. Coming back from the
            // chooser step leaves it as it was.
            processert.isEnabled = bitmapert != null
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // The result is checked again rather than reading grantResults, so a grant made in any
            // way is accepted.
            if (allPermissionsGranted()) {
                CropImage.startPickImageActivity(this@ErttextRecognitioncamera)
            } else {
                // After a denial, the app's system settings page opens so the user can grant the
                // camera permission there.
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:com.jaldetra.fasttrans")
                    )
                )
                Toast.makeText(this, "Allow Permissions First.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun allPermissionsGranted(): Boolean {
        // Returns false at the first permission that is not granted; true means every listed
        // permission is held.
        for (permissionert in REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permissionert)
                != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    private fun startCropImageActivityert(imageUriert: Uri) {
        // Its result comes back to onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(imageUriert)
            .setGuidelines(CropImageView.Guidelines.ON)
            .setMultiTouchEnabled(true)
            .start(this)
    }
    /**
     * Mirrors the cancel button so that system back follows the same two steps.
     */
    override fun onBackPressed() {
        if (findViewById<RelativeLayout>(R.id.rlImageert).isVisibleert()) {
            findViewById<LinearLayout>(R.id.llBottomButtonert).beGoneert()
            findViewById<RelativeLayout>(R.id.rlImageert).beGoneert()
            findViewById<LinearLayout>(R.id.llCameraGalleryMainert).beVisibleert()
            bitmapert = null
        } else {
            startActivity(Intent(applicationContext, ErtMainActivity::class.java))
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // The banner is requested again on every resume, including the return from the chooser and
        // the cropper. Both ad callbacks do nothing.
        ErtAdsGlobalClassEveryTime().showBannerAdert(
            this, object : ErtadmobCloseEvent {
                override fun setAdmobCloseEventert() {

                }

                override fun setSuccessert() {

                }

            }, myPreferenceManagerert.gBannerIDert, findViewById(R.id.adViewert)
        )

        // Runs after the banner request on each resume.
        ErtCommon.setUpadDialogert(this)
    }
}
