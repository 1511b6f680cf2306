/*
 * Provides the app's network stack through Hilt. An IRestApi call goes through Retrofit's call
 * adapters and converters into the OkHttpClient. The client runs five interceptors and uses the
 * response cache and cookie jar. When Flags.CERTIFICATE_PINNING_ENABLED is set, it also pins the
 * base URL's host. The same client serves Coil's image fetches. The client and the pinner arrive
 * as dagger Lazy values, so they are built on the first call or image load, not when the API or
 * loader is created. Other providers supply connectivity services, device identifiers, the user
 * agent and the timeout.
 */
package it.bravetro.app.model.di

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import coil3.ComponentRegistry
import coil3.ImageLoader
import coil3.Uri
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import coil3.request.allowHardware
import coil3.request.crossfade
import coil3.svg.SvgDecoder
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.reactivex.schedulers.Schedulers
import it.bravetro.app.commons.UserAgentSeed
import it.bravetro.app.commons.extensions.toUri
import it.bravetro.app.constants.Flags
import it.bravetro.app.model.remote.IRestApi
import it.bravetro.app.model.remote.NetworkManager
import it.bravetro.app.model.remote.adapters.ApiErrorAdapter
import it.bravetro.app.model.remote.interceptor.DTDTokenInterceptor
import it.bravetro.app.model.remote.interceptor.HeaderInterceptor
import it.bravetro.app.model.remote.interceptor.OfflineForcedInterceptor
import it.bravetro.app.model.remote.interceptor.TokenInterceptor
import it.bravetro.app.model.remote.interceptor.UserAgentInterceptor
import it.bravetro.app.model.repository.DigitalTicketingTokenRepository
import it.bravetro.app.model.repository.SessionRepository
import it.bravetro.app.service.remote.RemoteConfig
import java.io.File
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.InetAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import timber.log.Timber

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    @BaseUrl
    fun provideBaseUrl(): String {
        // Retrofit requires the base URL to end with "/". Its host is also the only host pinned.
        // The system property bravetro.baseUrl points a run at another server (the backend
        // stand-in on this machine, e.g. "http://127.0.0.1:PORT/api/"); a plain-http URL is not
        // pinned, since OkHttp pins TLS connections only.
        return System.getProperty("bravetro.baseUrl") ?: "https://cer1.app.grocery.example/api/"
    }

    @Provides
    @Singleton
    fun provideHeaderInterceptor(): HeaderInterceptor {
        return HeaderInterceptor()
    }

    /**
     * The user agent comes from provideUserAgent, which reads the fixed "Android" value of the
     * UserAgentSeed below.
     */
    @Provides
    @Singleton
    fun provideUserAgentInterceptor(@UserAgent userAgent: String): UserAgentInterceptor {
        return UserAgentInterceptor(userAgent)
    }

    @Provides
    @Singleton
    fun provideTokenInterceptor(sessionRepository: SessionRepository): TokenInterceptor {
        return TokenInterceptor(sessionRepository)
    }

    @Provides
    @Singleton
    fun provideDTDTokenInterceptor(digitalTicketingTokenRepository: DigitalTicketingTokenRepository): DTDTokenInterceptor {
        return DTDTokenInterceptor(digitalTicketingTokenRepository)
    }

    @Provides
    @Singleton
    fun provideOfflineForcedInterceptor(remoteConfig: RemoteConfig): OfflineForcedInterceptor {
        return OfflineForcedInterceptor(remoteConfig)
    }

    /**
     * Level BODY logs request and response lines together with their headers and bodies.
     */
    @Provides
    @Singleton
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
    }

    /**
     * OkHttp throws IllegalArgumentException for a pin lacking a sha256/ or sha1/ prefix. Because
     * the pinner is injected as Lazy, that failure appears at certificatePinner.get() in
     * provideOkhttpClient, not here.
     */
    @Provides
    @Singleton
    @BravetroPinner
    fun provideCertificatePinner(
        @BaseUrl // BaseUrl is a String qualified with @BaseUrl
        baseUrl: String,

        @ServiceKey // ServiceKey is a String qualified with @ServiceKey
        serviceKey: String
    ): CertificatePinner {
        return CertificatePinner
            .Builder()
            .add(baseUrl.toUri().host.orEmpty(), serviceKey)
            .build()
    }

    /**
     * Each request passes through the interceptors in the order they are added: header, user
     * agent, token, DTD token, then offline-forced. Each one sees the request as changed by the
     * ones before it. The connect, read and write timeouts all use the same 45,000 ms, which is 45
     * s.
     */
    @Provides
    @Singleton
    fun provideOkhttpClient(
        @ConnectionTimeoutMillis connectionTimeoutMillis: Long,
        headerInterceptor: HeaderInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
        tokenInterceptor: TokenInterceptor,
        dTDTokenInterceptor: DTDTokenInterceptor,
        offlineForcedInterceptor: OfflineForcedInterceptor,
        httpLoggingInterceptor: Lazy<HttpLoggingInterceptor>,
        @BravetroPinner certificatePinner: Lazy<CertificatePinner>,
        @ApplicationContext context: Context
    ): OkHttpClient {

        val clientBuilder = OkHttpClient.Builder()

        // The response cache is capped at 10 MiB (10 × 1024 × 1024 = 10,485,760 bytes), in the
        // app's own cache folder.
        clientBuilder.cache(Cache(File(context.cacheDir, "cache"), 10L * 1024 * 1024))

        clientBuilder
            .connectTimeout(connectionTimeoutMillis, TimeUnit.MILLISECONDS)
            .readTimeout(connectionTimeoutMillis, TimeUnit.MILLISECONDS)
            .writeTimeout(connectionTimeoutMillis, TimeUnit.MILLISECONDS)
            .addInterceptor(headerInterceptor)
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(tokenInterceptor)
            .addInterceptor(dTDTokenInterceptor)
            .addInterceptor(offlineForcedInterceptor)


        // The pinner is resolved only inside this branch, so with the flag off the Lazy is never
        // read and the service key is never decrypted.
        if (Flags.CERTIFICATE_PINNING_ENABLED) {
            try {
                clientBuilder.certificatePinner(certificatePinner.get())
            } catch (t: Throwable) {
                // The failure is logged and rethrown, so building the client fails and so does the
                // first call or image load that needed it.
                Timber.e("[INTERNAL] :: CERTIFICATE PINNING FAILED -> ${t.message}")
                throw t
            }
        }


        // CookieManager keeps cookies in memory, so they last only as long as the process.
        // ACCEPT_ALL stores cookies from any host.
        val cookieManager = CookieManager()
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
        clientBuilder.cookieJar(JavaNetCookieJar(cookieManager))

        return clientBuilder.build()
    }

    @Provides
    @Singleton
    fun provideScalarConverterFactory() = ScalarsConverterFactory.create()

    @Provides
    @Singleton
    fun provideJacksonConverterFactory(): JacksonConverterFactory {
        // Unknown JSON fields are ignored when reading, and null fields are left out when writing.
        return JacksonConverterFactory.create(ObjectMapper().apply {
            configure(
                DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
                false
            )
            setSerializationInclusion(JsonInclude.Include.NON_NULL)
        })
    }

    /**
     * Retrofit asks the call adapter factories in the order they are added, so ApiErrorAdapter
     * gets the first chance at each return type. Rx calls subscribe on the io scheduler. The
     * scalars converter comes before Jackson, so String and primitive bodies are handled as plain
     * text and other types fall through to Jackson. Each call reads okHttpClient lazily through
     * the call factory, so the client is built on the first request.
     */
    @Provides
    @Singleton
    fun provideRestApi(
        @BaseUrl baseUrl: String,
        okHttpClient: Lazy<OkHttpClient>,
        jacksonConverterFactory: JacksonConverterFactory,
        scalarsConverterFactory: ScalarsConverterFactory
    ): IRestApi {
        // Use OkHttpInstrumentation factory method to create the newCall
        return Retrofit.Builder()
            .addCallAdapterFactory(ApiErrorAdapter())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .baseUrl(baseUrl)
            .addConverterFactory(scalarsConverterFactory)
            .addConverterFactory(jacksonConverterFactory)
            .callbackExecutor(Executors.newCachedThreadPool())
            .callFactory { request ->
                OkHttp3Instrumentation.newCall(okHttpClient.get(), request)
            }
            .build()
            .create(IRestApi::class.java)
    }

    @Provides
    @Singleton
    fun provideConnectivityManager(@ApplicationContext context: Context): ConnectivityManager {
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    @Provides
    @Singleton
    fun provideNetworkManager(
        connectivityManager: ConnectivityManager,
        @DispatcherIo dispatcher: CoroutineDispatcher
    ): NetworkManager {
        return NetworkManager(connectivityManager, dispatcher)
    }

    /**
     * ANDROID_ID is read once for the app's lifetime, and an empty string is used when it is null.
     */
    @Provides
    @DeviceId
    @Singleton
    fun provideDeviceId(@ApplicationContext context: Context) =
        @SuppressLint("HardwareIds")
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    @Provides
    @IpAddress
    fun provideIpAddress(@ApplicationContext context: Context) =
        (context.getSystemService(Context.WIFI_SERVICE) as WifiManager?).let { wifiManager ->
            wifiManager?.connectionInfo?.let { connectionInfo ->
                ByteBuffer
                    .allocate(4)
                    .order(ByteOrder.LITTLE_ENDIAN)
                    .putInt(connectionInfo.ipAddress)
                    .array()
                    .let {
                        // Four bytes make an IPv4 address, built without any name lookup.
                        InetAddress.getByAddress(it)
                    }
                    .hostAddress
            }
        } ?: ""

    /**
     * The anonymous seed returns the constant "Android" on every read.
     */
    @Provides
    @Singleton
    fun provideUserAgentSeed(): UserAgentSeed {
        return object : UserAgentSeed {
            override val userAgent: String
                get() = "Android"
        }
    }

    /**
     * Because this is a singleton, the seed is read once and every consumer gets the same string.
     */
    @Provides
    @Singleton
    @UserAgent
    fun provideUserAgent(userAgentSeed: UserAgentSeed): String {
        return userAgentSeed.userAgent
    }

    /**
     * Image fetches for Coil Uri values use the same lazily built OkHttpClient, so they share its
     * interceptors, cache and cookies. SvgDecoder lets the loader decode SVG images.
     */
    @Provides
    @Singleton
    fun provideImageLoader(
        @ApplicationContext context: Context,
        okHttpClient: Lazy<OkHttpClient>
    ): ImageLoader {
        return ImageLoader.Builder(context)
            .components(
                ComponentRegistry.Builder()
                    .add(
                        factory = OkHttpNetworkFetcherFactory({ okHttpClient.get() }),
                        type = Uri::class
                    )
                    .add(SvgDecoder.Factory())
                    .build()
            )
            .crossfade(true)
            .apply {
                // Hardware bitmaps are turned off only on API level 26 exactly, not on later
                // versions.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                    allowHardware(false)
                }
            }
            .build()
    }

    /**
     * This one value sets all three client timeouts: 45,000 ms, or 45 seconds each.
     */
    @Provides
    @ConnectionTimeoutMillis
    @Singleton
    fun provideConnectionTimeoutMillis(): Long {
        return 45_000L
    }
}
