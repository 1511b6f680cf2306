/*
 * Qualifier marking the String binding that carries the device IP address.
 */
package it.bravetro.app.model.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IpAddress
