package it.bravetro.app.view.widget.adapter.viewpager

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * PagerAdapter with the RecyclerView.Adapter contract: pages are view holders, created on demand
 * and reused once their page is destroyed. notifyDataSetChanged rebinds every page.
 */
abstract class RecyclerPagerAdapter<VH : RecyclerPagerAdapter.ViewHolder> : PagerAdapter() {

    open class ViewHolder(val itemView: View)

    private val recycledHolders = ArrayDeque<VH>()

    abstract fun getItemCount(): Int

    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun onBindViewHolder(holder: VH, position: Int)

    override fun getCount(): Int = getItemCount()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val holder = recycledHolders.removeFirstOrNull() ?: onCreateViewHolder(container, 0)
        container.addView(holder.itemView)
        onBindViewHolder(holder, position)
        return holder
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        @Suppress("UNCHECKED_CAST")
        val holder = `object` as VH
        container.removeView(holder.itemView)
        recycledHolders.addLast(holder)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean =
        (`object` as ViewHolder).itemView === view

    /**
     * Every page is rebuilt on notifyDataSetChanged.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
