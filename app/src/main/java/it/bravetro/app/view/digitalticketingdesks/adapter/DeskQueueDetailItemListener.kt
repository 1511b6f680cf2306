/*
 * Callback through which recycler rows report the tapped desk model.
 */
package it.bravetro.app.view.digitalticketingdesks.adapter

import it.bravetro.app.view.digitalticketingdesks.modelview.ADeskQueueDetailModelView

interface DeskQueueDetailItemListener {
    fun onItemSelected(item: ADeskQueueDetailModelView)
}
