/*
 * Delegates to the given comparator and, only on a tie, orders by points; equal addPoints with
 * points 200 and 300 puts 200 first.
 */
package it.bravetro.app.view.mipremio.helper

import it.bravetro.app.view.mipremio.modelview.CardMiPremioModelView

class GenerateModelViewsThenBy(private val comparator: Comparator<CardMiPremioModelView>): Comparator<CardMiPremioModelView> {

    override fun compare(a : CardMiPremioModelView, b: CardMiPremioModelView): Int {
        val result = comparator.compare(a, b)
        return if (result == 0) compareValues(a.points, b.points) else result
    }

}
