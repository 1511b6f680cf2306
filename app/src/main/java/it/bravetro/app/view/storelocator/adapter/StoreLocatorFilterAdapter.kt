/*
 * Shows store-locator filter entries in a RecyclerView and picks a holder and layout for each item
 * subtype. Accordion entries hold a nested instance of this same adapter for their children. A row
 * click sends the item and its adapter position to the listener. An accordion holder is the
 * listener of its own nested adapter: it redraws the tapped child and passes the click upward as a
 * sub-filter click carrying the accordion's outer position. Only init replaces the data; the other
 * public methods just ask for redraws, so model changes must already be made to the held items
 * before they are called.
 */
package it.bravetro.app.view.storelocator.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import it.bravetro.app.R
import it.bravetro.app.databinding.CustomMaterialChipStoreLocatorFilterScheduleBinding
import it.bravetro.app.databinding.ViewStoreLocatorFilterAccordionChildBinding
import it.bravetro.app.databinding.ViewStoreLocatorFilterAccordionParentBinding
import it.bravetro.app.databinding.ViewStoreLocatorFilterSpecializedDepartmentTitleBinding
import it.bravetro.app.view.extensions.setSvgColor
import it.bravetro.app.view.storelocator.StoreLocatorViewModel
import it.bravetro.app.view.storelocator.modelview.StoreLocatorFilterItemModelView
import it.bravetro.app.view.utils.image.ImageLoader
import it.bravetro.app.view.widget.decoration.CustomDividerItemDecoration
import it.bravetro.app.view.widget.expandableLayout.ExpandableLayoutUtils
import it.bravetro.app.view.widget.removeAllItemDecoration

