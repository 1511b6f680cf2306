package it.bravetro.app.compose.navigation

/**
 * Marks app APIs meant for the app's own navigation code; using one asks for an explicit opt-in.
 */
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class InternalBravetroAppApi

/**
 * Marks a route whose arguments carry personal data (tokens, codes, e-mail).
 */
@InternalBravetroAppApi
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class SensitiveArguments
