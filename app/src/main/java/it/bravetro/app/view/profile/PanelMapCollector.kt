/*
 * Turns each PanelFieldsBundle from the profile view model into a ProfileUIState.Panel that says
 * which profile fields to show, then passes that panel on to a downstream collector. The emit
 * method unpacks the bundle into the user result, a dictionary of localized labels, an enrichment
 * flag, and the province and municipality lists. From these it builds the personal, access,
 * communications and enrichment sections. Whether most fields appear depends on the user type and
 * on whether the user already holds a value. Building a panel can also switch on validation flags
 * in the view model's fieldsHelper, so each emission may change shared view model state as well as
 * produce UI state.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.R
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroDateFieldWithPickerDialogState
import it.bravetro.app.compose.state.BravetroFieldWithSelectionDialogState
import it.bravetro.app.compose.state.BravetroTextFieldStateImpl
import it.bravetro.app.constants.EnrichmentDataKeyMap
import it.bravetro.app.view.profile.state.ProfileUIState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Acts as a collector of bundles and forwards exactly one Panel to collector for each bundle it
 * receives. The viewModel supplies the shared fieldsHelper flags, the mobile payment provider and
 * the helpers for the communications and enrichment sections.
 */
class PanelMapCollector<T>(
    private val collector: FlowCollector<ProfileUIState.Panel>,
    private val viewModel: ProfileViewModel,
) : FlowCollector<ProfileViewModel.PanelFieldsBundle> {
    /**
     * Builds the whole panel first and calls collector.emit once at the end, so the downstream
     * collector never sees a partly built panel.
     */
    override suspend fun emit(value: ProfileViewModel.PanelFieldsBundle) {
        // Destructuring works by position, using the bundle's component functions in declaration
        // order. If the bundle's properties are reordered, values of the same type, such as
        // provinces and municipalities, would silently swap.
        val (result, dictionaryWrapper, enrichmentDataEnabled, provinces, municipalities) = value

        // When the result carries no data, the else branch below emits an empty Panel().
        val user = result.data
        // A user type of 0 yields an empty panel; types 1, 2 and 3 decide which fields are shown
        val panel = if (user != null && user.userType != 0) {
            // A non-zero type other than 1, 2 or 3 still takes this branch with all three flags
            // false. For such a user, name, surname, birthdate, gender and birth place appear only
            // when stored, while the address, contact, child and card fields are all left out.
            val isUserTypeChild = user.userType == 1
            val isUserTypeADP = user.userType == 2
            val isUserTypeCCE = user.userType == 3

            if (isUserTypeADP) {
                // This code only ever sets the flag to true and never back to false. Once a type 2
                // user has been built, it stays on for every later panel built through the same
                // view model.
                viewModel.fieldsHelper.validationEnabled = true
            }

            // These two button states are single objects reused by every date picker dialog in the
            // panel: the user's birthdate, the three child birthdates and, when enrichment is on,
            // the spouse birthdate.
            val confirmButtonState = ButtonState(
                label = dictionaryWrapper.get("mobileapp_button_confirm"),
            )

            val cancelButtonState = ButtonState(
                label = dictionaryWrapper.get("mobileapp_button_cancel"),
            )

            // A field left null by takeIf is not part of the panel. Type 1 keeps only name and
            // surname, and only when they are stored. Type 2 always gets the address, contact and
            // child fields. Type 3 sees each of them only when the user already
            // has a value.
            val personalDataFields = ProfileUIState.Panel.PersonalDataFields(
                title = dictionaryWrapper.get("mobileapp_label_profile_personal_data"),
                nameFieldState = BravetroTextFieldStateImpl(
                    hint = dictionaryWrapper.get("mobileapp_text_field_placeholder_name"),
                ).takeIf { !user.name.isNullOrEmpty() },
                surnameFieldState = BravetroTextFieldStateImpl(
                    hint = dictionaryWrapper.get("mobileapp_text_field_placeholder_surname"),
                ).takeIf { !user.surname.isNullOrEmpty() },
                birthdateFieldState = BravetroDateFieldWithPickerDialogState(
                    hint = dictionaryWrapper.get("mobileapp_text_field_placeholder_birthdate"),
                    dialogConfirmButtonState = confirmButtonState,
                    dialogDismissButtonState = cancelButtonState,
                ).takeIf { !isUserTypeChild && user.birthDate != null },
                genderFieldState = BravetroTextFieldStateImpl(
                    hint = dictionaryWrapper.get("mobileapp_text_field_placeholder_gender"),
                ).takeIf { !isUserTypeChild && !user.gender.isNullOrEmpty() },
                birthPlaceFieldState = BravetroTextFieldStateImpl(
                    hint = dictionaryWrapper.get("mobileapp_text_field_placeholder_birth_place"),
                ).takeIf { !isUserTypeChild && !user.birthPlace.isNullOrEmpty() },
                addressFieldState = BravetroTextFieldStateImpl(
                    hint = dictionaryWrapper.get("mobileapp_text_field_placeholder_address"),
                ).takeIf { isUserTypeADP || (isUserTypeCCE && !user.address.isNullOrEmpty()) },
                civicNumberFieldState = BravetroTextFieldStateImpl(
                    hint = dictionaryWrapper.get("mobileapp_text_field_placeholder_civic_number"),
                ).takeIf { isUserTypeADP || (isUserTypeCCE && !user.civicNumber.isNullOrEmpty()) },
                capFieldState = BravetroTextFieldStateImpl(
                    hint = dictionaryWrapper.get("mobileapp_text_field_placeholder_postal_code"),
                ).takeIf { isUserTypeADP || (isUserTypeCCE && !user.postalCode.isNullOrEmpty()) },
                provinceFieldState = BravetroFieldWithSelectionDialogState(
                    hint = dictionaryWrapper.get("mobileapp_text_field_profile_placeholder_residence_province"),
                    values = provinces,
                ).takeIf { isUserTypeADP || (isUserTypeCCE && !user.provinceCode.isNullOrEmpty()) },
                cityFieldState = BravetroFieldWithSelectionDialogState(
                    hint = dictionaryWrapper.get("mobileapp_text_field_profile_placeholder_residence_municipality"),
                    values = municipalities,
                ).takeIf { isUserTypeADP || (isUserTypeCCE && !user.city.isNullOrEmpty()) },
                phoneFieldState = BravetroTextFieldStateImpl(
                    hint = dictionaryWrapper.get("mobileapp_text_field_placeholder_phone"),
                ).takeIf {
                    // For type 3 the phone field follows the stored value. For example, a type 3
                    // user with a null or empty phone gets no phone field, while a type 2 user
                    // gets it either way.
                    !isUserTypeChild && (isUserTypeADP || (isUserTypeCCE && !user.phone.isNullOrEmpty()))
                },
                mobilePaymentPhoneField = BravetroTextFieldStateImpl(
                    hint = dictionaryWrapper.get("mobileapp_label_mobile_phone_payment"),
                ).takeIf {
                    // This field needs three things at once: the provider must report mobile
                    // payment enabled for this user, the type must be 2 or 3, and a mobile payment
                    // number must already be stored. Unlike the other contact fields, type 2 does
                    // not get it unconditionally. The provider is resolved with get() on every
                    // emission.
                    viewModel.mobilePaymentProvider.get().isMobilePaymentEnabledSync(user) &&
                            (isUserTypeADP || isUserTypeCCE) && !user.mobilePaymentPhoneNumber.isNullOrEmpty()
                }?.let {
                    // Runs only when takeIf kept the field, wrapping it with its description
                    // label. Otherwise the whole slot stays null.
                    ProfileUIState.Panel.FieldWithInfo(
                        fieldState = it,
                        infoLabel = dictionaryWrapper.get("mobileapp_label_mobile_phone_payment_description")
                    )
                },
                mobilePhoneFieldState = BravetroTextFieldStateImpl(
                    hint = dictionaryWrapper.get("mobileapp_text_field_placeholder_mobile_phone"),
                ).takeIf {
                    // Type 1 fails both sides of this condition, so children never see the mobile
                    // phone field, even without an explicit child check.
                    isUserTypeADP || (isUserTypeCCE && !user.mobilePhone.isNullOrEmpty())
                },
                birthdateChild1FieldState = BravetroDateFieldWithPickerDialogState(
                    hint = dictionaryWrapper.get("mobileapp_text_field_placeholder_first_child_birthdate"),
                    dialogConfirmButtonState = confirmButtonState,
                    dialogDismissButtonState = cancelButtonState,
                ).takeIf { isUserTypeADP || (isUserTypeCCE && user.birthDateChild1 != null) },
                birthdateChild2FieldState = BravetroDateFieldWithPickerDialogState(
                    hint = dictionaryWrapper.get("mobileapp_text_field_placeholder_second_child_birthdate"),
                    dialogConfirmButtonState = confirmButtonState,
                    dialogDismissButtonState = cancelButtonState,
                ).takeIf { isUserTypeADP || (isUserTypeCCE && user.birthDateChild2 != null) },
                birthdateChild3FieldState = BravetroDateFieldWithPickerDialogState(
                    hint = dictionaryWrapper.get("mobileapp_text_field_placeholder_third_child_birthdate"),
                    dialogConfirmButtonState = confirmButtonState,
                    dialogDismissButtonState = cancelButtonState,
                ).takeIf { isUserTypeADP || (isUserTypeCCE && user.birthDateChild3 != null) }
            )

            // Email and password are present for every user type, read-only and shown with the
            // edit icon. Only the card number depends on the type, appearing for types 2 and 3.
            val accessDataFields = ProfileUIState.Panel.AccessDataFields(
                title = dictionaryWrapper.get("mobileapp_label_profile_access_data"),
                emailFieldState = BravetroTextFieldStateImpl(
                    hint = dictionaryWrapper.get("mobileapp_text_field_placeholder_address_email"),
                    rightIconResId = R.drawable.ic_edit_grey,
                    readOnly = true,
                ),
                passwordFieldState = BravetroTextFieldStateImpl(
                    hint = dictionaryWrapper.get("mobileapp_text_field_placeholder_password"),
                    rightIconResId = R.drawable.ic_edit_grey,
                    readOnly = true,
                ),
                cardFieldState = BravetroTextFieldStateImpl(
                    hint = dictionaryWrapper.get("mobileapp_text_field_placeholder_card_number"),
                ).takeIf { isUserTypeADP || isUserTypeCCE },
                cooperativeInfoField = user
                    .updatedCooperativeCode()?.let {
                        // Present only when updatedCooperativeCode() returns non-null. The escaped
                        // dollar makes "$cooperativeCode" a literal placeholder rather than a
                        // Kotlin template, so with a code of 123 each occurrence of that
                        // placeholder in the label becomes 123.
                        dictionaryWrapper.get("mobileapp_label_edit_profile_cooperative_text").replace(
                            "\$cooperativeCode",
                            it,
                        )
                    }?.let {
                        // Wraps the finished text. A null code skips both let blocks and leaves
                        // cooperativeInfoField null.
                        ProfileUIState.Panel.AccessDataFields.CooperativeInfoField(it)
                    },
                anteCPlusInfoField =
                dictionaryWrapper.get("mobileapp_label_edit_profile_cooperative_ante_c_plus")
                    .takeIf { isUserTypeCCE }?.let {
                        // The label is looked up for every user type, but takeIf discards it
                        // unless the user is type 3, so only those users get this info field.
                        ProfileUIState.Panel.AccessDataFields.AnteCPlusInfoField(
                            text = it,
                        )
                    },
            )

            // Whether this section appears is decided entirely by the view model. When it appears,
            // the section holds one email field paired with its description label.
            val communicationsFields = if (viewModel.getShouldDisplayCommunicationsFields(user)) {
                // Like validationEnabled above, this flag is only ever set to true here. It is
                // raised as a side effect of building the section, before the panel is emitted.
                viewModel.fieldsHelper.ocdbValidationEnabled = true
                ProfileUIState.Panel.CommunicationFields(
                    title = dictionaryWrapper.get("mobileapp_label_fidelity_email_communications_title"),
                    gccEmailFieldState = ProfileUIState.Panel.FieldWithInfo(
                        fieldState = BravetroTextFieldStateImpl(
                            hint = dictionaryWrapper.get("mobileapp_label_fidelity_email_title"),
                        ),
                        infoLabel = dictionaryWrapper.get("mobileapp_label_fidelity_email_description"),
                    )
                )
            } else {
                // A null here leaves the communications section out of the panel.
                null
            }

            val enrichmentFields = if (enrichmentDataEnabled) {
                // Each selection field gets its values from viewModel.getEnrichmentItems, called
                // with the dictionary, a list of label keys and the matching EnrichmentDataKeyMap.
                // Three of the four lists end with the shared
                // "mobileapp_label_enrichment_data_other" key, but online shopping does not.
                // Adding a choice means updating both the key list and its map.
                ProfileUIState.Panel.EnrichmentFields.Enabled(
                    title = dictionaryWrapper.get("mobileapp_label_profile_further_data"),
                    spouseBirthDateFieldState = BravetroDateFieldWithPickerDialogState(
                        hint = dictionaryWrapper.get("mobileapp_label_enrichment_data_spouse_birthdate"),
                        dialogConfirmButtonState = confirmButtonState,
                        dialogDismissButtonState = cancelButtonState,
                    ),
                    petsFieldState = BravetroFieldWithSelectionDialogState(
                        hint = dictionaryWrapper.get("mobileapp_label_enrichment_data_pets"),
                        values = viewModel.getEnrichmentItems(
                            dictionaryWrapper, listOf(
                                "mobileapp_label_enrichment_data_pets_dog",
                                "mobileapp_label_enrichment_data_pets_cat",
                                "mobileapp_label_enrichment_data_pets_birds",
                                "mobileapp_label_enrichment_data_pets_fish",
                                "mobileapp_label_enrichment_data_pets_rodents",
                                "mobileapp_label_enrichment_data_pets_no_one",
                                "mobileapp_label_enrichment_data_other",
                            ), EnrichmentDataKeyMap.enrichmentPetDataMap
                        )
                    ),
                    familyEatingHabitsFieldState = BravetroFieldWithSelectionDialogState(
                        hint = dictionaryWrapper.get("mobileapp_label_enrichment_data_eating_habits_and_preferences"),
                        values = viewModel.getEnrichmentItems(
                            dictionaryWrapper, listOf(
                                "mobileapp_label_enrichment_data_eating_habits_vegetarian_vegan",
                                "mobileapp_label_enrichment_data_eating_habits_mediterranean_diet",
                                "mobileapp_label_enrichment_data_eating_habits_ready_meals",
                                "mobileapp_label_enrichment_data_eating_habits_fair_and_solidarity",
                                "mobileapp_label_enrichment_data_eating_habits_gourmet",
                                "mobileapp_label_enrichment_data_other",
                            ), EnrichmentDataKeyMap.enrichmentEatingHabitsDataMap
                        )
                    ),
                    familyHobbiesFieldState = BravetroFieldWithSelectionDialogState(
                        hint = dictionaryWrapper.get("mobileapp_label_enrichment_data_family_interests_and_hobbies"),
                        values = viewModel.getEnrichmentItems(
                            dictionaryWrapper, listOf(
                                "mobileapp_label_enrichment_data_interest_and_hobbies_sport",
                                "mobileapp_label_enrichment_data_interest_and_hobbies_travel",
                                "mobileapp_label_enrichment_data_interest_and_hobbies_reading",
                                "mobileapp_label_enrichment_data_interest_and_hobbies_music",
                                "mobileapp_label_enrichment_data_interest_and_hobbies_cinema_and_theater",
                                "mobileapp_label_enrichment_data_interest_and_hobbies_cooking",
                                "mobileapp_label_enrichment_data_interest_and_hobbies_diy",
                                "mobileapp_label_enrichment_data_other",
                            ), EnrichmentDataKeyMap.enrichmentInterestHobbiesDataMap
                        )
                    ),
                    onlineShoppingFieldState = BravetroFieldWithSelectionDialogState(
                        hint = dictionaryWrapper.get("mobileapp_label_enrichment_data_do_shop_online"),
                        values = viewModel.getEnrichmentItems(
                            dictionaryWrapper, listOf(
                                "mobileapp_label_enrichment_data_online_shopping_never",
                                "mobileapp_label_enrichment_data_online_shopping_rarely",
                                "mobileapp_label_enrichment_data_online_shopping_often",
                                "mobileapp_label_enrichment_data_online_shopping_regularly",
                            ), EnrichmentDataKeyMap.enrichmentOnlineShoppingDataMap
                        )
                    ),
                )
            } else {
                // Both the enabled and the disabled variant use the same title key. The disabled
                // variant carries only that title and a description label, with no editable
                // fields.
                val enrichmentTitle =
                    dictionaryWrapper.get("mobileapp_label_profile_further_data")
                ProfileUIState.Panel.EnrichmentFields.Disabled(
                    title = enrichmentTitle,
                    label = dictionaryWrapper.get("mobileapp_label_profile_further_data_description")
                )
            }

            // Assembles the four sections. Personal, access and enrichment are always present
            // here, while communications may be null.
            ProfileUIState.Panel(
                personalFields = personalDataFields,
                accessFields = accessDataFields,
                communicationsFields = communicationsFields,
                enrichmentFields = enrichmentFields
            )
        } else {
            // Reached when the result has no user or the user type is 0. Neither fieldsHelper flag
            // is touched on this path.
            ProfileUIState.Panel()
        }
        // Exactly one emit happens per bundle. By this point any fieldsHelper flags set above have
        // already taken effect, whether or not the downstream collector succeeds.
        collector.emit(panel)
    }
}
