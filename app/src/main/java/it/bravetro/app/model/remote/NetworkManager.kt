/*
 * Answers whether the device can currently reach the internet, running the check on the injected
 * IO dispatcher. It first reads the active network's capabilities and returns false at once when
 * they are missing or lack internet. Otherwise it registers a callback for internet-capable
 * networks and suspends until that callback reports the network as available, unavailable or lost.
 */
package it.bravetro.app.model.remote

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import it.bravetro.app.commons.extensions.safeResume
import it.bravetro.app.model.di.DispatcherIo
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class NetworkManager @Inject constructor(
    private val connectivityManager: ConnectivityManager,
    @DispatcherIo private val dispatcher: CoroutineDispatcher,
) {

    /**
     * Matches any network that declares internet capability, and the same request is reused for
     * every registration.
     */
    private val networkRequest: NetworkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()

    suspend fun isConnectionAvailableSuspend(): Boolean =
        withContext(
            context = dispatcher
        ) {
            // Without an active internet-capable network, answer false at once and register nothing.
            val activeCapabilities = connectivityManager.activeNetwork
                ?.let { connectivityManager.getNetworkCapabilities(it) }
            // Comparing with true covers both a null active network and null capabilities, and
            // each of these counts as no connection.
            if (activeCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) != true) {
                false
            } else {
                // Waits for the first availability callback, then stops listening
                suspendCancellableCoroutine { cont ->
                    val callback = object : ConnectivityManager.NetworkCallback() {
                        // Each callback outcome resumes the coroutine through safeResume and then
                        // unregisters the callback, so the registration does not outlive the call.
                        override fun onAvailable(network: Network) {
                            cont.safeResume(true)
                            connectivityManager.unregisterNetworkCallback(this)
                        }

                        override fun onUnavailable() {
                            cont.safeResume(false)
                            connectivityManager.unregisterNetworkCallback(this)
                        }

                        override fun onLost(network: Network) {
                            cont.safeResume(false)
                            connectivityManager.unregisterNetworkCallback(this)
                        }
                    }

                    connectivityManager.registerNetworkCallback(
                        networkRequest,
                        callback
                    )

                    // If the caller is cancelled before any outcome arrives, this removes the
                    // callback so it does not stay registered.
                    cont.invokeOnCancellation {
                        connectivityManager.unregisterNetworkCallback(callback)
                    }
                }
            }
        }
}
