/*
 * Renders a refresh-campaign update form as one scrolling list built from a
 * RefreshCampaignUpdateFormState, sending user input back through callbacks. The screen holds the
 * phone-number text itself, fills it from the state in an effect and passes it on through onAction
 * as an UpdatePhoneNumber action. Every row gets the same state, and rows that can act also get
 * onAction, while agreement rows use their own callback. Tapping the list goes through
 * clearFocusOnTap, and a close button drawn over the list sends Exit.
 */
package it.bravetro.app.view.refreshCampaign.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.widget.AgreementItem
import it.bravetro.app.compose.widget.AgreementsAction
import it.bravetro.app.compose.widget.BravetroIconButton
import it.bravetro.app.view.agreements.states.Agreement
import it.bravetro.app.view.refreshCampaign.state.RefreshCampaignUpdateFormState

/**
 * Agreement rows report through onAgreementsItemAction and the bottom button through
 * onBottomButtonClick. Every other row that acts, and the close button, report through onAction.
 */
@Composable
fun RefreshCampaignUpdateFormScreen(
    state: RefreshCampaignUpdateFormState,
    onAgreementsItemAction: (AgreementsAction) -> Unit,
    onBottomButtonClick: () -> Unit,
    onAction: (RefreshCampaignUpdateFormActions) -> Unit
) {
    // This starts empty and takes a value only from the state effect below; UpdateFormPhoneNumberItem reads
    // it from here.
    var phoneNumberText by remember {
        // remember keeps this text across recompositions, but it starts empty again once the
        // screen leaves the composition.
        mutableStateOf("")
    }

    // This one focus manager is used by the tap handler, the phone row and the checkbox row.
    val focusManager = LocalFocusManager.current
    // Propagate a non-empty phone number coming from the state
    LaunchedEffect(state.phoneNumberField?.phoneNumberText) {
        // An empty value is skipped, so a null or cleared field in the state never wipes text
        // already held locally, and no empty number is sent through onAction.
        state.phoneNumberField?.phoneNumberText?.let {
            if (it.isNotEmpty()) {
                phoneNumberText = it
                // Copying the value and then sending it keeps the holder of the state in step with
                // what the field shows. For example, a state value of 12345 both fills the field
                // and reaches onAction as UpdatePhoneNumber("12345").
                onAction(
                    RefreshCampaignUpdateFormActions.UpdatePhoneNumber(it)
                )
            }
        }
    }
    Scaffold {
        Box(
            contentAlignment = Alignment.TopCenter,
        ) {
            // The Scaffold's inner padding goes on the list only, so the close button drawn later
            // in the Box adds statusBarsPadding itself.
            LazyColumn(
                modifier = Modifier
                    .padding(it)
                    .fillMaxSize()
                    .pointerInput(Unit) {
                        // With key Unit the pointer block is started once and not restarted when
                        // the screen recomposes.
                        clearFocusOnTap(focusManager)
                    },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Rows keep a fixed order: image, title, description, email, phone and spacer,
                // then the optional agreements block, then the bottom label, profile reminder and
                // button.
                item {
                    UpdateFormImageItem(
                        state = state
                    )
                }

                item {
                    UpdateFormTitleItem(
                        state = state
                    )
                }

                item {
                    UpdateFormDescriptionItem(
                        state = state,
                        onAction = onAction
                    )
                }

                item {
                    UpdateFormEmailItem(
                        state = state,
                        onAction = onAction
                    )
                }

                item {
                    // The text shown comes from the local phoneNumberText rather than straight
                    // from the state.
                    UpdateFormPhoneNumberItem(
                        state = state,
                        focusManager = focusManager,
                        phoneNumberText = phoneNumberText,
                        onAction = onAction
                    )
                }

                item {
                    UpdateFormSpacerItem()
                }

                // The agreement rows and UpdateFormCheckboxesItem appear only when the list is non-null and
                // non-empty, so item 7 is never shown without agreements.
                state.agreementsUIState?.agreementsList?.let { pages ->
                    if (pages.isNotEmpty()) {
                        // One row is added per agreement, ahead of the checkboxes row.
                        agreementsList(pages, onAgreementsItemAction)
                        item {
                            UpdateFormCheckboxesItem(
                                focusManager = focusManager,
                                state = state,
                                onAction = onAction
                            )
                        }
                    }
                }

                item {
                    UpdateFormBottomLabelItem(
                        state = state
                    )
                }

                item {
                    UpdateFormProfileReminderItem(
                        state = state,
                        onAction = onAction
                    )
                }

                item {
                    // This is the only row that uses onBottomButtonClick.
                    UpdateFormBottomButtonItem(
                        state = state,
                        onBottomButtonClick = onBottomButtonClick
                    )
                }
            }

            // This comes after the LazyColumn in the Box, so it is drawn over the list, and it
            // appears only when topBarState is non-null.
            state.staticPart.topBarState?.let {
                // Each click builds a new Exit action.
                BravetroIconButton(
                    resId = R.drawable.ic_close_orange,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .statusBarsPadding(),
                    onClick = { onAction(RefreshCampaignUpdateFormActions.Exit()) }
                )
            }

        }
    }
}

/**
 * Each agreement becomes one lazy item made of a 10 dp spacer followed by its row. So three
 * agreements add three items and 30 dp of gaps.
 */
fun LazyListScope.agreementsList(
    agreementList: List<Agreement>,
    onAgreementItemAction: (AgreementsAction) -> Unit,
) {
    // The index is ignored and no item key is given.
    itemsIndexed(agreementList) { _, agreement ->
        Spacer(
            Modifier.height(10.dp)
        )
        // Every agreement row uses the same light grey gradient and the same action callback.
        AgreementItem(
            agreement = agreement,
            gradient = BravetroColor.grey_scale_light,
            onAction = onAgreementItemAction,
        )
    }
}
