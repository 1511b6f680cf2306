/*
 * Sends fixed-name analytics events for the prize catalog entry screens. There are three state
 * events, for the CAD, guest and light variants, and one catalog button action each for guest and
 * light. No event carries context data, and all names live in file-level private constants.
 */
package it.bravetro.app.view.mipremio.trackings

import it.bravetro.app.tracking.TrackingManager
import javax.inject.Inject

/**
 * State names end in the screen variant, and the action names below add the button label after it.
 */
private const val MI_PREMIO_CAD_CATALOG = "Catalogo premi_CAD"
private const val GUEST_CATALOG_STATE = "Catalogo premi_Guest"
private const val LIGHT_CATALOG_STATE =
    "Catalogo premi_Light"

private const val SCOPRI_IL_CATALOGO =
    "Catalogo premi_Guest_CTA Scopri il catalogo"

private const val CATALOGO_MIPREMIO_LIGHT_SCOPRI_IL_CATALOGO =
    "Catalogo premi_Light_CTA Scopri il catalogo"

class MiPremioEntryTrackingHelper @Inject constructor() {
    fun miPremioCadCatalog() {
        TrackingManager.trackState(MI_PREMIO_CAD_CATALOG)
    }

    fun trackState_CatalogoPremiGuest() {
        TrackingManager.trackState(GUEST_CATALOG_STATE)
    }

    fun trackAction_TapCatalogoMiPremioGuestCTAScopriCatalogo() {
        TrackingManager.trackAction(SCOPRI_IL_CATALOGO)
    }

    fun trackState_CatalogoPremiLight() {
        TrackingManager.trackState(LIGHT_CATALOG_STATE)
    }

    fun trackAction_TapCatalogoMiPremioLightCTAScopriCatalogo() {
        TrackingManager.trackAction(CATALOGO_MIPREMIO_LIGHT_SCOPRI_IL_CATALOGO)
    }
}
