/*
 * Turns a store-locator model into a filled Android view binding, picking one of two card layouts
 * by the model's subtype. The steps run in a fixed order: getViewType maps the model to a layout
 * key, getViewBinding inflates that layout, and bind fills it. StoreLocatorCard wraps these steps
 * for Compose through AndroidViewBinding. bind needs a binding and a model of matching kinds and
 * throws on any other pair; isList switches between the distance label and the
 * specialized-services strip.
 */
package it.bravetro.app.view.storelocator.helper

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import it.bravetro.app.R
import it.bravetro.app.databinding.ViewStoreLocatorCardDefaultBinding
import it.bravetro.app.databinding.ViewStoreLocatorCardSchoolBooksBinding
import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView
import it.bravetro.app.view.stores.adapter.StoreLocatorCardInnerSpecializedServiceAdapter
import it.bravetro.app.view.utils.ExternalIntentUtils
import it.bravetro.app.view.widget.CustomTextView
import it.bravetro.app.view.widget.removeAllItemDecoration
import it.bravetro.app.view.widget.decoration.CustomDividerItemDecoration
import kotlin.collections.getOrNull
import kotlin.text.split

object StoreLocatorItemModelViewHelper {

    /**
     * Layout keys returned by getViewType and accepted by getViewBinding; any other key makes
     * getViewBinding throw.
     */
    private const val TYPE_DEFAULT = 0
    private const val TYPE_SCHOOL_BOOKS = 3

    /**
     * The layout is chosen from the item seen when the view is first created, so later items given
     * to the same card must keep that subtype or bind throws; update always passes isList = true,
     * so the services strip stays hidden and the distance label can show.
     */
    @Composable
    fun StoreLocatorCard(
        item: StoreLocatorItemModelView,
        modifier: Modifier = Modifier,
        onClick: (StoreLocatorItemModelView) -> Unit
    ) {
        // The factory inflates the card once and attaches the click listeners, which read the
        // latest item and callback. Only the update block runs again on recomposition to rebind
        // the item's data.
        val currentItem by rememberUpdatedState(item)
        val currentOnClick by rememberUpdatedState(onClick)
        AndroidViewBinding(
            factory = { _, parent, _ ->
                val binding = getViewBinding(parent, getViewType(item))
                binding.root.setOnClickListener {
                    currentOnClick(currentItem)
                }
                when (binding) {
                    is ViewStoreLocatorCardSchoolBooksBinding -> binding.chooseStoreOnMapCardIndicationTextView
                    is ViewStoreLocatorCardDefaultBinding -> binding.chooseStoreOnMapCardIndicationTextView
                    else -> null
                }?.let { indicationTextView ->
                    indicationTextView.setOnClickListener {
                        ExternalIntentUtils.redirectToMapNavigation(parent.context, currentItem.position)
                    }
                }
                binding
            },
            modifier = modifier,
            update = {
                bind(this, item, true)

                (this as? ViewStoreLocatorCardDefaultBinding)?.root?.isChecked = item.isSelected
            }
        )
    }

    /**
     * The when has no else branch, so each model subtype must be mapped here for this expression
     * to compile.
     */
    fun getViewType(item: StoreLocatorItemModelView): Int {
        return when (item) {
            is StoreLocatorItemModelView.Default -> TYPE_DEFAULT
            is StoreLocatorItemModelView.SchoolBooksBooking -> TYPE_SCHOOL_BOOKS
        }
    }

    /**
     * Inflates without attaching; parent only supplies the context and layout params, and the
     * caller adds the view.
     */
    fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_DEFAULT -> {
                ViewStoreLocatorCardDefaultBinding.inflate(inflater, parent, false)
            }

            TYPE_SCHOOL_BOOKS -> {
                ViewStoreLocatorCardSchoolBooksBinding.inflate(inflater, parent, false)
            }

