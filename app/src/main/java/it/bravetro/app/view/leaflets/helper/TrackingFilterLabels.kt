/*
 * Builds the two tracking strings for the selected leaflet filters. The first joins with "/" the
 * labels of the accordions that have a selection, in the fixed order categories, advantages,
 * promotions, card, orders. The second joins each accordion's selected filter labels with "-" and
 * the groups with "/". A null accordion, or one with nothing selected, adds no accordion label and
 * an empty group.
 */
package it.bravetro.app.view.leaflets.helper

import it.bravetro.app.view.leaflets.state.LeafletFilter
import it.bravetro.app.view.leaflets.state.LeafletFilterAccordion

internal suspend fun trackingFilterLabels(
    categoriesAccordion: LeafletFilterAccordion.Common?,
    advantagesAccordion: LeafletFilterAccordion.Common?,
    promotionsAccordion: LeafletFilterAccordion.Common?,
    bravetroCardAccordion: LeafletFilterAccordion.Common?,
    ordersAccordion: LeafletFilterAccordion.Orders?,
): Pair<String, String> =
    mutableListOf<String>().let { accordions ->
        val categories = (categoriesAccordion
            ?.filters
            ?.filter { it.isSelected }
            ?.map { it.label }
            ?: listOf())
            .also { labels -> if (labels.isNotEmpty()) accordions.add(categoriesAccordion?.label ?: "") }

        // The advantage, promotion and card accordions keep only filters of their expected
        // subtype, so other entries in them are ignored even when selected.
        val advantages = (advantagesAccordion
            ?.filters
            ?.filterIsInstance<LeafletFilter.Advantage>()
            ?.filter { it.isSelected }
            ?.map { it.label }
            ?: listOf())
            .also { labels -> if (labels.isNotEmpty()) accordions.add(advantagesAccordion?.label ?: "") }

        val promotions = (promotionsAccordion
            ?.filters
            ?.filterIsInstance<LeafletFilter.Promotion>()
            ?.filter { it.isSelected }
            ?.map { it.label }
            ?: listOf())
            .also { labels -> if (labels.isNotEmpty()) accordions.add(promotionsAccordion?.label ?: "") }

        val bravetroCard = (bravetroCardAccordion
            ?.filters
            ?.filterIsInstance<LeafletFilter.BravetroCard>()
            ?.filter { it.isSelected }
            ?.map { it.label }
            ?: listOf())
            .also { labels -> if (labels.isNotEmpty()) accordions.add(bravetroCardAccordion?.label ?: "") }

        // The "no_order" entry is skipped here just as in OrderIdsFlow, so selecting only it adds
        // no accordion label.
        val orders = (ordersAccordion
            ?.filters
            ?.filter { it.isSelected && it.id != "no_order" }
            ?.map { it.label }
            ?: listOf())
            .also { labels -> if (labels.isNotEmpty()) accordions.add(ordersAccordion?.label ?: "") }

        // Each accordion label loses its last word
        accordions.joinToString("/") { labels ->
            labels
                .split(" ")
                .toMutableList()
                .also {
                    // For "Filtra per categoria" this leaves "Filtra per", while a one-word label
                    // becomes an empty string.
                    it.removeLastOrNull()
                }
                .joinToString(" ")
        } to listOf(
            categories,
            advantages,
            promotions,
            bravetroCard,
            orders,
        )
            .distinct()
            .joinToString("/") {
                // Repeated labels within a group collapse, and the distinct above also merges
                // equal groups, so several empty groups become one. With only advantages ["A"]
                // selected, the groups reduce to [[], ["A"]], which gives "/A", and removePrefix
                // leaves "A".
                it
                    .distinct()
                    .joinToString("-")
            }
            .removePrefix("/")
    }
