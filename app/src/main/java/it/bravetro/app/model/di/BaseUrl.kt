package it.bravetro.app.model.di

import javax.inject.Qualifier

/**
 * Base Url
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BaseUrl
