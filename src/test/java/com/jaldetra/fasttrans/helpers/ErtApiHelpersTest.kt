/*
 * Tests the splash service factory and the API observer's error routing in Robolectric. The first
 * test starts a stub server, sets ErtApiClientSpl's shared Retrofit client to the base URL in
 * ERT_SERVER, and clears it afterwards. It then checks a fetched settings field and how request
 * URLs resolve. One test only needs an ErtSettings with its obj filled in to write through Java
 * serialization. The last test feeds three kinds of errors to observers that record which callback
 * fired.
 */
package com.jaldetra.fasttrans.helpers

import com.jaldetra.fasttrans.ErtTestSupport
import com.jaldetra.fasttrans.model_ert.ErtSettings
import com.jaldetra.fasttrans.retrofit_ert.ErtApiClientSpl
import com.jaldetra.fasttrans.retrofit_ert.ErtApiUtils
import com.jaldetra.fasttrans.retrofit_ert.ErtCustomApiObserver
import io.reactivex.Observable
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream

/** retrofit_ert: ErtApiUtils' splash service and ErtCustomApiObserver's error routing. */
@RunWith(RobolectricTestRunner::class)
class ErtApiHelpersTest {
    @Test
    fun splashServiceWorksOnceClientIsSetert() {
        val context = RuntimeEnvironment.getApplication()
        val server = ErtTestSupport.stubServerert()
        try {
            // getAPIServiceSplert is only called after this shared client is set, and the finally
            // block sets it back to null so later tests do not reuse it.
            ErtApiClientSpl.clientert = Retrofit.Builder().baseUrl(System.getenv("ERT_SERVER"))
                .addConverterFactory(GsonConverterFactory.create()).build()
            val settings = ErtApiUtils.getAPIServiceSplert(context)
                .getSettingsert("com_jaldetra_fasttrans.json").execute().body()!!
            assertEquals("ca-app-pub-3940256099942544/6300978111", settings.googleBannerert)
            // a full URL or a path of several segments is asked for as it is
            val full = System.getenv("ERT_SERVER") + "settings/com_jaldetra_fasttrans.json"
            // A full URL and a path relative to the base must both give the same request URL, and
            // execute() is never called for them.
            for (url in listOf(full, "settings/com_jaldetra_fasttrans.json")) {
                assertEquals(full, ErtApiUtils.getAPIServiceSplert(context).getSettingsert(url).request().url.toString())
            }
        } finally {
            server.stop()
            ErtApiClientSpl.clientert = null
        }
    }

    /** The app's own settings, obj filled in, go into an intent extra or a bundle. */
    @Test
    fun settingsWithObjSerializeert() {
        val settings = ErtSettings().apply { objert = Obj().apply { idert = "7" } }
        // writeObject throws if anything in the object graph is not Serializable, so getting
        // through without an exception is the whole check.
        ObjectOutputStream(ByteArrayOutputStream()).writeObject(settings)
    }

    @Test
    fun observerRoutesErrorsert() {
        val got = ArrayList<String>()
        // A factory, so each error is delivered to its own observer instance while all of them
        // write to the same list.
        val observer = { object : ErtCustomApiObserver() {
            override fun onCommonErrorert(messageert: String?) { got.add("common $messageert") }
            override fun onBadRequestert(messageert: String?) { got.add("bad request $messageert") }
            override fun onBadGatewayert(messageert: String?) { got.add("bad gateway $messageert") }
        } }
        val http = HttpException(Response.error<String>(502, "down".toResponseBody()))
        for (error in listOf(http, IOException("timeout"), IllegalStateException())) {
            Observable.error<String>(error).subscribe(observer())
        }
        // A 502 goes to onBadGatewayert with a fixed text instead of the body "down". An
        // IOException goes to onCommonErrorert with its own message. Any other error goes to
        // onCommonErrorert with the fixed text.
        assertEquals(listOf("bad gateway Something went wrong", "common timeout", "common Something went wrong"), got)
    }
}
