/*
 * Runtime-retained qualifier that tells one binding apart from others of its type.
 */
package it.bravetro.app.model.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DeviceId
