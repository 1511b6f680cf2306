/*
 * Shows one collapsible filter section as the single row of a RecyclerView. The outer adapter
 * holds one accordion model, and each update method replaces the model or one of its lists, then
 * rebinds the whole row. The view holder creates a nested adapter on the child list and passes the
 * selection callback to it. Tapping the row flips the model's expand flag in place and rebinds.
 * Each bind rebuilds the child list's divider, items and restored selection, then sets the header
 * style and subtitle from the selected items.
 */
package it.bravetro.app.view.mipremio.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.bravetro.app.R
import it.bravetro.app.databinding.ViewMipremioFilterAccordionRecylerviewBinding
import it.bravetro.app.view.mipremio.modelview.MiPremioAccordionItemModelView
import it.bravetro.app.view.mipremio.modelview.MiPremioFilterItemModelView
import it.bravetro.app.view.widget.decoration.CustomDividerItemDecoration
import it.bravetro.app.view.widget.removeAllItemDecoration

class MiPremioFilterAccordionRecylerViewAdapter(
    private val onFilterSelectionUpdate: (List<MiPremioFilterItemModelView>) -> Unit
) :
    RecyclerView.Adapter<MiPremioFilterAccordionRecylerViewAdapter.MiPremioFilterAccordionRecylerViewHolder>() {

    /**
     * Starts with an empty list and an empty title, so a bind before any update hides the row,
     * because the row is GONE when the list is empty.
     */
    private var accordion: MiPremioAccordionItemModelView = MiPremioAccordionItemModelView(listOf(), "")

    fun updateDataset(
        newAccordion: MiPremioAccordionItemModelView
    ) {
        accordion = newAccordion
        notifyDataSetChanged()
    }

    fun updateList(
        newList: List<MiPremioFilterItemModelView>
    ) {
        // Mutates the current model in place rather than replacing it; the click handler mutates
        // this same object too.
        accordion.list = newList
        notifyDataSetChanged()
    }

    fun updateSelectedList(
        newList: List<MiPremioFilterItemModelView>
    ) {
        accordion.listSelected = newList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MiPremioFilterAccordionRecylerViewHolder {
        val binding = ViewMipremioFilterAccordionRecylerviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MiPremioFilterAccordionRecylerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MiPremioFilterAccordionRecylerViewHolder, position: Int) {
        holder.bind(accordion)
    }

    /**
     * Always exactly one row: the whole accordion is a single item, whatever the size of its list.
     */
    override fun getItemCount(): Int = 1

    inner class MiPremioFilterAccordionRecylerViewHolder(
        val binding: ViewMipremioFilterAccordionRecylerviewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Created once per holder and reused on every bind, so each bind only resubmits data to
         * it.
         */
        private val accordionAdapter = MiPremioFilterAccordionAdapter(
            binding.accordionChild,
            onFilterSelectionUpdate
        )

        fun bind(item: MiPremioAccordionItemModelView) {
            binding.accordionLabel.text = item.title

            // A true isExpandable means the section is collapsed: the child list shows only while
            // the flag is false, and the down arrow is shown in the collapsed state.
            binding.accordionChild.visibility = if (!item.isExpandable) View.VISIBLE else View.GONE

            // An empty filter list hides the entire row, header included.
            binding.root.visibility = if (item.list.isNotEmpty()) View.VISIBLE else View.GONE

            if (item.isExpandable) {
                binding.accordionImageView.setImageResource(R.drawable.ic_mini_arrow_down_grey)
            } else {
                binding.accordionImageView.setImageResource(R.drawable.ic_mini_arrow_up_grey)
            }
            binding.root.setOnClickListener {
                // Flips the flag on the shared model, then rebinds this position so the child
                // visibility and the arrow follow the new value.
                item.isExpandable = !item.isExpandable
                notifyItemChanged(bindingAdapterPosition)
            }

            binding.accordionChild.adapter = accordionAdapter
            binding.accordionChild.let { recyclerView ->
                recyclerView.removeAllItemDecoration()
                val itemDecoration = CustomDividerItemDecoration(binding.root.context, LinearLayoutManager.VERTICAL).apply {
                    setDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.divider_grey_transparent)!!)
                    showLastElement = false
                }
                recyclerView.addItemDecoration(itemDecoration)
            }
            accordionAdapter.submitList(item.list)
            // Called after submitList, so the nested adapter already has the new items when it
            // receives the saved selection.
            accordionAdapter.restoreSelection(item.listSelected)

            updateAccordionLabel(getSelectedListStringBundle(item.listSelected))
        }

        private fun getSelectedListStringBundle(selectedList: List<MiPremioFilterItemModelView>): MiPremioFilterSelectedListStringBundle {
            return if (selectedList.isNotEmpty()) {
                val itemStringList = selectedList.joinToString(", ") { it.label }
                // For example, selected labels "A" and "B" give the subtitle "(2) A, B".
                val accordionSubtitle = "(${selectedList.size}) $itemStringList"
                MiPremioFilterSelectedListStringBundle(
                    mainLabelStyle = R.style.BodyBodyBoldBlack17PtLeft,
                    listLabel = accordionSubtitle
                )
            } else {
                // An empty selection falls back to the defaults: the regular uppercase title style
                // and a blank subtitle.
                MiPremioFilterSelectedListStringBundle()
            }
        }

        private fun updateAccordionLabel(mipremioSelectedListStringBundle: MiPremioFilterSelectedListStringBundle) {
            binding.accordionLabel.apply {
                // Changes only the title's style; bind sets its text.
                TextViewCompat.setTextAppearance(this, mipremioSelectedListStringBundle.mainLabelStyle)
            }
            binding.accordionListLabel.apply {
                text = mipremioSelectedListStringBundle.listLabel
            }
        }
    }

    /**
     * The default values describe the header when nothing is selected.
     */
    data class MiPremioFilterSelectedListStringBundle(
        val mainLabelStyle: Int = R.style.BodyBodyRegularUpperCaseBlack17ptLeft,
        val listLabel: String = "",
    )
}
