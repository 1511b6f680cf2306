package it.bravetro.app.model.di

import javax.inject.Qualifier

/**
 * Annotation for AES HEX Encoded key
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AESHex
