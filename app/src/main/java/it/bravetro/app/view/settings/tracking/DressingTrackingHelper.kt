/*
 * Sends analytics events through TrackingManager for the customize-app section and the home
 * dressing component. It keeps no state; the two companion constants give the "Nome Sezione" value
 * that the background CTA actions attach, so the same kind of event can be told apart by the
 * section it came from.
 */
package it.bravetro.app.view.settings.tracking

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.trackAction
import javax.inject.Inject

class DressingTrackingHelper @Inject constructor() {

  companion object {

    // used for tracking
    const val CDV_NOME_SEZIONE_HOME = "Homepage"
    const val CDV_NOME_SEZIONE_CUSTOMIZE_APP = "Personalizza App"
  }


  fun trackPage_CustomizeApp() {
    TrackingManager.trackState(CDV_NOME_SEZIONE_CUSTOMIZE_APP)
  }

  /**
   * Sends the same action name as trackAction_TapCTAImpostaSfondo. Only the "Nome Sezione" context
   * value (Homepage here, Personalizza App there) tells the two apart, together with the theme
   * name.
   */
  fun trackAction_TapCTAAbilitaSfondo(dressingName: String) {
    TrackingManager.trackAction(
      "CTA Imposta sfondo",
      contextData = *arrayOf("Nome Sezione" to CDV_NOME_SEZIONE_HOME, "Nome Tema" to dressingName)
    )
  }

  fun trackAction_TapCTAImpostaSfondo(dressingName: String) {
    TrackingManager.trackAction(
      "CTA Imposta sfondo",
      contextData = *arrayOf("Nome Sezione" to CDV_NOME_SEZIONE_CUSTOMIZE_APP, "Nome Tema" to dressingName)
    )
  }

  fun trackAction_TapComponenteDressingInHome() {
    TrackingManager.trackAction("ITEM Componente Dressing HP")
  }
}
