package it.bravetro.app.model.di

import javax.inject.Qualifier

/**
 * Qualifier to provide App scoped [CoroutineScope].
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
