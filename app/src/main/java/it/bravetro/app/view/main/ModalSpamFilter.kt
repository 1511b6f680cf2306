/*
 * Function object that accepts only destination and bottom-sheet spams and rejects every other
 * kind.
 */
package it.bravetro.app.view.main

import it.bravetro.app.view.main.modelview.HomeSpam

object ModalSpamFilter : (HomeSpam) -> Boolean {
    override fun invoke(spam: HomeSpam): Boolean =
        spam is HomeSpam.DestinationSpam || spam is HomeSpam.BottomSheetSpam
}
