/*
 * Supplies one app-lifetime CoroutineScope, qualified by @ApplicationScope, on the default
 * dispatcher. Nothing here ever cancels it.
 */
package it.bravetro.app.model.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Module which provides all required dependencies for Coroutine scopes.
 */
@Module
@InstallIn(SingletonComponent::class)
object CoroutinesScopesModule {

    @Provides
    @ApplicationScope
    @Singleton
    fun providesCoroutineScope(
        @DispatcherDefault defaultDispatcher: CoroutineDispatcher
    ): CoroutineScope =
        CoroutineScope(SupervisorJob() + defaultDispatcher)
}
