/*
 * Provides a ViewModel-bound coroutine scope, qualified by @AnalyticsScope, that runs on the IO
 * dispatcher and passes uncaught failures to the handler built by the second provider. The scope
 * is cancelled when its ViewModel is cleared.
 */
package it.bravetro.app.model.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import timber.log.Timber

@Module
@InstallIn(ViewModelComponent::class)
object AnalyticsModule {
    @Provides
    @AnalyticsScope
    fun provideAnalyticsScope(lifecycle: ViewModelLifecycle , coroutineExceptionHandler: CoroutineExceptionHandler): CoroutineScope {
        // SupervisorJob keeps one failed child from cancelling the others. The handler only logs
        // the message, using an empty string when it is null.
        val analyticsScope = CoroutineScope(SupervisorJob() + Dispatchers.IO + coroutineExceptionHandler)
        lifecycle.addOnClearedListener {
            analyticsScope.cancel()
        }
        return analyticsScope
    }

    @Provides
    fun provideCoroutineExceptionHandler() : CoroutineExceptionHandler {
        val handler: CoroutineExceptionHandler
                = CoroutineExceptionHandler { _ , throwable ->
            Timber.d("Exception filtered: ${throwable.message ?: ""}")
        }
        return handler
    }
}
