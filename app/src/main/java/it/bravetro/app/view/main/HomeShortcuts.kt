/*
 * Builds the home-screen shortcut list from dictionary labels and drawable backgrounds in a fixed
 * order: search stores, sustainability, contact us. listOfNotNull drops the sustainability entry
 * when its takeIf yields null, so the list holds two or three items.
 */
package it.bravetro.app.view.main

import it.bravetro.app.R
import it.bravetro.app.model.remote.data.tooltip.RecommendationsTooltip
import it.bravetro.app.model.remote.data.tooltip.shouldDisplay
import it.bravetro.app.view.common.shortcut.modelview.HomeShortcutItem
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

import kotlin.collections.listOfNotNull

/**
 * The Sustainability item and its shouldDisplay("sostenibilita") flag are computed even when
 * isHomeShortcutsEnabled is false. Only then does takeIf discard it. A null recommendationsTooltip
 * is passed straight to shouldDisplay.
 */
fun HomeViewModel.homeShortcuts(
    isHomeShortcutsEnabled: Boolean,
    dictionaryWrapper: DictionaryWrapper,
    recommendationsTooltip : RecommendationsTooltip?
) = listOfNotNull(
    HomeShortcutItem.SearchShop(
        dictionaryWrapper["mobileapp_label_hp_shortcut_search_stores"],
        R.drawable.hp_shortcut_bg_search_stores
    ),
    HomeShortcutItem.Sustainability(
        dictionaryWrapper["mobileapp_label_hp_shortcut_sustainability"],
        R.drawable.hp_shortcut_bg_sustainability,
        recommendationsTooltip.shouldDisplay("sostenibilita")
    ).takeIf { isHomeShortcutsEnabled },
    HomeShortcutItem.ContactUs(
        dictionaryWrapper["mobileapp_label_hp_shortcut_contact_us"],
        R.drawable.hp_shortcut_bg_contact_us
    )
)
