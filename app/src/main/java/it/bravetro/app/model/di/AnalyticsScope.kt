/*
 * Qualifier for the ViewModel-bound CoroutineScope provided by AnalyticsModule.
 */
package it.bravetro.app.model.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AnalyticsScope
