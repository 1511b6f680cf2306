/*
 * Renders the sustainability initiative screen in Compose by dispatching on the CoripetUIState
 * subtype to one of several layouts: incoming initiative, guest and error placeholders, a light
 * card-adding view, an unregistered onboarding view, and the registered dashboard in landscape or
 * portrait. Callbacks pass unchanged from CoripetScreen through the dispatchers, and each layout
 * receives only the ones it uses. The registered portrait dashboard is a View-based layout
 * embedded with AndroidViewBinding. Static labels are set once at inflation, while
 * updateCoripetDashBoardContent reapplies dynamic values on every update pass and starts the
 * bottle animation through CoripetDashboardAnimationViewModel. Coroutines are launched in the
 * composition's scope, so they are cancelled when the screen leaves composition.
 */
package it.bravetro.app.view.sustainability.screen

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Arrangement.spacedBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroShortLineDivider
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.databinding.ViewCoripetBimodalRegisteredDashboardBinding
import it.bravetro.app.view.couponing.screen.Barcode
import it.bravetro.app.view.sustainability.modelview.CoripetDashboardModelView
import it.bravetro.app.view.sustainability.state.CoripetUIState
import it.bravetro.app.view.sustainability.viewmodel.CoripetDashboardAnimationViewModel
import it.bravetro.app.view.widget.toolbar.CustomToolbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Entry point that picks a layout from the state's subtype and forwards only the callbacks that
 * layout needs; onTopBarAction and most bimodal callbacks reach only the bimodal branch.
 */
@Composable
fun CoripetScreen(
    state: CoripetUIState,
    onTopBarAction: CustomToolbar.ToolbarAction,
    onErrorPrimaryButtonClicked: () -> Unit,
    onGuestPrimaryButtonClicked: () -> Unit,
    onGuestSecondaryButtonClicked: () -> Unit,
    onLightAddCardClicked: () -> Unit,
    onBimodalUnregisteredContinueButtonClicked: () -> Unit,
    onBimodalDiscoverStoresClicked: () -> Unit,
    onBimodalPullToRefresh: () -> Unit,
    onBimodalGoToCouponingClicked: () -> Unit,
    onBimodalRequestCouponClicked: () -> Unit
) {
    // Invalid emits nothing, so the screen stays blank until a different state arrives.
    when (state) {
        is CoripetUIState.Invalid -> Unit
        is CoripetUIState.Incoming -> SustainabilityIncomingInitiativeScreen(
            state.content
        )

        is CoripetUIState.Guest -> CoripetGuestScreen(
            state,
            onGuestPrimaryButtonClicked,
            onGuestSecondaryButtonClicked
        )

        is CoripetUIState.Light -> CoripetLightScreen(
            state,
            onLightAddCardClicked
        )

        is CoripetUIState.Bimodal -> CoripetBimodalScreen(
            state,
            onErrorPrimaryButtonClicked,
            onBimodalUnregisteredContinueButtonClicked,
            onBimodalDiscoverStoresClicked,
            onTopBarAction,
            onBimodalPullToRefresh,
            onBimodalGoToCouponingClicked,
            onBimodalRequestCouponClicked
        )
    }
}

/**
 * Guest is passed straight to the placeholder layout, so it must be a CoripetUIState.Placeholder;
 * both of its button callbacks are wired.
 */
@Composable
private fun CoripetGuestScreen(
    guest: CoripetUIState.Guest,
    onPrimaryButtonClicked: () -> Unit,
    onSecondaryButtonClicked: () -> Unit
) = CoripetPlaceholderScreen(guest, onPrimaryButtonClicked, onSecondaryButtonClicked)

/**
 * Stacks a top image, two centered texts and an elevated white card. The card's content comes from
 * CoripetLightScreenContent, which is built from the state and the add-card callback.
 */
