/*
 * Provides the detail screen state for the one coupon named by the navigation route. The
 * repository's coupon list is narrowed to the entry with the route's uuid by CouponItemFlow and
 * CouponItemCollector. That entry is then combined with remote texts, images and config into a
 * CouponDetailState. Copying a coupon code is tracked, raises a copy event and then shows a
 * snackbar.
 */
package it.bravetro.app.view.couponing

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.state.BravetroSnackBarState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.remote.data.CouponItem
import it.bravetro.app.model.repository.CouponingRepository
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.couponing.extensions.toUIState
import it.bravetro.app.view.couponing.modelview.CouponListItemUIState
import it.bravetro.app.view.couponing.state.CopyCouponCodeSnackbarState
import it.bravetro.app.view.couponing.state.CouponDetailState
import it.bravetro.app.view.couponing.tracking.CouponDetailTrackingHelper
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerPageHelper
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerPageViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

class CouponDetailViewModel @Inject constructor(
	private val savedStateHandle: SavedStateHandle,
	override val remoteTextRepository: RemoteTextRepository,
	override val remoteConfig: RemoteConfig,
	private val remoteImagesRepository: RemoteImagesRepository,
	val trackingHelper: CouponDetailTrackingHelper,
	private val couponingRepository: CouponingRepository,
	override val inAppRatingTriggerPageHelper: InAppRatingTriggerPageHelper
) : AComposeViewModel<CouponDetailState, CouponDetailViewModel.Event>(),
	InAppRatingTriggerPageViewModel {

	/**
	 * Decodes the typed Detail route from the saved state, so uuid and section name survive
	 * process recreation.
	 */
	private val args = savedStateHandle.toRoute<BravetroGraph.CouponingGraph.Detail>()
	internal val uuid: String = args.uuid
	/**
	 * A missing section name becomes "", so the tracking calls never receive null for it.
	 */
	private val sectionName: String = args.sectionName ?: ""

	/**
	 * Passing this lets the collector read uuid when collection starts; uuid is initialised on the
	 * line above, before this flow is built.
	 */
	private val couponFlow: Flow<CouponItem?> = CouponItemFlow(
		couponingRepository.couponsFlow,
		this
	)

	/**
	 * Recomputes once every source has emitted and again on any later emission. Until then,
	 * subscribers see an empty Filled() from stateInViewModelScopeWhileSubscribed.
	 */
	override val uiState: StateFlow<CouponDetailState> = combine(
		couponFlow,
		remoteTextRepository.dictionaryWrapperFlow,
		remoteImagesRepository.flow,
		remoteConfig.flow
	) { coupon, dictionaryWrapper, remoteImagesWrapper, remoteConfigModel ->
		if (coupon == null) {
			// A list with no coupon matching uuid, including an empty list, gives CouponNotFound
			// rather than an empty Filled state.
			return@combine CouponDetailState.CouponNotFound
		} else {
			// If toUIState returns null the lambda yields null, which filterNotNull drops, so the
			// previous state stays on screen.
			coupon.toUIState(
				dictionaryWrapper, remoteImagesWrapper, remoteConfigModel
			)?.let { mappedCoupon ->
				val topBarTitle = dictionaryWrapper.get(
					if (mappedCoupon.typeSpecification is CouponListItemUIState.DiscountType) "mobileapp_label_couponing_discount_detail_title"
					else "mobileapp_label_couponing_offer_detail_title"
				)
				// Runs on every successful recomputation, so the page event is sent again whenever
				// any of the four sources emits.
				trackingHelper.trackPage_CoupDettaglioBuono(
					type = mappedCoupon.typeSpecification.type ?: "",
					state = mappedCoupon.trackingState ?: "",
					code = mappedCoupon.idCoupon ?: "",
					eanCode = (mappedCoupon.typeSpecification as? CouponListItemUIState.DiscountType)?.eanCode,
					cooperativeCode = mappedCoupon.couponCooperativeCode ?: "",
					nomeSezione = sectionName,
					digitalPromocode = mappedCoupon.ecommerceCouponCode,
					isTravel = mappedCoupon.travel
				)
				CouponDetailState.Filled(
					topBarState = BravetroTopBarState(topBarTitle),
					couponItem = mappedCoupon
				)
			}
		}
	}.filterNotNull().stateInViewModelScopeWhileSubscribed(CouponDetailState.Filled())

	/**
	 * Has no replay, so a snackbar emitted while nothing collects is lost.
	 */
	private val _snackbarFlow = MutableSharedFlow<BravetroSnackBarState>()
	val snackbarFlow: SharedFlow<BravetroSnackBarState> = _snackbarFlow.asSharedFlow()

	init {
		// Registers the Home and coupon List destination classes with the rating helper once, when
		// the view model is created.
		inAppRatingTriggerPageHelper.deferTriggerInAppRatingOnBack(
			BravetroGraph.HomeGraph.Home::class,
			BravetroGraph.CouponingGraph.List::class
		)
	}

	/**
	 * Takes its tracking values from the caller rather than from uiState; the returned Job lets
	 * the caller wait for or cancel the work.
	 */
	fun onCouponCodeClickedJob(
		type: String,
		state: String,
		code: String,
		eanCode: String?,
		cooperativeCode: String,
		couponCode: String,
		isTravel: Boolean
	): Job = launchCoroutine {
		trackingHelper.trackAction_tapCouponCopyEcommerceCode(
			type = type,
			state = state,
			code = code,
			eanCode = eanCode,
			cooperativeCode = cooperativeCode,
			digitalPromocode = couponCode,
			isTravel = isTravel,
			sectionName = if (sectionName == SECTION_HOMEPAGE) SECTION_HOMEPAGE_TRACKING_NAME else sectionName
		)

		// The label is fetched before either emission, so the copy event and the snackbar go out
		// together, event first.
		val label = remoteTextRepository.getLabelSuspend("mobileapp_label_inappmessage_coupon_code_copied")
		propagateEvent(Event.CopyCouponCode(couponCode = couponCode))
		_snackbarFlow.emit(CopyCouponCodeSnackbarState(label))
	}

	sealed interface Event {
		data class CopyCouponCode(val couponCode: String) : Event
	}

	companion object {
		private const val SECTION_HOMEPAGE = "Coup_HP"
		private const val SECTION_HOMEPAGE_TRACKING_NAME = "Homepage"
	}
}
