/*
 * Orders region teams by ascending position.
 */
package it.bravetro.app.view.sustainability.viewmodel

import it.bravetro.app.model.remote.data.sustainability.SVGamificationProfile

class TeamsPositionComparator : Comparator<SVGamificationProfile.RegionTeam> {
    override fun compare(first: SVGamificationProfile.RegionTeam, second: SVGamificationProfile.RegionTeam): Int {
        // Equal positions compare as 0, which leaves ties to the sort's own ordering;
        // compareValues ranks a null before any value.
        return compareValues(first.position, second.position)
    }
}
