/*
 * A Hilt module in the application-wide component that builds shared dependencies for injection:
 * private SharedPreferences under ErtCommon.PREFNAMEert, a connection detector, the
 * ActivityManager, an OkHttpClient and a disk Cache. Scoped providers are built once per
 * application and reused everywhere, while the CompositeDisposable provider is unscoped.
 */
package com.jaldetra.fasttrans.stpnfncmakads_ert.utils_ert

import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import com.jaldetra.fasttrans.utils_ert.ErtConnectionDetector
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
class ErtAppModule {
    /**
     * The preferences name is read once when Hilt creates the module, before any provider runs.
     */
    internal var pref_nameert: String = ErtCommon.PREFNAMEert
    val TIMEOUT_MILLISert = 60000L
    val radiusert = 80f

    @Singleton
    @Provides
    fun mySharedPreferenceert(@ApplicationContext contextert: Context): SharedPreferences {
        return contextert.getSharedPreferences(pref_nameert, Context.MODE_PRIVATE)
    }

    @Singleton
    @Provides
    fun connectionDetectorert(@ApplicationContext contextert: Context): ErtConnectionDetector {
        return ErtConnectionDetector(contextert)
    }

    /**
     * With no scope, each injection point gets its own new container, so disposing one holder's
     * container leaves the others untouched.
     */
    @Provides
    fun myCompositeDisposableert(): CompositeDisposable {
        return CompositeDisposable()
    }

    @Provides
    @Singleton
    fun provideActivityManagerert(@ApplicationContext contextert: Context): ActivityManager {
        // The cast holds because ACTIVITY_SERVICE maps to the ActivityManager system service.
        return contextert.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    }

    @Provides
    @Singleton
    fun providesOkHttpClient(): OkHttpClient {
        val okHttpClientBuilderert = OkHttpClient.Builder()
        // TIMEOUT_MILLISert is applied with TimeUnit.MILLISECONDS, so each timeout is one minute.
        okHttpClientBuilderert.readTimeout(TIMEOUT_MILLISert, TimeUnit.MILLISECONDS)
        okHttpClientBuilderert.writeTimeout(TIMEOUT_MILLISert, TimeUnit.MILLISECONDS)
        okHttpClientBuilderert.connectTimeout(TIMEOUT_MILLISert, TimeUnit.MILLISECONDS)
        return okHttpClientBuilderert.build()
    }

    @Provides
    @Singleton
    fun providesOkHttpCacheert(@ApplicationContext contextert: Context): Cache {
        // The Long literal keeps the product in Long: 5 × 1024 × 1024 = 5,242,880 bytes, stored in
        // the app cache directory, which the system may clear.
        return Cache(contextert.cacheDir, 5L * 1024 * 1024) //5 MB
    }
}
