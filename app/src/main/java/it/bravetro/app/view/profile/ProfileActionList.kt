/*
 * Builds the ordered list of profile menu entries from dictionary labels, remote config and
 * feature flags. Each label is looked up by key in the dictionary. Each tooltip state comes from
 * shouldDisplay on the nullable tooltip model, with a fixed key per entry. The flags only decide
 * which optional entries are inserted between the fixed entries and dividers. Nothing is kept
 * between calls; each call builds a new list.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.model.remote.data.tooltip.RecommendationsTooltip
import it.bravetro.app.model.remote.data.tooltip.shouldDisplay
import it.bravetro.app.view.profile.modelView.ProfileAction
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

/**
 * Items appear in the order they are added, so moving an add block reorders the profile list.
 */
@Suppress("LongParameterList", "LongMethod")
internal fun buildProfileActions(
    dictionary: DictionaryWrapper,
    remoteConfig: RemoteConfigModel,
    tooltipVisibility: RecommendationsTooltip?,
    bravetroPayEnabled: Boolean,
    hasNews: Boolean,
    enableReceiptsRemoteDressing: Boolean,
    couponEnabled: Boolean,
    putIntoDigitalStampSection: Boolean,
    putIntoSustainabilitySection: Boolean,
    showSustainabilityGamification: Boolean,
    putIntoEcommerceServicesSection: Boolean,
    putIntoTravelAndExperienceSection: Boolean,
    putIntoInsurancesSection: Boolean,
): List<ProfileAction> = buildList {
    // Your stores, recipes, services, settings, news and logout are always present; the other
    // entries depend on flags.
    add(
        ProfileAction.YourStores(
            label = dictionary.get("mobileapp_label_profile_item_your_stores"),
        ),
    )

    // The notification dot follows the receipts remote-dressing flag, not couponEnabled, so the
    // dot can be off while the entry is shown.
    if (couponEnabled) {
        add(
            ProfileAction.Couponing(
                label = dictionary.get("mobileapp_label_profile_item_couponing"),
                hasNotificationDot = enableReceiptsRemoteDressing,
                tooltipState = tooltipVisibility.shouldDisplay("offerteBuoni"),
            ),
        )
    }

    // The news chip text is always looked up, but takeIf keeps it only when hasNews is true;
    // otherwise chipLabel is null and no chip text is passed.
    if (bravetroPayEnabled) {
        add(
            ProfileAction.BravetroPay(
                label = dictionary.get("mobileapp_label_mobile_payment"),
                chipLabel = dictionary.get("mobileapp_label_news").takeIf { hasNews },
                tooltipState = tooltipVisibility.shouldDisplay("bravetroPay"),
            ),
        )
    }

    // The same sustainability flag also gates the gamification slot below, so turning it off
    // removes this entry and puts a divider in that slot.
    if (putIntoSustainabilitySection) {
        add(
            ProfileAction.Sustainability(
                label = dictionary.get("mobileapp_label_hp_shortcut_sustainability"),
            ),
        )
    }

    add(
        ProfileAction.Recipes(
            label = dictionary.get("mobileapp_label_menu_recipes_title"),
            tooltipState = tooltipVisibility.shouldDisplay("ricette"),
        ),
    )

    // The e-commerce flag also gates the orders and favourites entries further down, which sit in
    // a different position.
    if (putIntoEcommerceServicesSection) {
        // Brands is the first of three entries tied to the e-commerce flag; orders and favourites
        // follow only after the digital stamp and the gamification/divider slot.
        add(
            ProfileAction.BravetroBrands(
                label = dictionary.get("mobileapp_label_bravetro_brands_profile_title"),
                tooltipState = tooltipVisibility.shouldDisplay("marchiBravetro"),
            ),
        )
    }

    if (putIntoDigitalStampSection) {
        add(
            ProfileAction.DigitalStamp(
                label = dictionary.get("mobileapp_label_digital_stamp_profile"),
            ),
        )
    }

    // Gamification needs both flags; when either is false, a divider takes this slot, so one item
    // is always added here.
    if (putIntoSustainabilitySection && showSustainabilityGamification) {
        // Each null step in the remote-config chain yields an empty string through orEmpty.
        // Otherwise every "gamificationIcon" in the URL becomes "gamificationIcon_profile", for
        // example ".../gamificationIcon.png" becomes ".../gamificationIcon_profile.png".
        add(
            ProfileAction.Gamification(
                label = dictionary.get("mobileapp_label_sv_gamification_card_profile"),
                imageUrl = (
                    remoteConfig.sustainability?.initiatives?.gamification?.info?.iconUrl
                        .orEmpty()
                        .replace("gamificationIcon", "gamificationIcon_profile")
                ),
            ),
        )
    } else {
        add(
            ProfileAction.Divider,
        )
    }

    // Orders and favourites test the same flag in separate blocks, so they always appear or
    // disappear together with Brands.
    if (putIntoEcommerceServicesSection) {
        add(
            ProfileAction.EcommerceOrders(
                label = dictionary.get("mobileapp_label_orders_profile_title"),
                tooltipState = tooltipVisibility.shouldDisplay("ordiniOnline"),
            ),
        )
    }

    if (putIntoEcommerceServicesSection) {
        add(
            ProfileAction.FavoriteProducts(
                label = dictionary.get("mobileapp_label_favorite_products_profile"),
                tooltipState = tooltipVisibility.shouldDisplay("prodottiPreferiti"),
            ),
        )
    }

    if (putIntoTravelAndExperienceSection) {
        add(
            ProfileAction.Travel(
                label = dictionary.get("mobileapp_label_travel_profile_tab_title"),
                tooltipState = tooltipVisibility.shouldDisplay("viaggiEsperienze"),
            ),
        )
    }

    if (putIntoInsurancesSection) {
        add(
            ProfileAction.Insurances(
                label = dictionary.get("mobileapp_label_profile_insurance_protections_item"),
            ),
        )
    }

    // Services comes after every optional entry. With all flags false the list has 9 items:
    // stores, recipes, divider, services, divider, settings, divider, news, logout. With all flags
    // true it has 18 items and only two dividers.
    add(
        ProfileAction.Services(
            label = dictionary.get("mobileapp_label_navbar_services"),
        ),
    )

    // This divider separates services from settings and is added whatever the flags.
    add(
        ProfileAction.Divider,
    )

    // The settings entry takes the privacy-settings label and carries its own tooltip key.
    add(
        ProfileAction.Settings(
            label = dictionary.get("mobileapp_label_privacy_settings"),
            tooltipState = tooltipVisibility.shouldDisplay("impostazioniPrivacy"),
        ),
    )

    // News and logout always close the list, after this divider.
    add(
        ProfileAction.Divider,
    )

    // News and logout take no flags or tooltips, so their labels are the only inputs that change
    // them.
    add(
        ProfileAction.News(
            label = dictionary.get("mobileapp_label_bravetro_news"),
        ),
    )
    add(
        ProfileAction.Logout(
            label = dictionary.get("mobileapp_button_logout"),
        ),
    )
}
