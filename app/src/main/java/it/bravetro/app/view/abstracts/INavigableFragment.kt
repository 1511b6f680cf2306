package it.bravetro.app.view.abstracts

/**
 * Marker interface.
 */
interface INavigableFragment
