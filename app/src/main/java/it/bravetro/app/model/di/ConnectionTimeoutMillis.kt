package it.bravetro.app.model.di

import javax.inject.Qualifier

/**
 * Request connection timeout value in milliseconds
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ConnectionTimeoutMillis
