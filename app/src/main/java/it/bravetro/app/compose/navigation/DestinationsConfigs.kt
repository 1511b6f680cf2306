/*
 * Private reified helper pairing a destination type with a config whose dark-icons flag falls back
 * to the default.
 */
package it.bravetro.app.compose.navigation

import kotlin.reflect.KClass

private inline fun <reified T : BravetroDestination> configure(
    statusBarDarkIcons: Boolean = DestinationConfig.default.statusBarDarkIcons,
): Pair<KClass<T>, DestinationConfig> = T::class to DestinationConfig(statusBarDarkIcons)
