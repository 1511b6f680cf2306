/*
 * Repeatable runtime class annotation naming a Parcelable class and whether a null value is
 * allowed.
 */
package it.bravetro.app.compose.navigation

import android.os.Parcelable

import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
@Repeatable
annotation class NavType(
    val isNullableAllowed: Boolean = false,
    val value: KClass<out Parcelable>
)
