/*
 * Holds one pager page: a vertical RecyclerView, fed by its own DeskQueueDetailRecyclerAdapter,
 * inside a SwipeRefreshLayout. The init block wires the inner adapter once and relays row taps and
 * refresh gestures to the pager listener. bind only swaps the page background and the inner list,
 * choosing by the model's type string rather than its class. A user page with no items shows a
 * single empty-queue placeholder row on a white_40 background instead of an empty list.
 */
package it.bravetro.app.view.digitalticketingdesks.adapter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import it.bravetro.app.R
import it.bravetro.app.databinding.ViewItemDigitalTicketingDeskListBinding
import it.bravetro.app.view.digitalticketingdesks.modelview.ADeskQueueDetailModelView
import it.bravetro.app.view.digitalticketingdesks.modelview.ADeskQueueDetailPagerModelView
import it.bravetro.app.view.digitalticketingdesks.modelview.DeskEmptyQueueDetailModelView
import it.bravetro.app.view.digitalticketingdesks.modelview.DeskStoreQueueDetailPagerModelView
import it.bravetro.app.view.digitalticketingdesks.modelview.DeskUserQueueDetailPagerModelView
import it.bravetro.app.view.widget.adapter.viewpager.RecyclerPagerAdapter
import timber.log.Timber

class DeskQueueDetailPagerViewHolder(
    val binding: ViewItemDigitalTicketingDeskListBinding,
    private val listener: DeskQueueDetailItemPagerListener
) : RecyclerPagerAdapter.ViewHolder(binding.root) {

    private val innerRecyclerAdapter: DeskQueueDetailRecyclerAdapter

    /**
     * Runs once per created holder, so a recycled page keeps the same inner adapter and only its
     * data is replaced on bind.
     */
    init {
        innerRecyclerAdapter = DeskQueueDetailRecyclerAdapter(object : DeskQueueDetailItemListener {
            override fun onItemSelected(item: ADeskQueueDetailModelView) {
                listener.onItemSelected(item)
            }

        })
        binding.recyclerViewDigitalTicketingDeskList.apply {
            layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
            adapter = innerRecyclerAdapter
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            // The layout itself is handed over so the receiver can control the spinner; this class
            // never resets it.
            listener.onRequestInnerListRefresh(binding.swipeRefreshLayout)
        }
        binding.swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                itemView.context,
                R.color.primary_orange
            )
        )
    }

    fun bind(holder: ADeskQueueDetailPagerModelView) {
        // The type string decides the cast that follows, so a type string that does not match the
        // model's class throws ClassCastException.
        when (holder.type) {
            "DeskStoreQueueDetail" -> {
                binding.scrollLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.neutral_white
                    )
                )
                innerRecyclerAdapter.updateList((holder as DeskStoreQueueDetailPagerModelView).dataList)

            }
            "DeskUserQueueDetail" -> {
                val userStorePagerHolderModel: DeskUserQueueDetailPagerModelView =
                    holder as DeskUserQueueDetailPagerModelView
                if (userStorePagerHolderModel.dataList.isEmpty()) {
                    binding.scrollLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            binding.root.context, R.color.white_40
                        )
                    )
                    // Example: a user page with zero items becomes a one-element list holding a
                    // DeskEmptyQueueDetailModelView, so the page shows one placeholder row rather
                    // than nothing.
                    innerRecyclerAdapter.updateList(listOf(DeskEmptyQueueDetailModelView()))
                } else {
                    binding.scrollLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            binding.root.context, R.color.neutral_white
                        )
                    )
                    innerRecyclerAdapter.updateList(userStorePagerHolderModel.dataList)
                }
            }
            else -> {
                // Unknown types are only logged, and the page keeps whatever background and inner
                // rows it showed before.
                Timber.d("ADeskQueueDetailPagerModelView type not supported: ${holder.type}")
            }
        }
    }

}
