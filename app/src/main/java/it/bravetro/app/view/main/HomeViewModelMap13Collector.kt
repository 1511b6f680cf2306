package it.bravetro.app.view.main

import it.bravetro.app.view.main.modelview.HomeSpam

/**
 * Ignores the list and maps it to null.
 */
private val HomeViewModelMap13Collector = {
    _: List<HomeSpam> -> null
}
