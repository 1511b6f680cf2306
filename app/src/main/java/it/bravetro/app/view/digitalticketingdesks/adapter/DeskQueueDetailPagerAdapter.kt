/*
 * Pager adapter that turns a list of page models into pages, each a DeskQueueDetailPagerViewHolder
 * with its own inner list. updateList replaces the whole list and notifies the pager. Each page's
 * title comes from its model's title. The single listener given at construction is shared by every
 * page holder created.
 */
package it.bravetro.app.view.digitalticketingdesks.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import it.bravetro.app.databinding.ViewItemDigitalTicketingDeskListBinding
import it.bravetro.app.view.digitalticketingdesks.modelview.ADeskQueueDetailPagerModelView
import it.bravetro.app.view.widget.adapter.viewpager.RecyclerPagerAdapter

class DeskQueueDetailPagerAdapter(private val listener: DeskQueueDetailItemPagerListener) :
    RecyclerPagerAdapter<DeskQueueDetailPagerViewHolder>() {

    private val dataList =
        mutableListOf<ADeskQueueDetailPagerModelView>()

    /**
     * Copies the given items into the owned list, so later adds or removes on the caller's list
     * are not seen until the next call. An empty list yields zero pages.
     */
    fun updateList(list: List<ADeskQueueDetailPagerModelView>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: DeskQueueDetailPagerViewHolder, position: Int) {
        dataList[position].let { model ->
            holder.bind(model)
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DeskQueueDetailPagerViewHolder {
        val binding = ViewItemDigitalTicketingDeskListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DeskQueueDetailPagerViewHolder(
            binding, listener
        )
    }

    override fun getPageTitle(position: Int): String {
        return dataList[position].title
    }


}
