package it.bravetro.app.view.menu.state

abstract class CommonMenuItem {
    abstract val label : String
    val showArrowIcon : Boolean = true
    /**
     * The setter is private to this class, so subclasses cannot change it.
     */
    var secondaryLabel: String? = null
        private set
}
