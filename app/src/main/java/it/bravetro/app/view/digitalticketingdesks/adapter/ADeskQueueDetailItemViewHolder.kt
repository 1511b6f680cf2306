package it.bravetro.app.view.digitalticketingdesks.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import it.bravetro.app.view.digitalticketingdesks.modelview.ADeskQueueDetailModelView

/**
 * Row of a desk queue list; each subclass binds its own model variant.
 */
abstract class ADeskQueueDetailItemViewHolder(open val binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(itemModel: ADeskQueueDetailModelView, l: DeskQueueDetailItemListener)
}
