/*
 * Adapter for the month grid of a month/year picker. It keeps its own copy of the month items and
 * styles each cell from the item's enabled and selected flags, using the colours in the
 * InfoBundle. The picker pushes a new list through update, which redraws every cell. Taps on
 * enabled cells are reported back through the listener.
 */
package it.bravetro.app.view.common.dialog.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.bravetro.app.databinding.ViewItemPickerMonthBinding
import it.bravetro.app.view.common.dialog.MonthYearPickerDialogFragment.InfoBundle
import it.bravetro.app.view.common.dialog.modelview.MonthItemPickerModelView

class MonthPickerRecyclerAdapter(private val bundle: InfoBundle, private val listener: IMonthPickerRecyclerAdapterListener) : RecyclerView.Adapter<MonthPickerRecyclerAdapter.ViewHolder>() {
    private val dataList: MutableList<MonthItemPickerModelView>

    init {
        dataList = ArrayList()
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list have
     * no effect until the next update. notifyDataSetChanged rebinds every cell without animations.
     */
    fun update(dataList: List<MonthItemPickerModelView>) {
        this.dataList.clear()
        this.dataList.addAll(dataList)

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewItemPickerMonthBinding = ViewItemPickerMonthBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, bundle, listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun getItemCount(): Int {
        return dataList.count()
    }

    fun getItem(position: Int): MonthItemPickerModelView {
        return dataList[position]
    }

    class ViewHolder(val binding: ViewItemPickerMonthBinding, private val bundle: InfoBundle, private val listener: IMonthPickerRecyclerAdapterListener) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MonthItemPickerModelView) {
            binding.monthPickerItemLabelView.setText(item.label)

            // There are three looks. Disabled is mainColor text on a transparent cell at 30%
            // opacity. Enabled and selected is bgColor text on a mainColor fill. Enabled and
            // unselected is mainColor text on a transparent cell.
            if (item.isEnabled == false) {
                binding.monthPickerItemLabelView.setTextColor(bundle.mainColor)
                // mutate gives this view its own drawable state, so tinting one cell does not
                // recolour other cells that share the same background.
                val background = binding.monthPickerItemLabelView.background.mutate()
                background.setTint(Color.TRANSPARENT)
                binding.monthPickerItemLabelView.background = background
                binding.monthPickerItemLabelView.alpha = 0.3f
            } else {
                // Reset here because a recycled holder may still carry the 0.3 alpha from a
                // disabled month.
                binding.monthPickerItemLabelView.alpha = 1f

                if (item.isSelected) {
                    val background = binding.monthPickerItemLabelView.background.mutate()
                    background.setTint(bundle.mainColor)
                    binding.monthPickerItemLabelView.background = background
                    binding.monthPickerItemLabelView.setTextColor(bundle.bgColor)
                } else {
                    val background = binding.monthPickerItemLabelView.background.mutate()
                    background.setTint(Color.TRANSPARENT)
                    binding.monthPickerItemLabelView.background = background
                    binding.monthPickerItemLabelView.setTextColor(bundle.mainColor)
                }
            }

            // The listener is attached to every cell, so this enabled check is what keeps taps on
            // disabled months from being reported.
            binding.monthPickerItemLabelView.setOnClickListener {
                if (item.isEnabled) {
                    listener.onPickerMonthSelection(item)
                }
            }
        }
    }

    interface IMonthPickerRecyclerAdapterListener {
        fun onPickerMonthSelection(item: MonthItemPickerModelView)
    }
}
