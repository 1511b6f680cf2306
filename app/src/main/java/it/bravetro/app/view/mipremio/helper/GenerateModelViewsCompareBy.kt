/*
 * Sorts cards by effective cost ascending, using addPoints when enablePointsEuro is true and
 * points otherwise; addPoints 150 precedes points 300.
 */
package it.bravetro.app.view.mipremio.helper

import it.bravetro.app.view.mipremio.modelview.CardMiPremioModelView

class GenerateModelViewsCompareBy: Comparator<CardMiPremioModelView> {

    override fun compare(a : CardMiPremioModelView, b : CardMiPremioModelView) =
        compareValues(
            if (!a.enablePointsEuro) a.points else a.addPoints,
            if (!b.enablePointsEuro) b.points else b.addPoints)

}