@Composable
private fun CoripetLightScreen(
    state: CoripetUIState.Light,
    onAddCardClicked: () -> Unit
) {
    // Scaffold padding is applied and then consumed as window insets, so nested inset-aware
    // modifiers do not add the top bar and system bar space a second time.
    Scaffold(
        topBar = {
            BravetroTopBar(state = state.topBarState)
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .consumeWindowInsets(paddingValues)
                .padding(horizontal = 20.dp),
            verticalArrangement = spacedBy(30.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val topImage = painterResource(state.topImageResId)
            // The image takes 45% of the column width, which is already narrowed by 20dp on each
            // side; FillWidth lets the height follow the image's aspect ratio.
            Image(
                topImage,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(fraction = .45f),
                contentScale = ContentScale.FillWidth
            )
            BravetroText(
                text = state.primaryDescription,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = BravetroTextStyle.titleTitleBoldBlack17PtCenter
            )
            BravetroText(
                text = state.secondaryDescription,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = BravetroTextStyle.bodyBodyRegularSpacingGrey15PtCenter
            )
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(5.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
            ) {
                // The content object is not remembered, so a new one is built from the current
                // state and callback on every recomposition of the card.
                with(CoripetLightScreenContent(state, onAddCardClicked)) { Content() }
            }
        }
    }
}

/**
 * Full-screen placeholder shared by the guest state and the bimodal error state. The secondary
 * callback defaults to a no-op, so a caller that passes only the primary callback still compiles.
 */
@Composable
private fun CoripetPlaceholderScreen(
    placeholder: CoripetUIState.Placeholder,
    onPrimaryButtonClicked: () -> Unit,
    onSecondaryButtonClicked: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .systemBarsPadding(),
        verticalArrangement = spacedBy(30.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With spacedBy(30.dp), this 1dp spacer places the image 31dp below the system bar inset
        // instead of flush against it.
        Spacer(Modifier.height(1.dp))
        // The image takes half the screen width, and its height follows its aspect ratio.
        Image(
            painter = painterResource(placeholder.imageResId),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(fraction = .5f),
            contentScale = ContentScale.FillWidth
        )
        BravetroText(
            text = placeholder.title,
            textAlign = TextAlign.Center,
            style = BravetroTextStyle.titleTitleBoldBlack22PtCenter
        )
        BravetroShortLineDivider()
        BravetroText(
            text = placeholder.description,
            modifier = Modifier.padding(horizontal = 20.dp),
            color = BravetroColor.grey_scale_primary,
            textAlign = TextAlign.Center,
            style = BravetroTextStyle.bodyBodyRegular17Pt
        )
        // The weighted spacer takes all remaining height and pushes the buttons to the bottom. The
        // column does not scroll, so when the content fills the height, the spacer shrinks to
        // zero.
        Spacer(Modifier.weight(1f))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp, vertical = 20.dp),
            verticalArrangement = spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The primary action is always a filled button.
            BravetroButton.Filled(
                state = placeholder.primaryButton,
                onClick = onPrimaryButtonClicked
            )
            // The outlined button is drawn only when the state carries a secondary button;
            // otherwise only the filled button shows.
            if (placeholder.secondaryButton != null) {
                BravetroButton.Stroke(
                    state = placeholder.secondaryButton!!,
                    onClick = onSecondaryButtonClicked
                )
            }
        }
    }
}

/**
 * Splits the bimodal state into error, unregistered and registered views. The error branch passes
 * only its primary callback, so any secondary button shown there would call the default no-op.
 */
@Composable
private fun CoripetBimodalScreen(
    bimodal: CoripetUIState.Bimodal,
    onErrorPrimaryButtonClicked: () -> Unit,
    onUnregisteredContinueButtonClicked: () -> Unit,
    onBimodalDiscoverStoresClicked: () -> Unit,
    action: CustomToolbar.ToolbarAction,
    onBimodalPullToRefresh: () -> Unit,
    onBimodalGoToCouponingClicked: () -> Unit,
    onBimodalRequestCouponClicked: () -> Unit
) {
    when (bimodal) {
        is CoripetUIState.Bimodal.Error -> CoripetPlaceholderScreen(
            bimodal,
            onErrorPrimaryButtonClicked
        )

        is CoripetUIState.Bimodal.Unregistered -> CoripetUnregisteredScreen(
            bimodal,
            onUnregisteredContinueButtonClicked,
            onBimodalDiscoverStoresClicked
        )

        is CoripetUIState.Bimodal.Registered -> CoripetRegisteredScreen(
            bimodal,
            onBimodalDiscoverStoresClicked,
            action,
            onBimodalPullToRefresh,
            onBimodalGoToCouponingClicked,
            onBimodalRequestCouponClicked
        )
    }
}

