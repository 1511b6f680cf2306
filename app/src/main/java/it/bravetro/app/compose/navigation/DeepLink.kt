/*
 * Class annotation carrying a deep link string, repeatable and readable at runtime.
 */
package it.bravetro.app.compose.navigation

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
@Repeatable
annotation class DeepLink(val value: String)
