/*
 * Breaks ties of the wrapped comparator by points ascending, so two cards with equal addPoints
 * under FilterSelectedCompareBy are ordered by points.
 */
package it.bravetro.app.view.mipremio.helper

import it.bravetro.app.view.mipremio.modelview.CardMiPremioModelView

class FilterSelectedThenBy(private val comparator: Comparator<CardMiPremioModelView>): Comparator<CardMiPremioModelView> {

    override fun compare(a : CardMiPremioModelView, b: CardMiPremioModelView): Int {
        val result = comparator.compare(a, b)
        return if (result == 0) compareValues(a.points, b.points) else result
    }

}