/**
 * Landscape gets only the top-bar action, because it shows just the card label and barcode.
 * Portrait gets the store, refresh, couponing and coupon-request callbacks as well.
 */
@Composable
private fun CoripetRegisteredScreen(
    registered: CoripetUIState.Bimodal.Registered,
    onBimodalDiscoverStoresClicked: () -> Unit,
    action: CustomToolbar.ToolbarAction,
    onBimodalPullToRefresh: () -> Unit,
    onBimodalGoToCouponingClicked: () -> Unit,
    onBimodalRequestCouponClicked: () -> Unit
) {
    when (registered) {
        is CoripetUIState.Bimodal.Registered.Landscape ->
            CoripetRegisteredLandscapeScreen(registered, action)

        is CoripetUIState.Bimodal.Registered.Portrait ->
            CoripetRegisteredPortraitScreen(
                registered,
                onBimodalDiscoverStoresClicked,
                action,
                onBimodalPullToRefresh,
                onBimodalGoToCouponingClicked,
                onBimodalRequestCouponClicked
            )
    }
}

/**
 * Landscape view showing the fidelity card as a labelled barcode. The column scrolls vertically,
 * and SpaceAround spreads any spare height evenly around the label and the barcode.
 */
@Composable
private fun CoripetRegisteredLandscapeScreen(
    state: CoripetUIState.Bimodal.Registered.Landscape,
    onTopBarAction: CustomToolbar.ToolbarAction
) {
    Scaffold(
        topBar = {
            BravetroTopBar(
                state = state.topBarState,
                action = onTopBarAction,
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .consumeWindowInsets(paddingValues)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The background is applied before the padding, so the orange rounded pill extends
            // under the 30dp by 15dp inner padding; reversing the order would leave the text on a
            // tight pill with bare padding outside it.
            BravetroText(
                text = state.yourCardLabel,
                modifier = Modifier
                    .background(BravetroColor.primary_orange, RoundedCornerShape(24.dp))
                    .padding(horizontal = 30.dp, vertical = 15.dp),
                style = BravetroTextStyle.captionFootnoteSemiboldWhite12PtCenter,
                textAlign = TextAlign.Center
            )
            // Renders the card number through the couponing Barcode composable.
            Barcode(state.fidelityCardNumber, true)
        }
    }
}

/**
 * The continue button and the optional footer sit in the Scaffold bottom bar, so they stay fixed
 * while the image and texts scroll above them.
 */
@Composable
private fun CoripetUnregisteredScreen(
    state: CoripetUIState.Bimodal.Unregistered,
    onContinueButtonClicked: () -> Unit,
    onBimodalDiscoverStoresClicked: () -> Unit
) {
    Scaffold(
        topBar = {
            BravetroTopBar(state = state.topBarState)
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The filled continue button gets 15dp padding on all sides inside the bottom
                // column.
                BravetroButton.Filled(
                    modifier = Modifier.padding(15.dp),
                    state = state.continueButton,
                    onClick = onContinueButtonClicked
                )
                // The footer row is added only when the state has one; without it, the bottom bar
                // holds just the continue button.
                if (state.footer != null) BimodalFooter(
                    state.footer!!,
                    onDiscoverStoresClicked = onBimodalDiscoverStoresClicked
                )
            }
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .consumeWindowInsets(paddingValues)
                .padding(horizontal = 40.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = spacedBy(30.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 40dp horizontal padding comes before verticalScroll, so it stays outside the
            // scrolling area. The image is half of the remaining width.
            Image(
                painter = painterResource(state.topImageResId),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(fraction = .5f),
                contentScale = ContentScale.FillWidth
            )
            BravetroText(
                text = state.title,
                textAlign = TextAlign.Center,
                style = BravetroTextStyle.bodyBodySemiboldBlack17PtCenter
            )
            BravetroText(
                text = state.description,
                textAlign = TextAlign.Center,
                style = BravetroTextStyle.bodyBodyRegularSpacingGrey15PtCenter
            )
        }
    }
}

/**
 * Row with a fixed 27dp icon and two stacked labels: a status line and a link-styled label that
 * triggers the store callback.
 */
@Composable
private fun BimodalFooter(
    footer: CoripetUIState.Bimodal.Footer,
    onDiscoverStoresClicked: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(BravetroColor.white_40)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val shape = painterResource(R.drawable.shape)
        Image(
            painter = shape,
            contentDescription = null,
            modifier = Modifier.size(27.dp),
            contentScale = ContentScale.FillWidth
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 18.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Grey status line taken from footer.isServiceActiveLabel.
            BravetroText(
                text = footer.isServiceActiveLabel,
                style = BravetroTextStyle.bodyTextRegularGrey13PtLeft
            )
            // Only this label is clickable, not the whole row, so taps on the icon or the status
            // text do nothing.
            BravetroText(
                text = footer.discoverStoresLabel,
                modifier = Modifier.clickable(onClick = onDiscoverStoresClicked),
                style = with(BravetroTextStyle) { BravetroTextStyle.captionFootnoteBoldOrange13PtLeft.underline() }
            )
        }
    }
}

/**
 * Portrait dashboard built from a View layout. The factory fills labels that are fixed for the
 * lifetime of the view, and the update lambda refreshes counters, buttons and animation from the
 * current state.
 */
@Composable
private fun CoripetRegisteredPortraitScreen(
    state: CoripetUIState.Bimodal.Registered.Portrait,
    onBimodalDiscoverStoresClicked: () -> Unit,
    onTopBarAction: CustomToolbar.ToolbarAction,
    onBimodalPullToRefresh: () -> Unit,
    onBimodalGoToCouponingClicked: () -> Unit,
    onBimodalRequestCouponClicked: () -> Unit
) {
    // Density is read here because the update lambda is not composable and cannot read
    // LocalDensity; it is used to turn the refresh-spinner offsets into pixels.
    val density = LocalDensity.current
    // Scope tied to this composition; the barcode load and the animation start launched in it are
    // cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // The animation state is kept in a Hilt-provided ViewModel, so it survives recomposition while
    // the update lambda reconfigures it.
    val model = hiltViewModel<CoripetDashboardAnimationViewModel>()

    Scaffold(
        topBar = {
            BravetroTopBar(
                state = state.topBarState,
                action = onTopBarAction
            )
        }
    ) { paddingValues ->

        val modifier = Modifier
            .fillMaxWidth()
            .padding(paddingValues)
            .consumeWindowInsets(paddingValues)

        // The factory runs once when the view is created, and update runs after it and again on
        // later recompositions. Values set in the factory reflect the state at inflation and are
        // not reapplied when the state changes.
        AndroidViewBinding(
            factory = { inflater, parent, attachToParent ->
                ViewCoripetBimodalRegisteredDashboardBinding.inflate(
                    inflater,
                    parent,
                    attachToParent
                ).apply {
                    // Tab title and card number come straight from the state; the remaining static
                    // labels come from dashboardModelView.
                    this.labelTabTitleView.text = state.tabLabel

                    this.cardDematerializedCodeTextView.text = state.fidelityCardNumber

                    this.labelRecycledBottlesTitleView.text =
                        state.dashboardModelView.labelRecycledBottlesTitleLabel

                    this.pzLabel.text = state.dashboardModelView.pzLabel
                    this.asteriskLabel.text = state.dashboardModelView.asteriskLabel
                    this.xLabel.text = state.dashboardModelView.xLabel

                    this.generatedCouponTitleLabel.text =
                        state.dashboardModelView.generatedCouponTitleLabel
                    this.btnLabelCouponSectionView.text =
                        state.dashboardModelView.btnLabelCouponSectionLabel
                    this.labelCouponSectionNotAvailableView.text =
                        state.dashboardModelView.labelCouponSectionNotAvailableLabel

                    this.sectionEnvironmentTitleLabel.text =
                        state.dashboardModelView.sectionEnvironmentTitleLabel
                    this.labelKgView.text = state.dashboardModelView.labelKg
                    this.labelCO2DescriptionView.text = state.dashboardModelView.labelCO2Description
                    this.sectionEnvironmentDescriptionLabel.text =
                        state.dashboardModelView.sectionEnvironmentDescriptionLabel

                    this.sectionBottlesTitleLabel.text =
                        state.dashboardModelView.sectionBottlesTitleLabel
                    this.sectionBottlesDescriptionLabel.text =
                        state.dashboardModelView.sectionBottlesDescriptionLabel

                    // With no footer, the store-locator block is set to GONE so it takes no space.
                    // Otherwise its two labels are filled, the choose-store label is wired to the
                    // store callback, and the block is made visible.
                    if (state.footer == null) {
                        this.storeLocatorFooter.visibility = View.GONE
                    } else {
                        this.storeLocatorFooterLabelView.text = state.footer!!.isServiceActiveLabel
                        this.storeLocatorFooterChooseStoreLabelView.text =
                            state.footer!!.discoverStoresLabel

                        this.storeLocatorFooterChooseStoreLabelView.setOnClickListener {
                            onBimodalDiscoverStoresClicked()
                        }

                        this.storeLocatorFooter.visibility = View.VISIBLE
                    }

                    // postDelayed with zero delay defers the barcode load to a later main-thread
                    // message, after the binding has been returned and attached to its parent, so
                    // the loader works on a view that is already in the hierarchy.
                    this.cardDematerializedCodeImageView.apply {
                        postDelayed({
                            // The load runs in the composition scope and receives both the image
                            // view and the whole state.
                            scope.launch { CoripetRegisteredPortraitBarcodeLoader(this@apply, state).load() }
                        }, 0L)
                    }

                    // Sets the bottle-level animation from the given asset path. The update pass
                    // later reads its duration, so this must be set before that delayed read runs.
                    this.imageRecycledBottlesLevelLottieAnimationView.setAnimation(
                        "animation/coripet_v02.json"
                    )
                }
            },
            update = {
                updateCoripetDashBoardContent(
                    state.dashboardModelView,
                    state.isRefreshing,
                    onBimodalPullToRefresh,
                    onBimodalGoToCouponingClicked,
                    onBimodalRequestCouponClicked,
                    model,
                    scope,
                    density
                )
            },
            modifier = modifier
        )
    }
}

/**
 * Reapplies every state-dependent part of the dashboard on each update pass: it hides the empty
 * placeholder, shows the dashboard, configures pull-to-refresh, restarts the animation sequence,
 * and sets the coupon-request button, coupon section and CO2 row from the model view.
 */
private fun ViewCoripetBimodalRegisteredDashboardBinding.updateCoripetDashBoardContent(
    modelView: CoripetDashboardModelView,
    isRefreshing: Boolean,
    onBimodalPullToRefresh: () -> Unit,
    onBimodalGoToCouponingClicked: () -> Unit,
    onBimodalRequestCouponClicked: () -> Unit,
    dashboardAnimViewModel: CoripetDashboardAnimationViewModel,
    scope: CoroutineScope,
    density: Density
) {

    // Remove empty state from landing view
    this.cardEmptySpaceView.visibility = View.GONE

    // The dashboard and its tab title become visible at the same time as the empty-space view is
    // hidden.
    this.containerCoripetDashboard.visibility = View.VISIBLE
    this.containerCoripetDashboardTabTitle.visibility = View.VISIBLE

    // Pull-to-refresh is turned on here, on every update pass.
    this.swipeRefreshLayout.isEnabled = true

    // After 100 ms the ViewModel is reset, given the animation duration, wired to a listener built
    // from this binding and the model view, and then the animation is started. Each update pass
    // posts this sequence again, so every recomposition restarts it.
    imageRecycledBottlesLevelLottieAnimationView.apply {
        postDelayed({
            dashboardAnimViewModel.resetAnimation()
            // The duration is read from the animation view when the delayed block runs, not when
            // update is called.
            dashboardAnimViewModel.animationDuration = duration
            dashboardAnimViewModel.initObservable(
                CoripetDashboardContentListener(this@updateCoripetDashBoardContent, modelView)
            )
            // The starter receives the same model view as the listener, so both work from
            // identical data.
            scope.launch { CoripetDashboardAnimationStarter(dashboardAnimViewModel, modelView).start() }
        }, 100L)
    }

    // The spinner starts 280dp and ends 300dp from the top, without scaling. At density 2.0 these
    // become 560 and 600 pixels.
    this.swipeRefreshLayout.setProgressViewOffset(
        false,
        density.run { 280.dp.roundToPx() },
        density.run { 300.dp.roundToPx() }
    )

    // The spinner is tinted with the app's primary orange.
    this.swipeRefreshLayout.setColorSchemeColors(
        ContextCompat.getColor(root.context, R.color.primary_orange)
    )

    // The refreshing flag mirrors the state, so the spinner stops once the state reports
    // isRefreshing as false. The refresh listener is replaced on every pass.
    this.swipeRefreshLayout.isRefreshing = isRefreshing
    this.swipeRefreshLayout.setOnRefreshListener { onBimodalPullToRefresh() }

    this.labelRecycledBottleQuantityCounterView.text = modelView.labelBottleQuantityCounter
    this.labelRecyclingBottleDescriptionView.text = modelView.labelBottleQuantityDescription

    // requestCouponButtonEnabledStatus is nullable. True shows the request block with a
    // full-opacity enabled button, false shows it with a half-transparent disabled button, and
    // null hides the whole block.
    when {
        modelView.requestCouponButtonEnabledStatus == true -> {
            this.containerRecycledBottlesCouponRequestView.visibility = View.VISIBLE
            this.btnRecycledBottlesCouponRequestView.text = modelView.labelCouponButton
            this.labelRecycledBottlesCouponRequestDescriptionView.text =
                modelView.labelCouponButtonDescription
            this.btnRecycledBottlesCouponRequestView.alpha = 1.0f
            this.btnRecycledBottlesCouponRequestView.isEnabled = true
        }

        modelView.requestCouponButtonEnabledStatus == false -> {
            this.containerRecycledBottlesCouponRequestView.visibility = View.VISIBLE
            this.btnRecycledBottlesCouponRequestView.text = modelView.labelCouponButton
            this.labelRecycledBottlesCouponRequestDescriptionView.text =
                modelView.labelCouponButtonDescription
            this.btnRecycledBottlesCouponRequestView.alpha = .5f
            this.btnRecycledBottlesCouponRequestView.isEnabled = false
        }

        else -> this.containerRecycledBottlesCouponRequestView.visibility = View.GONE
    }
    // The click listener is set in all three cases. A disabled button does not deliver clicks, and
    // a hidden block cannot be tapped.
    this.btnRecycledBottlesCouponRequestView.setOnClickListener { onBimodalRequestCouponClicked() }
    // The description is written again after the when, so it holds the current value even when the
    // block is hidden.
    this.labelRecycledBottlesCouponRequestDescriptionView.text =
        modelView.labelCouponButtonDescription

    // The generated coupon count is always written, whether or not couponing is enabled.
    this.labelCouponNumberView.text = modelView.labelGeneratedCouponNumber
    // When couponing is enabled, the not-available label is hidden and the section button is
    // orange; otherwise the label is shown and the button is grey.
    if (modelView.isCouponingEnabled) {
        this.labelCouponSectionNotAvailableView.visibility = View.GONE
        this.btnLabelCouponSectionView.setTextColor(
            ContextCompat.getColor(root.context, R.color.primary_orange)
        )
    } else {
        this.labelCouponSectionNotAvailableView.visibility = View.VISIBLE
        this.btnLabelCouponSectionView.setTextColor(
            ContextCompat.getColor(root.context, R.color.grey_scale_primary)
        )
    }
    // The enabled flag follows isCouponingEnabled, so the couponing callback only fires while
    // couponing is on.
    this.btnLabelCouponSectionView.isEnabled = modelView.isCouponingEnabled
    this.btnLabelCouponSectionView.setOnClickListener { onBimodalGoToCouponingClicked() }

    // The CO2 row and its separator are shown only when a kilogram value is present; they are
    // hidden together, so no separator remains without its row.
    val co2Label = modelView.labelCO2KgValue

    if (co2Label != null) {
        this.containerDashboardThirdView.visibility = View.VISIBLE
        this.thirdLineSeparator.visibility = View.VISIBLE
        this.labelCO2ValueView.text = co2Label
    } else {
        this.containerDashboardThirdView.visibility = View.GONE
        this.thirdLineSeparator.visibility = View.GONE
    }
}
