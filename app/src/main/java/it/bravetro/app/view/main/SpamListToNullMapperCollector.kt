package it.bravetro.app.view.main

import it.bravetro.app.view.main.modelview.HomeSpam

/**
 * Ignores the list and maps it to null.
 */
private val SpamListToNullMapperCollector = {
    _: List<HomeSpam> -> null
}
