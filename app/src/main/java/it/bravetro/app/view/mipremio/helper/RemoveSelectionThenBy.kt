/*
 * Uses the wrapped comparator's result unless it is zero, then falls back to points ascending,
 * giving tied-cost cards a stable points order.
 */
package it.bravetro.app.view.mipremio.helper

import it.bravetro.app.view.mipremio.modelview.CardMiPremioModelView

class RemoveSelectionThenBy(private val comparator: Comparator<CardMiPremioModelView>): Comparator<CardMiPremioModelView> {

    override fun compare(a : CardMiPremioModelView, b: CardMiPremioModelView): Int {
        val result = comparator.compare(a, b)
        return if (result == 0) compareValues(a.points, b.points) else result
    }

}
