/*
 * Builds the biometric stack as app-wide singletons: a BiometricManager from the application
 * context, an Int naming the allowed authenticator class, and a CryptographyManager over the data
 * store and IO dispatcher. A BiometricRepository then combines all of these with
 * RemoteTextRepository. Dagger resolves this graph, so the order of the methods has no effect.
 */
package it.bravetro.app.model.di

import android.content.Context
import androidx.biometric.BiometricManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.repository.BiometricRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.utils.CryptographyManager
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
object BiometricModule {
    @Provides
    @Singleton
    fun provideBiometricManager(@ApplicationContext context: Context) : BiometricManager {
        val manager = BiometricManager.from(context)
        return manager
    }

    @Provides
    @Singleton
    fun provideBiometricAuthClass() : Int {
        return BiometricManager.Authenticators.BIOMETRIC_STRONG
    }

    @Provides
    @Singleton
    fun provideCryptographyManager(dataStore: BravetroDataStore, @DispatcherIo dispatcher: CoroutineDispatcher) : CryptographyManager {
        return CryptographyManager(dataStore, dispatcher)
    }

    @Provides
    @Singleton
    fun provideBiometricHandler(biometricManager: BiometricManager, biometricAuthClass: Int, cryptographyManager: CryptographyManager , remoteTextRepository: RemoteTextRepository
    , dataStore: BravetroDataStore) : BiometricRepository {
        return BiometricRepository(biometricManager, biometricAuthClass, cryptographyManager,remoteTextRepository, dataStore)
    }
}
