/*
 * Builds the profile panel header state from a user result, taking the greeting and button labels
 * from the dictionary by key and the displayed name from the user's name and surname.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.view.profile.state.ProfileUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

/**
 * If data is null, the string template writes each missing part as the text null, giving "null
 * null" for a result with no user.
 */
private fun DictionaryWrapper.getFullName(
        result: Result<User>
) : String = "${result.data?.name} ${result.data?.surname}"

internal fun DictionaryWrapper.buildHeader(
        result: Result<User>
) = ProfileUIState.Panel.Header(
        helloLabel = get("mobileapp_label_profile_hello_friend"),
        userNameLabel = getFullName(result),
        detailButton = ButtonState(
                label = get("mobileapp_button_details"),
        ),
        saveButton = ButtonState(
                label = get("mobileapp_label_edit_profile_save_button"),
        ),
)
