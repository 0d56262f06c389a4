/*
 * Runs the photo text-recognition flow in Robolectric with native graphics, so a PNG drawn here
 * decodes and can be read by OCR. The MediaStore shadow decodes the picked file instead of
 * returning a blank bitmap. Each test starts a gallery or camera screen, answers its pick request
 * with the file and runs the cropper activity from the crop intent. The cropper's result is handed
 * back before process is tapped, and the test checks the "val" extra given to ErtAllLanTransImg.
 * Other tests cover the camera permission, the settings page after a refusal, cancel and back, and
 * crops that never succeed.
 */
package com.jaldetra.fasttrans.photo_ert

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import com.canhub.cropper.CropImageActivity
import com.jaldetra.fasttrans.ErtTestSupport
import com.jaldetra.fasttrans.R
import com.jaldetra.fasttrans.activity_ert.ErtAllLanTransImg
import com.jaldetra.fasttrans.activity_ert.ErtCameraGalleryTransActivity
import com.jaldetra.fasttrans.activity_ert.ErtMainActivity
import com.jaldetra.fasttrans.activity_ert.ErttextRecognitioncamera
import com.jaldetra.fasttrans.activity_ert.ErttextRecognitionimage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream

/** Text from a photo: the chooser, the gallery and camera screens, pick, crop, OCR. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ErtTextRecognitionTest.ShadowImagesMediaert::class])
class ErtTextRecognitionTest {
    /** Robolectric's MediaStore hands back a blank bitmap: decode the real image instead. */
    @Implements(MediaStore.Images.Media::class)
    class ShadowImagesMediaert {
        companion object {
            @JvmStatic
            @Implementation
            fun getBitmap(cr: ContentResolver, url: Uri): Bitmap =
                cr.openInputStream(url)!!.use { BitmapFactory.decodeStream(it) }
        }
    }

    private val appert = RuntimeEnvironment.getApplication()

    /** A PNG file with "HELLO WORLD" printed big in black on white. */
    private fun helloPngert(): File {
        // Large black text on a plain white background, so recognition has a clear image to read.
        val bitmap = Bitmap.createBitmap(900, 220, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        canvas.drawText("HELLO WORLD", 40f, 150f,
            Paint().apply { color = Color.BLACK; textSize = 100f; isAntiAlias = true })
        val file = File(appert.cacheDir, "hello.png")
        // PNG is lossless, so the quality argument of 100 does not change the output.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Opens [screen] from the chooser's [tile], as the app does. */
    private fun <T : Activity> fromChooserert(tile: Int, screen: Class<T>): T {
        val chooser = Robolectric.buildActivity(ErtCameraGalleryTransActivity::class.java).setup().get()
        chooser.findViewById<View>(tile).performClick()
        val intent = shadowOf(chooser).nextStartedActivity
        assertEquals(screen.name, intent.component?.className)
        assertTrue(chooser.isFinishing)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** Answers the screen's pick request with [image], runs the cropper it starts ([beforeCrop] first) and hands back its result. */
    private fun pickAndCropert(screen: Activity, image: File, beforeCrop: () -> Unit = {}) {
        // The screen must have asked for content, and it is answered with a file URI to the drawn
        // image.
        val pick = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        val crop = shadowOf(screen).nextStartedActivityForResult.intent
        // Runs before the cropper is created, so a test can change the file before the cropper
        // reads it.
        beforeCrop()
        // The cropper is only created, and whatever result code and intent it has set are passed
        // back to the screen.
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop).create().get()
        shadowOf(screen).receiveResult(crop, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
    }

    /** Clicks process and returns the text handed to ErtAllLanTransImg. */
    private fun processert(screen: Activity): String {
        screen.findViewById<View>(R.id.processert).performClick()
        val next = ErtTestSupport.nextStartedert(screen)
        assertEquals(ErtAllLanTransImg::class.java.name, next.component?.className)
        // The recognised text travels in the "val" extra, which must be present.
        return next.getStringExtra("val")!!
    }

    @Test
    fun galleryReadsTheCroppedImageert() {
        val screen = fromChooserert(R.id.rlGallaryert, ErttextRecognitionimage::class.java)
        val process = screen.findViewById<View>(R.id.processert)
        // Process stays disabled until a crop result has come back.
        assertFalse(process.isEnabled)
        screen.findViewById<View>(R.id.galleryert).performClick()
        pickAndCropert(screen, helloPngert())
        assertTrue(process.isEnabled)
        // Trimmed because recognised text may carry surrounding whitespace or line breaks.
        assertEquals("HELLO WORLD", processert(screen).trim())
    }

    @Test
    fun cameraReadsTheCroppedImageOnceAllowedert() {
        val screen = fromChooserert(R.id.rlCameraert, ErttextRecognitioncamera::class.java)
        // On this screen the camera tile asks for the CAMERA permission first.
        screen.findViewById<View>(R.id.rlCameraert).performClick()
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // The permission is granted before the result is reported, so the screen's own check also
        // sees it as granted.
        shadowOf(appert).grantPermissions(Manifest.permission.CAMERA)
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        pickAndCropert(screen, helloPngert())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.rlImageert).visibility)
        assertTrue(screen.findViewById<View>(R.id.processert).isEnabled)
        assertEquals("HELLO WORLD", processert(screen).trim())
    }

    @Test
    fun refusedCameraOpensTheAppSettingsert() {
        // Built directly, without the chooser, and with CAMERA not yet granted.
        val screen = Robolectric.buildActivity(ErttextRecognitioncamera::class.java).setup().get()
        // The gallery tile on the camera screen also goes through the CAMERA request.
        screen.findViewById<View>(R.id.rlGallaryert).performClick()
        val request = shadowOf(screen).lastRequestedPermission
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        val settings = shadowOf(screen).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings page is opened for this app's own package, along with a toast.
        assertEquals("package:com.jaldetra.fasttrans", settings.dataString)
        assertEquals("Allow Permissions First.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cancelWithPreviewReturnsToTheChooserElseToHomeert() {
        // Granted in advance, so the camera tile goes straight to picking without a permission
        // request.
        shadowOf(appert).grantPermissions(Manifest.permission.CAMERA)
        val screen = Robolectric.buildActivity(ErttextRecognitioncamera::class.java).setup().get()
        screen.findViewById<View>(R.id.rlCameraert).performClick()
        pickAndCropert(screen, helloPngert())
        // Cancel with a preview only swaps the preview for the camera and gallery choices and
        // keeps the screen open. Back then goes home and finishes it.
        screen.findViewById<View>(R.id.btnCancelert).performClick()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.rlImageert).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.llCameraGalleryMainert).visibility)
        assertFalse(screen.isFinishing)
        screen.onBackPressed()
        assertEquals(ErtMainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun processStaysDisabledWithoutACropert() {
        val screen = Robolectric.buildActivity(ErttextRecognitionimage::class.java).setup().get()
        val process = screen.findViewById<View>(R.id.processert)
        val image = helloPngert()
        // the cropper is left with back
        screen.findViewById<View>(R.id.galleryert).performClick()
        val pick = shadowOf(screen).nextStartedActivityForResult.intent
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        // A canceled crop result with no intent must leave process disabled.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertFalse(process.isEnabled)
        // the image is gone by the time the cropper reads it
        screen.findViewById<View>(R.id.galleryert).performClick()
        pickAndCropert(screen, image) { image.delete() }
        // A failed crop shows a toast starting with this prefix, and process stays disabled.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Cropping failed: "))
        assertFalse(process.isEnabled)
    }
}
