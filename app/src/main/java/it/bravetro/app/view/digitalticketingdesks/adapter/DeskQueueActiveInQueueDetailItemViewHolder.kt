/*
 * Binds a desk row from a DeskQueueWithTicketDetailModelView, which the recycler adapter creates
 * for TYPE_ACTIVE_IN_QUEUE. It fills the same images, stroke background, name and now-served label
 * as the without-ticket row. In place of the people-in-queue count it shows the user's own ticket
 * number, and a tap forwards the model to the listener.
 */
package it.bravetro.app.view.digitalticketingdesks.adapter

import it.bravetro.app.databinding.ViewItemListDigitalTicketingDeskActiveInQueueBinding
import it.bravetro.app.view.digitalticketingdesks.modelview.ADeskQueueDetailModelView
import it.bravetro.app.view.digitalticketingdesks.modelview.DeskQueueWithTicketDetailModelView
import it.bravetro.app.view.utils.image.ImageLoader

class DeskQueueActiveInQueueDetailItemViewHolder(override val binding: ViewItemListDigitalTicketingDeskActiveInQueueBinding) :
    ADeskQueueDetailItemViewHolder(binding) {

    override fun bind(itemModel: ADeskQueueDetailModelView, l: DeskQueueDetailItemListener) {
        // Nothing is set for other model types, because the adapter only creates this holder for
        // the DeskQueueWithTicketDetail type string.
        if (itemModel is DeskQueueWithTicketDetailModelView) {
            ImageLoader.loadImage(
                binding.imageDigitalTicketingDeskItemStoreBackgroundView,
                itemModel.deskBackgroundImageUrl,
                centerCrop = true
            )
            ImageLoader.loadImage(
                binding.imageDigitalTicketingDeskImageView,
                itemModel.deskImageUrl,
                centerCrop = true
            )
            binding.containerDigitalTicketingDeskImageView.setBackgroundResource(itemModel.deskImageStrokeBackgroundId)
            binding.labelDigitalTicketingDeskNameView.text = itemModel.deskNameLabel
            binding.labelDigitalTicketingDeskServedTicketNumberView.text =
                itemModel.nowServedTicketLabel
            binding.labelDigitalTicketingDeskYourTicketNumberView.text =
                itemModel.ticketNumberLabel
            // The listener is reassigned on every bind, so a recycled row reports the model it
            // currently shows.
            binding.root.setOnClickListener {
                l.onItemSelected(itemModel)
            }
        }
    }


}