            else -> throw RuntimeException("StoreLocatorDefaultAdapter invalid type $viewType")
        }
    }

    /**
     * Both card kinds share name, address, schedule and distance binding; only the default card
     * has the services strip, the arrow and the card badge, and only the school-books card has the
     * booking label.
     */
    fun bind(binding: ViewBinding, model: StoreLocatorItemModelView, isList: Boolean) {
        when {
            binding is ViewStoreLocatorCardDefaultBinding && model is StoreLocatorItemModelView.Default -> {

                bindName(binding.chooseStoreOnMapCardTitle, model.name)
                bindAddress(binding.chooseStoreOnMapCardSubtitle, model.address)
                bindSchedule(
                    binding.chooseStoreOnMapCardHoursTextView,
                    binding.chooseStoreOnMapCardOpenedDot, model.isOpen, model.todaySchedule
                )

                bindDistanceLabel(binding.chooseStoreOnMapCardIndicationTextView, binding.chooseStoreOnMapCardIndicationImageView, model.distanceLabel, isList)

                // The services strip appears only outside list mode and with at least one service;
                // otherwise the container is hidden so a reused view drops strips from earlier
                // binds.
                if (!isList && model.specializedServicesList.isNotEmpty()) {
                    binding.chooseStoreOnMapCardSpecializedServicesContainerView.isVisible = true

                    // A new adapter and layout manager are installed on every bind, replacing
                    // those from earlier binds.
                    val adapter = StoreLocatorCardInnerSpecializedServiceAdapter()

                    binding.chooseStoreOnMapCardRecyclerView.let { recyclerView ->
                        recyclerView.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)

                        // Decorations are cleared first so that binding the same view again does
                        // not stack one more divider each time.
                        recyclerView.removeAllItemDecoration()
                        CustomDividerItemDecoration(binding.root.context, LinearLayoutCompat.HORIZONTAL).run {
                            // The non-null assertion throws if the divider drawable cannot be
                            // loaded.
                            setDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.divider_light_grey_space_8_horizontal)!!)
                            showLastElement = false
                            recyclerView.addItemDecoration(this)
                        }

                        recyclerView.adapter = adapter
                    }

                    adapter.submitList(model.specializedServicesList)
                } else {
                    binding.chooseStoreOnMapCardSpecializedServicesContainerView.isVisible = false
                }

                binding.chooseStoreOnMapCardCta.isVisible = model.showArrow
                // canEmitTogetherCard is nullable; null is treated like false and hides the badge.
                binding.chooseStoreOnMapCardCanEmitCard.isVisible = model.canEmitTogetherCard == true
            }

            binding is ViewStoreLocatorCardSchoolBooksBinding && model is StoreLocatorItemModelView.SchoolBooksBooking -> {
                bindName(binding.chooseStoreOnMapCardTitle, model.name)
                bindAddress(binding.chooseStoreOnMapCardSubtitle, model.address)
                bindSchedule(
                    binding.chooseStoreOnMapCardHoursTextView,
                    binding.chooseStoreOnMapCardOpenedDot, model.isOpen, model.todaySchedule
                )

                bindDistanceLabel(binding.chooseStoreOnMapCardIndicationTextView, binding.chooseStoreOnMapCardIndicationImageView, model.distanceLabel, isList)

                binding.bookNowTextView.text = model.ctaLabel
            }

            else -> {
                throw RuntimeException("StoreLocatorItemModelViewHelper not valid binding or model view")
            }
        }
    }

    private fun bindName(
        textView: CustomTextView,
        name: String
    ) {
        textView.text = name
    }

    private fun bindAddress(
        textView: CustomTextView,
        address: String
    ) {
        textView.text = address
    }

    private fun bindSchedule(
        textView: CustomTextView,
        dot: AppCompatImageView,
        isOpen: Boolean?,
        schedule: String?
    ) {
        // A null or empty schedule hides both the hours text and the status dot.
        if (!schedule.isNullOrEmpty()) {
            textView.text = schedule
            // Each comma-separated range is split on "-" into spoken start and end; for example
            // "9-13,15-19" gives "aperto dalle 9 alle 13,dalle 15 alle 19", and a range without
            // "-" such as "9" gives "dalle 9 alle ".
            textView.contentDescription =
                "aperto " + schedule.split(",").joinToString(",") {
                    val hours = it.split("-")
                    "dalle ${hours.getOrNull(0) ?: ""} alle ${hours.getOrNull(1) ?: ""}"
                }
            // The activated state of the dot shows open or closed; a null isOpen counts as closed.
            dot.isActivated = isOpen == true
            textView.isVisible = true
            dot.isVisible = true
        } else {
            textView.isVisible = false
            dot.isVisible = false
        }
    }

    private fun bindDistanceLabel(
        textView: CustomTextView,
        imageView: AppCompatImageView,
        distanceLabel: String,
        isList: Boolean
    ) {
        // The label shows only in list mode with a non-empty text; the let block ends in an
        // assignment and yields Unit, so the run branch runs only when takeIf returns null, which
        // hides both views.
        distanceLabel
            .takeIf { it.isNotEmpty() && isList }
            ?.let {
                textView.text = it
                textView.contentDescription = "distante $it"
                imageView.isVisible = true
                textView.isVisible = true
            } ?: run {
            imageView.isVisible = false
            textView.isVisible = false
        }
    }
}
