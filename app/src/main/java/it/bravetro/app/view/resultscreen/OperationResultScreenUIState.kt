/*
 * Holds immutable display data for an operation result screen; every field has a default, so
 * callers pass only what differs.
 */
package it.bravetro.app.view.resultscreen

data class OperationResultScreenUIState(
    val title: String? = null,
    val description: String? = null,
    val refreshLabel: String? = null,
    val refreshFirstLink: String? = null,
    val refreshSecondLink: String? = null,
    val buttonLabel: String? = null,
    val topImageResId: Int? = null,
    val showDivider: Boolean = true,
    val secondaryButtonLabel: String? = null,
    val type: TYPE = TYPE.UNDEFINED,
    val topImageUrl: String? = null,
    val shouldTrackPageView: Boolean = true
) {
    /**
     * UNDEFINED is the default for type, so a state built without naming a type is neither success
     * nor failure.
     */
    enum class TYPE {
        SUCCESS,
        FAILURE,
        UNDEFINED
    }
}
