package it.bravetro.app.view.main

import it.bravetro.app.view.main.modelview.HomeSpam

/**
 * Ignores the list and maps it to null.
 */
val SpamListToNullMapper = {
    _: List<HomeSpam> -> null
}
