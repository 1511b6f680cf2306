/*
 * Maps a possibly missing welcome page to a home spam.
 */
package it.bravetro.app.view.main

import it.bravetro.app.model.remote.data.welcomepage.WelcomePage
import it.bravetro.app.view.main.modelview.HomeSpam

/**
 * Welcome page.
 */
val WelcomePageSpamMapper = {
    welcomePage: WelcomePage? ->
    if (welcomePage != null) {
        HomeSpam.WelcomePage
    } else {
        // No welcome page yields no spam.
        null
    }
}
