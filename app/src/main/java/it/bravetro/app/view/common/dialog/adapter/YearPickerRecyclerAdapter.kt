/*
 * Shows a list of year items for the month/year picker, styles each row from the shared InfoBundle
 * and passes taps to the listener. Callers replace the whole list through update, and
 * onBindViewHolder hands each position's item to ViewHolder.bind. The adapter and every ViewHolder
 * it creates share the same bundle and listener passed at construction.
 */
package it.bravetro.app.view.common.dialog.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.bravetro.app.R
import it.bravetro.app.databinding.ViewItemPickerYearBinding
import it.bravetro.app.view.common.dialog.MonthYearPickerDialogFragment
import it.bravetro.app.view.common.dialog.modelview.YearItemPickerModelView

class YearPickerRecyclerAdapter(private val bundle: MonthYearPickerDialogFragment.InfoBundle,
                                private val listener: IYearPickerRecyclerAdapterListener) : RecyclerView.Adapter<YearPickerRecyclerAdapter.ViewHolder>() {
    /**
     * The adapter owns this list; update copies the caller's items into it, so later changes to
     * the caller's list don't reach the adapter.
     */
    private val dataList: ArrayList<YearItemPickerModelView> = arrayListOf()

    fun update(dataList: List<YearItemPickerModelView>) {
        this.dataList.clear()
        this.dataList.addAll(dataList)
        // With no diffing, every visible row is rebound after each update.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            ViewItemPickerYearBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            bundle, listener)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun getItemCount() = dataList.size

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    fun getItem(position: Int) = dataList[position]

    class ViewHolder(val binding: ViewItemPickerYearBinding,
                     private val bundle: MonthYearPickerDialogFragment.InfoBundle,
                     private val listener: IYearPickerRecyclerAdapterListener) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: YearItemPickerModelView) {
            binding.yearPickerItemLabelView.text = item.label
            binding.yearPickerItemLabelView.setTextColor(bundle.mainColor)

            // The selected year gets its own text-size dimension, so the chosen row stands apart
            // from the others.
            val txtSize = if (item.isSelected) R.dimen.ym_picker_item_year_selected_text_size else R.dimen.ym_picker_item_year_text_size
            // getDimensionPixelSize already returns pixels, so COMPLEX_UNIT_PX keeps the size from
            // being scaled a second time.
            binding.yearPickerItemLabelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.resources.getDimensionPixelSize(txtSize).toFloat())

            // The click listener is set again on every bind, so a recycled holder reports the item
            // it shows now, not an earlier one.
            binding.yearPickerItemLabelView.setOnClickListener {
                listener.onPickerYearSelection(item)
            }
        }
    }

    interface IYearPickerRecyclerAdapterListener {
        fun onPickerYearSelection(item: YearItemPickerModelView)
    }
}
