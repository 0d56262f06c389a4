package com.jaldetra.fasttrans.other_ert

import android.content.Context
import android.net.ConnectivityManager

import com.jaldetra.fasttrans.common_ert.ErtConstants

import java.net.InetSocketAddress
import java.net.Socket
import java.net.URL
import java.util.concurrent.FutureTask

object ErtInternetConnectivity {
    /**
     * True when the device reports an active, connected network.
     */
    fun isConnectedert(contextert: Context?): Boolean {
        val managerert = contextert?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return managerert?.activeNetworkInfo?.isConnected == true
    }

    /**
     * True when the translation host named by the address setting accepts a connection within
     * three seconds. The check runs on its own thread, because the callers are on the main thread.
     */
    fun IsInternetAvailableert(): Boolean {
        return try {
            val urlert = URL(ErtConstants.hostert(ErtTranslationParser.HOSTert))
            val taskert = FutureTask {
                Socket().use { it.connect(InetSocketAddress(urlert.host, if (urlert.port != -1) urlert.port else urlert.defaultPort), 3000) }
                true
            }
            Thread(taskert).start()
            taskert.get()
        } catch (e: Exception) {
            false
        }
    }
}
