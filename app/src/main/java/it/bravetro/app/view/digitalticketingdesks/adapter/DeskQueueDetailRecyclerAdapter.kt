/*
 * Inner list adapter for one pager page. getItemViewType maps each model's type string to one of
 * four view-type constants, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder hands the model and the shared listener to that holder. The two when-blocks
 * must stay in step: a new model type needs a string case, a constant and a holder, or one of the
 * two branches throws RuntimeException.
 */
package it.bravetro.app.view.digitalticketingdesks.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.bravetro.app.databinding.ViewItemListDigitalTicketingDeskActiveInQueueBinding
import it.bravetro.app.databinding.ViewItemListDigitalTicketingDeskActiveNotInQueueBinding
import it.bravetro.app.databinding.ViewItemListDigitalTicketingDeskEmptyQueueListElementBinding
import it.bravetro.app.databinding.ViewItemListDigitalTicketingDeskNotActiveBinding
import it.bravetro.app.view.digitalticketingdesks.modelview.ADeskQueueDetailModelView

class DeskQueueDetailRecyclerAdapter(private val l: DeskQueueDetailItemListener) :
    RecyclerView.Adapter<ADeskQueueDetailItemViewHolder>() {

    /**
     * View-type ids returned by getItemViewType and read back in onCreateViewHolder; they only
     * need to be distinct.
     */
    companion object {
        const val TYPE_ACTIVE_IN_QUEUE = 0
        const val TYPE_ACTIVE = 1
        const val TYPE_NOT_ACTIVE = 2
        const val TYPE_EMPTY = 3
    }

    private val dataList =
        mutableListOf<ADeskQueueDetailModelView>()

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row is rebound; no
     * per-item diffing is done.
     */
    fun updateList(list: List<ADeskQueueDetailModelView>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Example: a model with type DeskQueueWithoutTicketDetail yields 1 (TYPE_ACTIVE), so its
        // row is built by DeskQueueActiveDetailItemViewHolder.
        return when (dataList[position].type) {
            "DeskQueueWithTicketDetail" -> {
                TYPE_ACTIVE_IN_QUEUE
            }
            "DeskQueueWithoutTicketDetail" -> {
                TYPE_ACTIVE
            }
            "DeskQueueDisabledDetail" -> {
                TYPE_NOT_ACTIVE
            }
            "DeskEmptyQueueDetail" -> {
                TYPE_EMPTY
            }
            else -> throw  RuntimeException("Type not supported: ${dataList[position].type}")
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ADeskQueueDetailItemViewHolder {
        return when (viewType) {
            TYPE_ACTIVE_IN_QUEUE -> {
                val binding = ViewItemListDigitalTicketingDeskActiveInQueueBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                DeskQueueActiveInQueueDetailItemViewHolder(
                    binding
                )
            }
            TYPE_ACTIVE -> {
                val binding = ViewItemListDigitalTicketingDeskActiveNotInQueueBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                DeskQueueActiveDetailItemViewHolder(
                    binding
                )
            }
            TYPE_NOT_ACTIVE -> {
                val binding = ViewItemListDigitalTicketingDeskNotActiveBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                DeskQueueNotActiveDetailItemViewHolder(
                    binding
                )
            }
            TYPE_EMPTY -> {
                val binding =
                    ViewItemListDigitalTicketingDeskEmptyQueueListElementBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                DeskEmptyDetailItemViewHolder(
                    binding
                )
            }
            else -> throw RuntimeException("Type not supported: $viewType")
        }
    }

    override fun onBindViewHolder(holder: ADeskQueueDetailItemViewHolder, position: Int) {
        // Placeholder rows return before dataList is read, so their bind is never called.
        if (holder is DeskEmptyDetailItemViewHolder) {
            return
        }
        // The active-row holders check the model's class themselves and ignore a mismatch.
        dataList[position].let { model ->
            holder.bind(model, l)
        }
    }

    /**
     * The count includes the placeholder row, so an empty user page still reports one item.
     */
    override fun getItemCount() = dataList.size
}
