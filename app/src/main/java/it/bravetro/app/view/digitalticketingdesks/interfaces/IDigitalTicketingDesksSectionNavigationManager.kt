/*
 * Switches the desks section between the desk list and one desk's ticket screen.
 */
package it.bravetro.app.view.digitalticketingdesks.interfaces

interface IDigitalTicketingDesksSectionNavigationManager {
    fun switchToDesksScreen()
    fun switchToTicketScreen(deskId: String, deskType: String)
}
