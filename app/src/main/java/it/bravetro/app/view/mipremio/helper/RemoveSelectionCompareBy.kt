/*
 * Compares cards by their shown cost, smaller first: points for non-euro cards, addPoints for
 * euro-enabled ones, so 100 sorts before 400.
 */
package it.bravetro.app.view.mipremio.helper

import it.bravetro.app.view.mipremio.modelview.CardMiPremioModelView

class RemoveSelectionCompareBy: Comparator<CardMiPremioModelView> {

    override fun compare(a : CardMiPremioModelView, b : CardMiPremioModelView) =
        compareValues(
            if (!a.enablePointsEuro) a.points else a.addPoints,
            if (!b.enablePointsEuro) b.points else b.addPoints)

}
