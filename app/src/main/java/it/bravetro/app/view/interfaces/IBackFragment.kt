package it.bravetro.app.view.interfaces

/**
 * Interfaccia per i fragment che gestiscono l'evento di back
 */
interface IBackFragment {
	/**
	 * Implemented by fragments that handle back themselves. The caller reads the returned Boolean.
	 */
	fun onBackPressed(): Boolean
}
