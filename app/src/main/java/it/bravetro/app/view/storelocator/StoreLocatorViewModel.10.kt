package it.bravetro.app.view.storelocator

import android.location.Address
import androidx.annotation.StyleRes
import androidx.compose.runtime.Immutable
import com.google.android.gms.maps.model.LatLng
import it.bravetro.app.R
import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.inapprating.helper.InAppRatingUnderpageViewModel
import it.bravetro.app.view.storelocator.modelview.StoreLocatorFilterItemModelView
import it.bravetro.app.view.storelocator.state.StoreLocatorState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

/**
 * Store Locator ViewModel
 */
class StoreLocatorViewModel : AComposeViewModel<StoreLocatorState, StoreLocatorViewModel.Event>(),
    InAppRatingUnderpageViewModel {

    /**
     * Bundle of dictionary, remote config and default radius
     */
    private data class CommonDataBundle(
        val dictionary: DictionaryWrapper,
        val config: RemoteConfigModel,
        val defaultRadius: Int,
    )

    /**
     * Data Model to encapsulate the filter lists
     */
    data class StoreLocatorFilterListModelView(
        val schedulesList: List<StoreLocatorFilterItemModelView>,
        val accordionsList: List<StoreLocatorFilterItemModelView>,
    )

    /**
     * Data Model to encapsulate the selected filters' label and its style
     */
    data class StoreLocatorFilterSelectedListStringBundle(
        @StyleRes
        val mainLabelStyle: Int = R.style.BodyBodyRegularUpperCaseBlack17ptLeft,
        val listLabel: String = "",
    )

    /**
     * Data Model to encapsulate the map camera position and zoom
     */
    data class StoreLocatorMapCameraBundle(
        val cameraPosition: LatLng,
        val cameraZoom: Float = 15f,
    )

    /**
     * Data Model to encapsulate the searchbar address and its optional position
     */
    data class StoreLocatorSearchbarModelView(
        val address: String,
        val position: LatLng? = null,
    )

    /**
     * Events that will be mapped to UI
     */
    sealed interface Event {
        /**
         * UI-toggling events:
         *
         *  - [OpenFilter]
         *  - [SwitchPager]
         */
        data object OpenFilter : Event
        data object SwitchPager : Event

        /**
         * [FinishActivity] Finishes the activity, carrying a [ShopResponse]
         */
        @Immutable
        data class FinishActivity(val shopResponse: ShopResponse) : Event
    }

    /**
     * A non-empty selection gets the bold style and a label with the count followed by the labels,
     * so items "A" and "B" give "(2) A, B". An empty selection falls back to the default regular
     * style and an empty label.
     */
    val List<StoreLocatorFilterItemModelView>.selectedListStringBundle: StoreLocatorFilterSelectedListStringBundle
        get() = when (isNotEmpty()) {
            true -> StoreLocatorFilterSelectedListStringBundle(
                mainLabelStyle = R.style.BodyBodyBoldBlack17PtLeft,
                listLabel = "($size) ${joinToString(", ") { it.label }}"
            )

            else -> StoreLocatorFilterSelectedListStringBundle()
        }

    /**
     * Uses the first address line when present; otherwise joins the non-null street, locality and
     * country with a bare comma, so a null street gives "Locality,Country". If all three are null,
     * the result is an empty string.
     */
    private fun getFormat(address: Address) =
        address.getAddressLine(0) ?: listOf(address.thoroughfare, address.locality, address.countryName).filterNotNull().joinToString(",")

    /**
     * Always throws the given exception. The Nothing return type lets it stand where a value is
     * expected.
     */
    private fun <T : Throwable> rethrow(exception: Throwable): Nothing = throw exception

    enum class SnackBar {
        HIDDEN,
        PARAPHARMACY,
        OPTICIAN,
    }

    companion object
}
