/*
 * Qualifier marking the String that UserAgentInterceptor receives as user agent.
 */
package it.bravetro.app.model.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class UserAgent
