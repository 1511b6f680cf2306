/*
 * Builds the singleton Preferences DataStore and wraps it with AESUtils in BravetroDataStore. On
 * first access the store copies the listed keys out of the SharedPreferences file of the same
 * name, then serves only its own file.
 */
package it.bravetro.app.model.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.utils.AESUtils
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object DataStoreModule {

    @Provides
    @Singleton
    fun providePreferencesDataStore(
        @ApplicationContext context: Context
    ): DataStore<Preferences> {
        // A corrupt file is replaced with empty preferences rather than making reads fail, so the
        // stored values are lost in that case.
        return PreferenceDataStoreFactory.create(
            corruptionHandler = ReplaceFileCorruptionHandler(
                produceNewData = { emptyPreferences() }
            ),
            migrations = listOf(
                SharedPreferencesMigration(
                    context = context,
                    sharedPreferencesName = "it.bravetro.app.model.local.pref",
                    keysToMigrate = setOf(
                        "user",
                        "pref_session_token_string",
                        "pref_session_token_timestamp",
                        "pref_prev_registration_performed_boolean",
                        "pref_aworld_privacy_agreement_%s",
                        "pref_last_access_timestamp"
                    ) + context.getSharedPreferences(
                        "it.bravetro.app.model.local.pref",
                        Context.MODE_PRIVATE
                    ).all.keys.filter { it.startsWith("pref_aworld_privacy_agreement_") }
                )
            ),
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
            produceFile = { context.preferencesDataStoreFile("it.bravetro.app.model.local.pref") }
        )
    }

    /**
     * BravetroDataStore layers AESUtils over the raw preferences store provided above.
     */
    @Provides
    @Singleton
    fun provideBravetroDataStore(
        aesUtils: AESUtils,
        dataStore: DataStore<Preferences>
    ): BravetroDataStore {
        return BravetroDataStore(aesUtils, dataStore)
    }

}
