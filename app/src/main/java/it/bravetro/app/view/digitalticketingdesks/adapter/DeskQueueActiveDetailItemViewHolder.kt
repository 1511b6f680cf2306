/*
 * Binds a desk row from a DeskQueueWithoutTicketDetailModelView, which the recycler adapter
 * creates for TYPE_ACTIVE. It loads the background and desk images, sets the stroke background,
 * and fills the name, now-served and people-in-queue labels. A tap on the row forwards the model
 * to the listener.
 */
package it.bravetro.app.view.digitalticketingdesks.adapter

import it.bravetro.app.databinding.ViewItemListDigitalTicketingDeskActiveNotInQueueBinding
import it.bravetro.app.view.digitalticketingdesks.modelview.ADeskQueueDetailModelView
import it.bravetro.app.view.digitalticketingdesks.modelview.DeskQueueWithoutTicketDetailModelView
import it.bravetro.app.view.utils.image.ImageLoader

class DeskQueueActiveDetailItemViewHolder(override val binding: ViewItemListDigitalTicketingDeskActiveNotInQueueBinding) :
    ADeskQueueDetailItemViewHolder(binding) {

    override fun bind(itemModel: ADeskQueueDetailModelView, l: DeskQueueDetailItemListener) {
        // Other model types are ignored, because the adapter only pairs this holder with the
        // DeskQueueWithoutTicketDetail type string.
        if (itemModel is DeskQueueWithoutTicketDetailModelView) {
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
            binding.labelDigitalTicketingDeskQueueStateView.text = itemModel.peopleInQueueLabel
            // The listener is set again on each bind, replacing the one from an earlier bind, so a
            // recycled row reports the model it currently shows.
            binding.root.setOnClickListener {
                l.onItemSelected(itemModel)
            }
        }
    }


}
