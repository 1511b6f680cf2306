/*
 * Row holder for the empty-queue placeholder. The recycler adapter returns before calling bind for
 * this holder, so the inflated layout is shown exactly as inflated.
 */
package it.bravetro.app.view.digitalticketingdesks.adapter

import it.bravetro.app.databinding.ViewItemListDigitalTicketingDeskEmptyQueueListElementBinding
import it.bravetro.app.view.digitalticketingdesks.modelview.ADeskQueueDetailModelView

class DeskEmptyDetailItemViewHolder(override val binding: ViewItemListDigitalTicketingDeskEmptyQueueListElementBinding) :
    ADeskQueueDetailItemViewHolder(binding) {

    // The empty-queue row is static; there is nothing to bind.
    override fun bind(itemModel: ADeskQueueDetailModelView, l: DeskQueueDetailItemListener) {
    }


}