class StoreLocatorFilterAdapter(
    private val listener: IStoreLocatorFilterListener
) : RecyclerView.Adapter<StoreLocatorFilterAdapter.AStoreLocatorFilterViewHolder>() {

    /**
     * Holds references to the caller's items, not copies of them. Later edits to those objects
     * show up on the next bind, but later changes to the caller's list do not.
     */
    private val dataList = ArrayList<StoreLocatorFilterItemModelView>()

    /**
     * Replaces the whole content and rebinds every row. An empty list leaves the view with no
     * rows.
     */
    fun init(items: List<StoreLocatorFilterItemModelView>) {
        dataList.clear()
        dataList.addAll(items)

        notifyDataSetChanged()
    }

    /**
     * Full rebind of one row with no payload, so the holder's bind reads the item's current
     * checked and enabled state again.
     */
    fun updateItem(position: Int) {
        notifyItemChanged(position)
    }

    /**
     * Sends the bundle as a payload, so the payload branch of onBindViewHolder only changes the
     * accordion labels and does not rebuild the nested child list.
     */
    fun updateAccordionItemLabel(position: Int, bundle: StoreLocatorViewModel.StoreLocatorFilterSelectedListStringBundle) {
        notifyItemChanged(position, bundle)
    }

    /**
     * Changes no data. It only redraws every row from the current state of the held items, for
     * example after their checked flags were cleared elsewhere.
     */
    fun reset() {
        notifyDataSetChanged()
    }

    /**
     * The when has no else branch, so it must cover every subtype. A new subtype needs its own
     * constant here and a branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is StoreLocatorFilterItemModelView.Accordion -> TYPE_ACCORDION
            is StoreLocatorFilterItemModelView.Schedule -> TYPE_SCHEDULE
            is StoreLocatorFilterItemModelView.Service -> TYPE_SERVICE
            is StoreLocatorFilterItemModelView.Department -> TYPE_DEPARTMENT
            is StoreLocatorFilterItemModelView.Signboard -> TYPE_SIGNBOARD
            is StoreLocatorFilterItemModelView.SpecializedDepartmentsTitle -> TYPE_SPECIALIZED_DEPARTMENTS_TITLE
            is StoreLocatorFilterItemModelView.SpecializedDepartmentsItem -> TYPE_SPECIALIZED_DEPARTMENTS_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AStoreLocatorFilterViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Department, service, signboard and specialized-department item rows all inflate the same
        // child layout and differ only in how they bind. An unknown type throws.
        return when (viewType) {
            TYPE_ACCORDION -> StoreLocatorFilterAccordionParentItemViewHolder(
                ViewStoreLocatorFilterAccordionParentBinding.inflate(inflater, parent, false)
            )

            TYPE_DEPARTMENT -> StoreLocatorFilterDepartmentItemViewHolder(
                ViewStoreLocatorFilterAccordionChildBinding.inflate(inflater, parent, false)
            )

            TYPE_SCHEDULE -> StoreLocatorFilterScheduleItemViewHolder(
                CustomMaterialChipStoreLocatorFilterScheduleBinding.inflate(inflater, parent, false)
            )

            TYPE_SERVICE -> StoreLocatorFilterServiceItemViewHolder(
                ViewStoreLocatorFilterAccordionChildBinding.inflate(inflater, parent, false)
            )

            TYPE_SIGNBOARD -> StoreLocatorFilterSignboardItemViewHolder(
                ViewStoreLocatorFilterAccordionChildBinding.inflate(inflater, parent, false)
            )

            TYPE_SPECIALIZED_DEPARTMENTS_TITLE -> StoreLocatorFilterSpecializedDepartmentsTitleViewHolder(
                ViewStoreLocatorFilterSpecializedDepartmentTitleBinding.inflate(inflater, parent, false)
            )

            TYPE_SPECIALIZED_DEPARTMENTS_ITEM -> StoreLocatorFilterSpecializedDepartmentsItemViewHolder(
                ViewStoreLocatorFilterAccordionChildBinding.inflate(inflater, parent, false)
            )

            else -> throw RuntimeException("Invalid viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: AStoreLocatorFilterViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * A non-empty payload list on an accordion holder only refreshes its labels; if the payload
     * cast gives null, nothing is redrawn. Other holders, and an empty payload list, fall back to
     * super, which calls the full two-argument bind.
     */
    override fun onBindViewHolder(holder: AStoreLocatorFilterViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            when (holder) {
                is StoreLocatorFilterAccordionParentItemViewHolder -> holder.getHolderPayload<StoreLocatorViewModel.StoreLocatorFilterSelectedListStringBundle>(payloads)?.let { holder.updateAccordionLabel(it) }
                else -> super.onBindViewHolder(holder, position, payloads)
            }
        }
        else super.onBindViewHolder(holder, position, payloads)
    }

    override fun getItemCount() = dataList.size

    private fun getItem(position: Int) = dataList[position]

    /**
     * These ids are the keys that connect getItemViewType to onCreateViewHolder, so each value
     * must stay distinct.
     */
    companion object {
        private const val TYPE_ACCORDION = 0
        private const val TYPE_SCHEDULE = 1
        private const val TYPE_SERVICE = 2
        private const val TYPE_DEPARTMENT = 3
        private const val TYPE_SIGNBOARD = 4
        private const val TYPE_SPECIALIZED_DEPARTMENTS_TITLE = 5
        private const val TYPE_SPECIALIZED_DEPARTMENTS_ITEM = 6
    }

    inner class StoreLocatorFilterDepartmentItemViewHolder(
        override val binding: ViewStoreLocatorFilterAccordionChildBinding
    ) : AStoreLocatorFilterViewHolder(binding) {

        init {
            initFilterListener()
        }

        override fun bind(item: StoreLocatorFilterItemModelView) = bindAccordionChild(binding, item)
    }

    inner class StoreLocatorFilterSignboardItemViewHolder(
        override val binding: ViewStoreLocatorFilterAccordionChildBinding
    ) : AStoreLocatorFilterViewHolder(binding) {

        init {
            initFilterListener()
        }

        override fun bind(item: StoreLocatorFilterItemModelView) {
            // Any other item type is ignored and the row keeps whatever it showed before.
            if (item !is StoreLocatorFilterItemModelView.Signboard) return
            // The icon is hidden when there is no image path, so a recycled row does not keep the
            // previous signboard's picture.
            if (item.imagePath.isNotEmpty()) {
                binding.storeLocatorFilterAccordionChildLeftIcon.isVisible = true
                ImageLoader.loadImage(binding.storeLocatorFilterAccordionChildLeftIcon, item.imagePath)
            } else {
                binding.storeLocatorFilterAccordionChildLeftIcon.isVisible = false
            }

            bindAccordionChild(binding, item)
        }
    }

    inner class StoreLocatorFilterServiceItemViewHolder(
        override val binding: ViewStoreLocatorFilterAccordionChildBinding
    ) : AStoreLocatorFilterViewHolder(binding) {

        init {
            initFilterListener()
        }

        override fun bind(item: StoreLocatorFilterItemModelView) = bindAccordionChild(binding, item)
    }

    inner class StoreLocatorFilterScheduleItemViewHolder(
        override val binding: CustomMaterialChipStoreLocatorFilterScheduleBinding
    ) : AStoreLocatorFilterViewHolder(binding) {

        init {
            initFilterListener()
        }

        /**
         * The chip's text style follows the checked flag: bold when checked, regular when not.
         */
        override fun bind(item: StoreLocatorFilterItemModelView) {
            binding.chipView.apply {
                text = item.label
                setTextAppearance(if (item.isChecked) R.style.CaptionFootnoteBoldBlack13ptCenterLine15 else R.style.CaptionFootnoteRegularBlack13PtLeft)
                isChecked = item.isChecked
            }
        }
    }

    inner class StoreLocatorFilterAccordionParentItemViewHolder(
        override val binding: ViewStoreLocatorFilterAccordionParentBinding
    ) : AStoreLocatorFilterViewHolder(binding), IStoreLocatorFilterListener {

        /**
         * Each accordion holder owns its nested adapter and acts as that adapter's listener, so
         * child clicks stop here before they reach the outer listener.
         */
        private val accordionAdapter = StoreLocatorFilterAdapter(this)

        init {
            // Listener for the expandable layout
            binding.root.setOnClickListener {
                ExpandableLayoutUtils.onClickedExpandableLayout(
                    expandableLinearLayout = binding.accordionExpandableContainer,
                    imageViewArrow = binding.accordionImageView,
                    drawableImageExpand = R.drawable.ic_mini_arrow_down_grey,
                    drawableImageCollaps = R.drawable.ic_mini_arrow_up_grey
                )
            }
        }

        override fun bind(item: StoreLocatorFilterItemModelView) {
            if (item !is StoreLocatorFilterItemModelView.Accordion) return
            // This is called on every bind but only configures the nested list once, so a recycled
            // holder keeps its layout manager, divider and adapter.
            initRVAccordionChildrenList()
            TextViewCompat.setTextAppearance(binding.accordionLabel, item.labelStyle)
            binding.accordionListLabel.text = item.listString
            binding.accordionLabel.text = item.label
            // Rebinds the nested list with this accordion's children, replacing the children of
            // any accordion this holder showed before.
            accordionAdapter.init(item.list)
        }

        private fun initRVAccordionChildrenList() {
            val recyclerView = binding.accordionRecyclerView
            // A non-null layout manager means this holder's list is already set up. Skipping here
            // avoids adding a second divider decoration.
            if(recyclerView.layoutManager != null) return
            recyclerView.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)

            // Horizontal divider
            recyclerView.removeAllItemDecoration()
            val dividerItemDecoration = CustomDividerItemDecoration(binding.root.context, DividerItemDecoration.VERTICAL)
            // Throws if the divider drawable cannot be resolved.
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.divider_grey_transparent)!!)
            dividerItemDecoration.setShowLastElement(false)
            recyclerView.addItemDecoration(dividerItemDecoration)

            recyclerView.adapter = accordionAdapter
        }

        /**
         * Ignored, so a sub-filter click coming from deeper nesting does not travel further up.
         */
        override fun onSubFilterItemClick(
            item: StoreLocatorFilterItemModelView,
            parentItem: StoreLocatorFilterItemModelView.Accordion,
            parentPosition: Int
        ) {
            // do nothing
        }

        /**
         * The position here is the child's index inside the nested adapter. For example, tapping
         * the third child of the accordion at outer row 2 redraws nested row 2, then reports
         * (child, accordion, 2) to the outer listener.
         */
        override fun onFilterItemClick(
            item: StoreLocatorFilterItemModelView,
            position: Int
        ) {
            accordionAdapter.updateItem(position)

            // notify the AccordionItemClick
            val accordionPosition = bindingAdapterPosition
            // The holder may be detached or its row removed at click time; in that case the child
            // is redrawn but nothing is forwarded.
            if (accordionPosition == RecyclerView.NO_POSITION) return
            val accordionItem = getItem(accordionPosition)
            if (accordionItem is StoreLocatorFilterItemModelView.Accordion) {
                listener.onSubFilterItemClick(item, accordionItem, accordionPosition)
            }
        }

        /**
         * Only the style and the summary label change; the main label text and the nested list are
         * left as they are.
         */
        fun updateAccordionLabel(bundle: StoreLocatorViewModel.StoreLocatorFilterSelectedListStringBundle) {
            TextViewCompat.setTextAppearance(binding.accordionLabel, bundle.mainLabelStyle)
            binding.accordionListLabel.text = bundle.listLabel
        }
    }

    inner class StoreLocatorFilterSpecializedDepartmentsTitleViewHolder(
        override val binding: ViewStoreLocatorFilterSpecializedDepartmentTitleBinding
    ) : AStoreLocatorFilterViewHolder(binding) {

        /**
         * Title rows get no click listener, so tapping them does nothing.
         */
        override fun bind(item: StoreLocatorFilterItemModelView) {
            binding.label.text = item.label
        }
    }

    inner class StoreLocatorFilterSpecializedDepartmentsItemViewHolder(
        override val binding: ViewStoreLocatorFilterAccordionChildBinding
    ) : AStoreLocatorFilterViewHolder(binding) {

        init {
            initFilterListener()
        }

        override fun bind(item: StoreLocatorFilterItemModelView) {
            if (item !is StoreLocatorFilterItemModelView.SpecializedDepartmentsItem) return
            // Same icon rule as the signboard rows: an empty path hides the left icon so a
            // recycled row shows no stale image.
            if (item.imagePath.isNotEmpty()) {
                binding.storeLocatorFilterAccordionChildLeftIcon.isVisible = true
                ImageLoader.loadImage(binding.storeLocatorFilterAccordionChildLeftIcon, item.imagePath)
            } else {
                binding.storeLocatorFilterAccordionChildLeftIcon.isVisible = false
            }

            bindAccordionChild(binding, item)
        }
    }

    /**
     * The outer screen gets both kinds of call. Inside an accordion, onFilterItemClick is handled
     * by the accordion holder itself.
     */
    interface IStoreLocatorFilterListener {
        fun onFilterItemClick(item: StoreLocatorFilterItemModelView, position: Int)
        fun onSubFilterItemClick(
            item: StoreLocatorFilterItemModelView,
            parentItem: StoreLocatorFilterItemModelView.Accordion,
            parentPosition: Int
        )
    }

    /**
     * The holder is inner so its click code can reach the listener and getItem of the adapter that
     * created it, whether that is the outer adapter or a nested one.
     */
    abstract inner class AStoreLocatorFilterViewHolder(open val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

        abstract fun bind(item: StoreLocatorFilterItemModelView)

        /**
         * Enabled and checked: right icon shown, bold text. Enabled and unchecked: icon hidden,
         * regular upper-case text. Disabled: right icon shown, both icons tinted grey, and the
         * root disabled, which stops its click listener from firing.
         */
        protected fun bindAccordionChild(binding: ViewStoreLocatorFilterAccordionChildBinding, item: StoreLocatorFilterItemModelView) {
            // A recycled holder may still carry the grey tint and disabled root from a disabled
            // item, so both are cleared before the new state is applied.
            resetViewHolder(binding)
            binding.storeLocatorFilterAccordionChildTextView.text = item.label
            if (item.isEnabled) {
                if (item.isChecked) {
                    binding.storeLocatorFilterAccordionChildRightIcon.isVisible = true
                    TextViewCompat.setTextAppearance(binding.storeLocatorFilterAccordionChildTextView, R.style.BodyBodyBoldBlack17PtLeft)
                } else {
                    binding.storeLocatorFilterAccordionChildRightIcon.isVisible = false
                    TextViewCompat.setTextAppearance(binding.storeLocatorFilterAccordionChildTextView, R.style.BodyBodyRegularUpperCaseBlack17ptLeft)
                }
            } else {
                binding.storeLocatorFilterAccordionChildRightIcon.isVisible = true
                binding.storeLocatorFilterAccordionChildLeftIcon.setSvgColor(binding.root.context, R.color.grey_scale_lightmedium)
                binding.storeLocatorFilterAccordionChildRightIcon.setSvgColor(binding.root.context, R.color.grey_scale_lightmedium)
                TextViewCompat.setTextAppearance(binding.storeLocatorFilterAccordionChildTextView, R.style.BodyTextSemiboldLightGrey17PtLeft)
                binding.root.isEnabled = false
            }
        }

        /**
         * Removes the tint from both icons and turns the root back on; bindAccordionChild calls it
         * before applying the new item's state.
         */
        private fun resetViewHolder(binding: ViewStoreLocatorFilterAccordionChildBinding) {
            binding.storeLocatorFilterAccordionChildLeftIcon.clearColorFilter()
            binding.storeLocatorFilterAccordionChildRightIcon.clearColorFilter()
            binding.root.isEnabled = true
        }

        /**
         * Reads the position at click time rather than at bind time, so rows that moved since
         * binding still report the right item.
         */
        protected fun initFilterListener() {
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                listener.onFilterItemClick(getItem(position), position)
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun <T> getHolderPayload(payloads: List<Any>): T? = payloads.first() as T?
    }
}
