/*
 * Qualifier marking the String used as the pin in provideCertificatePinner.
 */
package it.bravetro.app.model.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ServiceKey
