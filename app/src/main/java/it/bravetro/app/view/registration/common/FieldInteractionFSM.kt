/*
 * Models, as an immutable three-state machine, when a form field shows its error labels and
 * password semaphore; each event returns the next state instead of changing the current one.
 * States only move forward, from NoInteractionsYet to FocusedOnce to FullInteracted. Every
 * transition out of FullInteracted yields FullInteracted again, differing at most in its focused
 * flag.
 */
package it.bravetro.app.view.registration.common

/**
 * Describes the behaviour of a field for what regards when something is shown/hidden
 * (example: error text, help popup, password semaphore)
 * (never changes content, delegates that to unidirectional data flow with reactive lambdas)
 */
sealed interface FieldInteractionFSM {

    val showBottomErrorLabels: Boolean
    val showPasswordSuggestionSemaphoreLabel: Boolean
    val hasInteracted: Boolean

    fun onFocus(): FieldInteractionFSM
    fun onUnfocus(): FieldInteractionFSM
    fun onContentChanged(): FieldInteractionFSM

    /**
     * A content change before any focus goes straight to FullInteracted unfocused, so errors show
     * at once. Losing focus here changes nothing.
     */
    data object NoInteractionsYet : FieldInteractionFSM {
        override val hasInteracted: Boolean = false
        override val showBottomErrorLabels: Boolean = false
        override val showPasswordSuggestionSemaphoreLabel: Boolean = false
        override fun onFocus() = FocusedOnce
        override fun onUnfocus() = this
        override fun onContentChanged() = FullInteracted(focused = false)
    }

    /**
     * Leaving the field after focusing it shows errors even if nothing was typed. Typing while
     * focused keeps them hidden until focus is lost.
     */
    data object FocusedOnce: FieldInteractionFSM {
        override val showBottomErrorLabels: Boolean = false
        override val showPasswordSuggestionSemaphoreLabel: Boolean = false
        override val hasInteracted: Boolean = true
        override fun onFocus() = this
        override fun onUnfocus() = FullInteracted(focused = false)
        override fun onContentChanged() = FullInteracted(focused = true)
    }

    /**
     * Errors are hidden while the field is focused and shown otherwise, and the semaphore stays
     * shown in both cases.
     */
    data class FullInteracted(val focused: Boolean): FieldInteractionFSM {
        override val showBottomErrorLabels: Boolean = !focused
        override val showPasswordSuggestionSemaphoreLabel = true
        override val hasInteracted: Boolean = true
        override fun onFocus(): FieldInteractionFSM = if (focused) this else FullInteracted(focused = true)
        override fun onUnfocus(): FieldInteractionFSM = if (!focused) this else FullInteracted(focused = false)
        override fun onContentChanged(): FieldInteractionFSM = this
    }
}
