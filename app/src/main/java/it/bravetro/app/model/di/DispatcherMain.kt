package it.bravetro.app.model.di

import javax.inject.Qualifier

/**
 * Qualifier to provide the Main [CoroutineDispatcher].
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DispatcherMain
