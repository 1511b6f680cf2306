/*
 * Provides the location objects as singletons: a fused location client bound to the application
 * context, a high-accuracy request for a fresh fix, a request for the cached fix, and a
 * GeolocationRepository built from those three. Hilt builds the client and both requests first,
 * then passes them into the repository, so every user of the repository shares one client and one
 * pair of requests.
 */
package it.bravetro.app.model.di

import android.content.Context
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LastLocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import it.bravetro.app.model.repository.GeolocationRepository
import javax.inject.Singleton
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Module
object GeolocationModule {
    @Provides
    @Singleton
    fun provideFusedLocationProviderClient(@ApplicationContext context: Context): FusedLocationProviderClient {
        return LocationServices.getFusedLocationProviderClient(context)
    }

    @Provides
    @Singleton
    fun provideCurrentLocationRequest(): CurrentLocationRequest {
        // High-accuracy priority asks for the most precise fix the device can give.
        return CurrentLocationRequest.Builder().setPriority(Priority.PRIORITY_HIGH_ACCURACY).build()
    }

    @Provides
    @Singleton
    fun provideLastLocationRequest(): LastLocationRequest {
        // One hour converts to 3,600,000 ms, so a cached fix older than that is not accepted by
        // this request.
        return LastLocationRequest.Builder().setMaxUpdateAgeMillis(1.toDuration(DurationUnit.HOURS).inWholeMilliseconds).build()
    }

    @Provides
    @Singleton
    fun provideGeolocationHandler(
        fusedLocationClient: FusedLocationProviderClient,
        currentLocationRequest: CurrentLocationRequest,
        lastLocationRequest: LastLocationRequest,
    ) = GeolocationRepository(
        fusedLocationClient,
        currentLocationRequest,
        lastLocationRequest,
    )
}
