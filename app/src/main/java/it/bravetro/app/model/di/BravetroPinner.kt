package it.bravetro.app.model.di

import javax.inject.Qualifier

/**
 * Qualifier selecting the BravetroPinner binding among others of the same type.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BravetroPinner
