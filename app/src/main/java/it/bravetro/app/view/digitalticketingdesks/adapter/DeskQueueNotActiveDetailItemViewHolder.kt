/*
 * Shows a disabled desk queue in its list row by loading the background and desk images
 * center-cropped, setting a stroke background on the image container and writing the desk name.
 */
package it.bravetro.app.view.digitalticketingdesks.adapter

import it.bravetro.app.databinding.ViewItemListDigitalTicketingDeskNotActiveBinding
import it.bravetro.app.view.digitalticketingdesks.modelview.ADeskQueueDetailModelView
import it.bravetro.app.view.digitalticketingdesks.modelview.DeskQueueDisabledDetailModelView
import it.bravetro.app.view.utils.image.ImageLoader

/**
 * Item holder for the disabled queue.
 */
class DeskQueueNotActiveDetailItemViewHolder(
    override val binding: ViewItemListDigitalTicketingDeskNotActiveBinding
) : ADeskQueueDetailItemViewHolder(binding) {

    override fun bind(itemModel: ADeskQueueDetailModelView, listener: DeskQueueDetailItemListener) {
        // Items of any other model type leave every view as it was set before, since nothing is
        // written.
        if (itemModel is DeskQueueDisabledDetailModelView) {
            ImageLoader.loadImage(
                imageView = binding.imageDigitalTicketingDeskItemStoreBackgroundView,
                imgUrl = itemModel.deskBackgroundImageUrl,
                centerCrop = true
            )
            ImageLoader.loadImage(
                imageView = binding.imageDigitalTicketingDeskImageView,
                imgUrl = itemModel.deskImageUrl,
                centerCrop = true
            )
            // The model gives a resource id, not a drawable, and the view resolves it when it is
            // set.
            binding.containerDigitalTicketingDeskImageView.setBackgroundResource(itemModel.deskImageStrokeBackgroundId)
            binding.labelDigitalTicketingDeskNameView.text = itemModel.deskNameLabel
        }
    }
}
