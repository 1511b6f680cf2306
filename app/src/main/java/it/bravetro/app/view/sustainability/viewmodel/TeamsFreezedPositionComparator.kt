/*
 * Orders region teams by ascending frozen position.
 */
package it.bravetro.app.view.sustainability.viewmodel

import it.bravetro.app.model.remote.data.sustainability.SVGamificationProfile

class TeamsFreezedPositionComparator : Comparator<SVGamificationProfile.RegionTeam> {
    override fun compare(first: SVGamificationProfile.RegionTeam, second: SVGamificationProfile.RegionTeam): Int {
        // A null freezedPosition counts as 0, so such a team ties with any team at 0 and sorts
        // before teams at 1 or higher.
        return compareValues(first.freezedPosition ?: 0, second.freezedPosition ?: 0)
    }

}
