/*
 * Decides, for each User, whether refresh-campaign dialogs should be shown, and emits that
 * Boolean. It stops with false when either repository switch is off or the last showing falls
 * within the configured interval. Otherwise it checks for an email mismatch, a bad phone format
 * and an unanswered fourth privacy consent. For each check that fires, it publishes a bundle to
 * the matching repository flow.
 */
package it.bravetro.app.view.refreshCampaign.repository

import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.FlowCollector

class ShowDialogsFlowCollector(
    private val collector: FlowCollector<Boolean>,
    private val repository: RefreshCampaignRepository
): FlowCollector<User> {

    @Suppress("ReplaceCallWithComparison")
    override suspend fun emit(value: User) {
        val user: User = value
        var result = false

        // Only an explicit false stops here; a null answer falls through to the later checks.
        if (repository.getShouldUserSeeDialogsAndSnackbarsSuspend() == false) {
            collector.emit(result)
            return
        }

        if (repository.shouldShowUpdateProfileDialogSuspend() == false) {
            collector.emit(result)
            return
        }

        val lastSeenRefreshCampaignSpamTime = repository.getLastSeenRefreshCampaignSpam(user)

        val intervalBetweenSpam = repository.getIntervalBetweenProposalsSuspend() ?: 0L


        // A stored time of 0 means never shown, so there is no throttling. For example, today
        // 10000, last 4000 and interval 8000 give 6000 < 8000, so false is emitted.
        if (lastSeenRefreshCampaignSpamTime != 0L &&  (user.todayInMillis - lastSeenRefreshCampaignSpamTime) < intervalBetweenSpam) {
            collector.emit(result)
            return
        }

        // None of the three checks returns early, so several bundles can be published for one
        // user.
        if ((user.email != null) && (user.ocdbMail != null) && (user.ocdbMail!!.isNotEmpty()) && (user.email != user.ocdbMail)) {
            repository._userEmailDifferenceFlow.value =
                VisibilityConditionsBundles.EmailDifferentBundle(true, user.email!!, user.ocdbMail!!)
            result = true
        }

        // Optional leading '+', then 9 to 15 digits, each optionally followed by a single space
        if (user.mobilePhone.isNullOrEmpty() || !Regex("^\$|^\\+?(?:[0-9] ?){8,14}[0-9]\$").matches(user.mobilePhone ?: "")) {
            // A null phone number is reported in the bundle as an empty string.
            repository._userMobilePhoneIncorrectFlow.value =
                VisibilityConditionsBundles.NumberIncorrectBundle(true, user.mobilePhone ?: "")
            result = true
        }

        // The privacy list comes from the privacy repository, built from the user's type,
        // cooperative code and stored privacy list.
        val privacyList = repository.privacyRepository.getUserPrivacySuspend(
            user.userType, user.cooperativeCode, user.privacyList
        ).privacyList

        // The fourth privacy consent exists but has not been answered yet
        privacyList.getOrNull(3)?.let {
            if (it.accepted == null) {
                repository._userAgreementMissingFlow.value =
                    VisibilityConditionsBundles.AgreementsBundle(
                        v = true,
                        agreementsList = privacyList
                    )

                result = true
            }
        }

        // The timestamp is stored only when something was flagged, which restarts the interval
        // checked above.
        if (result) {
            repository.setLastSeenRefreshCampaignSpam(user)
        }

        collector.emit(result)
    }
}
