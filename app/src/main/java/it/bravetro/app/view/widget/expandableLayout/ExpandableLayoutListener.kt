package it.bravetro.app.view.widget.expandableLayout

/**
 * Steps of an ExpandableLinearLayout animation, in the order they happen.
 */
interface ExpandableLayoutListener {
    fun onAnimationStart()
    fun onAnimationEnd()
    fun onPreOpen()
    fun onPreClose()
    fun onOpened()
    fun onClosed()
}
