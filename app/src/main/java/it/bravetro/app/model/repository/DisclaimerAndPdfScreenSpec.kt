/*
 * Declares what a disclaimer and PDF screen needs: optional cooperative and key.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.constants.Cooperative

interface DisclaimerAndPdfScreenSpec {
    val cooperative: Cooperative?
    val key: String
}
