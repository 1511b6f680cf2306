package it.bravetro.app.view.common.tutorial.state

/**
 * Sealed, so a when over these three states needs no else branch.
 */
sealed interface OnBoardingTutorialUIState {
    /**
     * Holds no fields, so no labels or message travel with this state.
     */
    data object Invalid : OnBoardingTutorialUIState
    data object Error : OnBoardingTutorialUIState
    /**
     * Every field has a default, so Filled() alone is a valid value: empty labels with the
     * tutorial at its Choice state.
     */
    data class Filled(
        val skipLabel: String = "",
        val startLabel: String = "",
        val tutorialState: TutorialState = TutorialState.Choice()
    ) : OnBoardingTutorialUIState {

        /**
         * Represents the different possible states of the tutorial Onboarding.
         * This sealed interface defines two states:
         * 1. [Choice] - The initial state of the tutorial.
         * 2. [Tutorial] - The state representing the actual onboarding flow.
         */

        sealed interface TutorialState {
            /**
             * Represents the initial "choice" state of the tutorial.
             */
            data class Choice(
                val topTitle: String = "",
                val topDescription: String = "",
                val newsImageUrl: String = "",
                val newsTitle: String = "",
                val featuresImageUrl: String = "",
                val featuresTitle: String = "",
                val skipLabel: String = "",
            ) : TutorialState

            /**
             * Represents the tutorial state of the tutorial.
             * This state holds the list of tutorial steps, whether the flow starts
             * from the news steps and the index of the first news step.
             */
            data class Tutorial(
                val pages: List<Page.Step> = emptyList(),
                val startFromNews: Boolean = false,
                val firstNewsIndex: Int = 0
            ) : TutorialState
        }
    }

    /**
     * Pages shown by the onboarding: an entry page and the single tutorial steps.
     */
    sealed interface Page {
        data class Entry(
            val logoImageUrl: String,
            val title: String,
            val description: String,
            val featuresCard: Card,
            val newsCard: Card
        ) : Page {
            data class Card(
                val imageUrl: String,
                val label: String
            )
        }

        /**
         * Unlike Filled, every field here must be given. The type tells news steps from features
         * steps, as used by Tutorial.pages.
         */
        data class Step(
            val type: Type,
            val animationUrl: String,
            val title: String,
            val description: String,
            val chip: Chip
        ) : Page {
            data class Chip(
                val imageUrl: String,
                val label: String
            )
        }

        enum class Type {
            NEWS,
            FEATURES
        }
    }
}
