package it.bravetro.app.view.main.viewmodel

import it.bravetro.app.model.remote.data.config.SustainabilityInitiative
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Retrieves the content for the "edition started" dialog.
 *
 * This function determines whether the user has just started the first edition of the game
 * or a subsequent edition. It then fetches all the necessary text resources from the provided
 * [dictionary] concurrently to construct the dialog's body.
 *
 * @param gamConfig The gamification configuration containing the dialog header.
 * @param currentWorld The current world number of the user.
 * @param dictionary The dictionary wrapper for fetching localized text.
 * @return A [HomeGamificationBottomSheetContentState] object containing all the text
 * content for the "edition started" dialog.
 */
internal suspend fun editionStartedDialogInfo(
  gamConfig: SustainabilityInitiative.Gamification,
  currentWorld: Int,
  dictionary: DictionaryWrapper,
): HomeGamificationBottomSheetContentState = coroutineScope {
  // A missing header becomes an empty string, so the dialog is still built.
  val dialogHeader = gamConfig.gamificationDialogHeader.orEmpty()

  // Only world 1 counts as the first edition; every other value, including 0 or negatives, takes
  // the later-edition branch.
  if (currentWorld == 1) {
    // All five lookups start at once inside coroutineScope. Awaiting them in order costs no more
    // than the slowest one, and if any fails the others are cancelled and the failure is rethrown.
    val actorTextTitleDeferred =
      async {
        dictionary.get("mobileapp_label_sv_gamification_first_edition_started_dialog_title")
      }
    val actorTextDescriptionDeferred = async { editionStartedDescription(dictionary) }
    val actorTextPrimaryButtonTextDeferred = async { editionStartedFirstButtonText(dictionary) }
    val actorTextSecondaryButtonTextDeferred = async { editionStartedSecondButtonText(dictionary) }
    val actorTextOrDeferred = async { editionStartedOrLabel(dictionary) }
    HomeGamificationBottomSheetContentState(
      imageUrl = dialogHeader,
      title = actorTextTitleDeferred.await(),
      description = actorTextDescriptionDeferred.await(),
      firstButtonText = actorTextPrimaryButtonTextDeferred.await(),
      secondButtonText = actorTextSecondaryButtonTextDeferred.await(),
      orLabel = actorTextOrDeferred.await(),
    )
  } else {
    val actorTextTitleDeferred =
      async {
        dictionary.get(
          "mobileapp_label_sv_gamification_second_or_third_edition_started_dialog_title"
        )
      }
    val actorTextDescriptionDeferred = async { editionStartedDescriptionSecondOrThird(dictionary) }
    val actorTextPrimaryButtonTextDeferred = async { editionStartedFirstButtonTextCopy(dictionary) }
    // Later editions read this button label straight from a fixed key instead of through a helper.
    val actorTextSecondaryButtonTextDeferred = async {
      dictionary.get("mobileapp_button_not_now_sv_gamification_dialog")
    }
    val actorTextOrDeferred = async { editionStartedOrLabelCopy(dictionary) }
    HomeGamificationBottomSheetContentState(
      imageUrl = dialogHeader,
      title = actorTextTitleDeferred.await(),
      description = actorTextDescriptionDeferred.await(),
      firstButtonText = actorTextPrimaryButtonTextDeferred.await(),
      secondButtonText = actorTextSecondaryButtonTextDeferred.await(),
      orLabel = actorTextOrDeferred.await(),
    )
  }
}
