/*
 * Builds and positions Balloon tooltips around Android views: a plain view, a RecyclerView item, a
 * view inside a NestedScrollView, or a RecyclerView item inside a NestedScrollView. Callers fill a
 * mutable TooltipCreationBundle with its nested layout, overlay and persistence bundles. After a
 * posted delay, showCustomTooltipWithLayout turns that bundle into a Balloon.Builder and shows the
 * tooltip aligned to the anchor. The container variants first check whether the target is visible,
 * scroll it into view if it is not, and then hand off to that same method. The Bravetro default
 * wrappers rewrite the shared bundle to a fixed look and wrap the caller's layout listener, so
 * title and message are bound once the tooltip content exists.
 */
package it.bravetro.app.view.utils.tooltip

import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.skydoves.balloon.overlay.BalloonOverlayRect
import com.skydoves.balloon.overlay.BalloonOverlayShape
import it.bravetro.app.R
import it.bravetro.app.commons.extensions.dp
import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.databinding.TooltipBravetroDefaultBinding
import it.bravetro.app.utils.AndroidUtils
import it.bravetro.app.view.utils.tooltip.TooltipUtils.TooltipCreationBundle.Companion.AlignmentType
import it.bravetro.app.view.utils.tooltip.TooltipUtils.TooltipDataModelView.Companion.TargetViewPosition
import timber.log.Timber

object TooltipUtils {
    /**
     * Added to yOffDp by every Bravetro default wrapper: positive for TOP alignment and negated
     * for the other three. For a TOP tooltip with yOffDp = 4 the final offset is 4 + 18 = 22 dp;
     * for BOTTOM it is 4 - 18 = -14 dp.
     */
    private const val BRAVETRO_ARROW_OFF_DP = 18

    /**
     * Holds one tooltip's identity, texts and bundle and leaves presentation to subclasses. Every
     * showTooltip parameter is nullable with a null default, so an implementation can use only the
     * ones its showType case needs. bundle is a var, and the default wrappers below also mutate it
     * in place.
     */
    abstract class TooltipDataModelView(
        val showType: TargetViewPosition,
        val tooltipId: String,
        val tooltipTargetViewId: String,
        val tooltipTitle: String,
        val tooltipMessage: String,
        var bundle: TooltipCreationBundle,
    ) {
        companion object {
            /**
             * The four cases match the four kinds of entry point below: a plain view, a view in a
             * NestedScrollView, a RecyclerView item, and a RecyclerView item inside a
             * NestedScrollView.
             */
            enum class TargetViewPosition {
                DIRECT,
                IN_NESTEDSCROLLVIEW,
                IN_RECYCLEVIEW,
                IN_NESTEDSCROLLVIEW_IN_RECYCLEVIEW,
            }
        }

        abstract fun showTooltip(
            targetView: View? = null,
            recyclerViewContainer: RecyclerView? = null,
            position: Int? = null,
            nestedScrollViewContainer: NestedScrollView? = null,
            postDelay: Long? = null,
            scrollDuration: Int? = null,
            xOffDp: Int? = null,
            yOffDp: Int? = null,
        )
    }

    data class TooltipInfo(
        val mechanicalCarouselIndex: Int?,
        val index: Int,
        val previousItems: Int = 0,
    )

    /**
     * Every field has a default, so TooltipState() is valid on its own, with type "SKIP", seen
     * false and no TooltipInfo.
     */
    data class TooltipState(
        val id: String = "",
        val type: String = "SKIP",
        val title: String = "",
        val message: String = "",
        val seen: Boolean = false,
        val tooltipInfo: TooltipInfo? = null,
    )

    /**
     * All fields are var, and the Bravetro wrappers overwrite many of them in place. Reusing a
     * bundle therefore carries over those defaults and the wrapped layout listener. Optional
     * fields left null are not passed to the Balloon builder at all. With isShowActive false the
     * Balloon is still built and the view-ready listener still runs, but nothing is shown.
     */
    data class TooltipCreationBundle(
        var alignmentType: AlignmentType = AlignmentType.TOP,
        var isShowActive: Boolean = true,
        var isAutoDismissOnPauseActive: Boolean = true,
        var isAutoDismissActive: Boolean = true,
        var propertiesBundle: TooltipLayoutPropertiesCreationBundle = TooltipLayoutPropertiesCreationBundle(),
        var overlayBundle: TooltipOverlayCreationBundle = TooltipOverlayCreationBundle(),
        var tooltipArrowPositionOnAnchor: Float? = null,
        var persistenceBundle: TooltipPersistenceCreationBundle? = null,
        var tooltipArrowDpSize: Int? = null,
        var lifecycleOwner: LifecycleOwner? = null,
        @DrawableRes
        var tooltipArrowRes: Int? = null,
        @ColorRes
        var tooltipArrowColor: Int? = null,
        var customTooltipListener: CustomTooltipListener? = null,
        var customTooltipLayoutViewListener: CustomTooltipLayoutViewListener? = null,
    ) {
        companion object {
            enum class AlignmentType {
                TOP,
                BOTTOM,
                LEFT,
                RIGHT,
            }
        }
    }

    /**
     * overlayElementDpPadding goes to setOverlayPadding as is. overlayColorInt is a color resource
     * id, because it is passed to setOverlayColorResource.
     */
    data class TooltipOverlayCreationBundle(
        var isOverlayVisible: Boolean = false,
        var overlayShape: BalloonOverlayShape = BalloonOverlayRect,
        var overlayElementDpPadding: Float = 0F,
        @ColorRes
        var overlayColorInt: Int? = null,
        var overlayAnimation: BalloonOverlayAnimation? = null,
    )

    /**
     * tooltipWidth and tooltipHeight default to BalloonSizeSpec.WRAP and are always applied.
     * tooltipWidthRatio, when set, is applied after setWidth. tooltipBackgroundColor is a resource
     * id resolved through ContextCompat.getColor.
     */
    data class TooltipLayoutPropertiesCreationBundle(
        var tooltipWidth: Int = BalloonSizeSpec.WRAP,
        var tooltipHeight: Int = BalloonSizeSpec.WRAP,
        var tooltipWidthRatio: Float? = null,
        @ColorRes
        var tooltipBackgroundColor: Int? = null,
        var tooltipCornerRadius: Float? = null,
        var tooltipElevation: Int? = null,
        var tooltipAnimation: BalloonAnimation? = null,
        @LayoutRes
        var tooltipLayoutIdRes: Int? = null,
    )

    /**
     * Read only when isPersistenceActive is true. In that case persistenceTooltipKey is passed to
     * setPreferenceName, and persistenceRepetitionLimit is passed to setShowCounts, which bounds
     * how many times the tooltip is shown.
     */
    data class TooltipPersistenceCreationBundle(
        var persistenceTooltipKey: String,
        var persistenceRepetitionLimit: Int = 1,
        var isPersistenceActive: Boolean = false,
    )

    /**
     * These callbacks are registered only when the bundle carries this listener. onTooltipShowed
     * fires right after the show call returns. onAnchorViewClick comes from an outside-touch
     * ACTION_UP that lands inside the anchor's on-screen bounds, and for the same event it always
     * follows onOutsideClick.
     */
    interface CustomTooltipListener {
        fun onTooltipShowed(tooltip: Balloon)

        fun onAnchorViewClick(
            anchorView: View,
            motionEvent: MotionEvent,
            tooltip: Balloon,
        )

        fun onTooltipClick(tooltip: Balloon)

        fun onOutsideClick(tooltip: Balloon)

        fun onTooltipDismissed()
    }

    /**
     * Receives the TooltipBravetroDefaultBinding bound to the first child of the tooltip's content
     * view, right after build and before any show call.
     */
    interface CustomTooltipLayoutViewListener {
        fun onTooltipViewReady(
            tooltipBinding: ViewBinding,
            tooltip: Balloon,
        )
    }

    /**
     * Marks listeners installed by updateTooltipCreationBundleToBravetroDefaults, so a later call
     * can unwrap callerListener instead of stacking wrappers.
     */
    private interface BravetroDefaultLayoutViewListener : CustomTooltipLayoutViewListener {
        val callerListener: CustomTooltipLayoutViewListener?
    }

    /**
     * Reached only through a safe cast: onTooltipShowCountLimitReached fires only when persistence
     * is active and the bundle's customTooltipListener implements this interface.
     */
    interface CustomTooltipWithPersistenceListener : CustomTooltipListener {
        fun onTooltipShowCountLimitReached(previousBundle: TooltipCreationBundle)
    }

    /**
     * Sets the view's layout height to the height it wants when its width is capped at the screen
     * width. requestLayout makes the new height take effect. layoutParams must already be non-null
     * when this is called.
     */
    fun adaptViewInTooltipToMeasuredHeight(view: View) {
        view.layoutParams.height = getTooltipViewMeasuredHeight(view)
        view.requestLayout()
    }

    /**
     * The width spec is AT_MOST the value of AndroidUtils.getScreenWidth and the height is
     * UNSPECIFIED, so content wraps within that width and its height grows to fit. The result is
     * measuredHeight in pixels.
     */
    private fun getTooltipViewMeasuredHeight(view: View): Int {
        val context = view.context
        view.measure(
            View.MeasureSpec.makeMeasureSpec(
                AndroidUtils.getScreenWidth(context),
                View.MeasureSpec.AT_MOST,
            ),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        return view.measuredHeight
    }

    /**
     * Tests a raw screen touch against the view's on-screen rectangle, inclusive on all four
     * edges. A zero width or height returns false because the view has no area to hit.
     */
    fun isViewTouchedWithinBounds(
        event: MotionEvent,
        view: View,
    ): Boolean {
        if (view.width == 0 || view.height == 0) {
            return false
        }

        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Right and bottom are the last pixel inside the view. For a view at x = 100 with width
        // 50, rawX 100 through 149 count as inside and 150 does not.
        val viewRight = location[0] + view.width - 1
        val viewBottom = location[1] + view.height - 1

        val isTouchedWithinBounds =
            event.rawX <= viewRight && event.rawX >= location[0] &&
                event.rawY <= viewBottom && event.rawY >= location[1]
        return isTouchedWithinBounds
    }

    /**
     * Creation is posted postDelay ms later, so the builder reads the bundle as it is then, not at
     * call time. If this view is not VISIBLE at that moment, nothing is built. The view-ready
     * listener runs after build and before the show call; onTooltipShowed runs right after it.
     */
    fun View.showCustomTooltipWithLayout(
        bundle: TooltipCreationBundle,
        postDelay: Long,
        xOffDp: Int? = null,
        yOffDp: Int? = null,
    ) {
        // lateinit lets the listener lambdas set up inside the builder refer to the Balloon that
        // build() returns. They can only fire after the assignment, so by then the reference is
        // set.
        lateinit var balloon: Balloon

        postDelayed(
            {
                if (this.visibility == View.VISIBLE) {
                    balloon =
                        Balloon.Builder(context).apply {
                            bundle.lifecycleOwner?.let { setLifecycleOwner(it) }

                            bundle.tooltipArrowDpSize?.let { setArrowSize(it) }

                            bundle.tooltipArrowRes?.let { setArrowDrawableResource(it) }

                            // An explicit arrow position takes priority. setArrowPosition returns
                            // the builder, so the elvis fallback to ALIGN_ANCHOR runs only when
                            // tooltipArrowPositionOnAnchor is null.
                            bundle.tooltipArrowPositionOnAnchor?.let { setArrowPosition(it) }
                                ?: setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)

                            bundle.tooltipArrowColor?.let {
                                // Colors are stored as resource ids and resolved against the
                                // anchor view's context, not against the builder receiver.
                                setArrowColor(ContextCompat.getColor(this@showCustomTooltipWithLayout.context, it))
                            }

                            bundle.propertiesBundle.tooltipLayoutIdRes?.let { setLayout(it) }
                            bundle.propertiesBundle.tooltipElevation?.let { setElevation(it) }

                            // When the bundle leaves the animation null, NONE is used explicitly
                            // rather than the builder's own default; the overlay animation below
                            // works the same way.
                            setBalloonAnimation(
                                bundle.propertiesBundle.tooltipAnimation
                                    ?: BalloonAnimation.NONE,
                            )

                            setHeight(bundle.propertiesBundle.tooltipHeight)
                            setWidth(bundle.propertiesBundle.tooltipWidth)
                            bundle.propertiesBundle.tooltipBackgroundColor?.let {
                                setBackgroundColor(ContextCompat.getColor(this@showCustomTooltipWithLayout.context, it))
                            }
                            bundle.propertiesBundle.tooltipCornerRadius?.let { setCornerRadius(it) }
                            bundle.propertiesBundle.tooltipWidthRatio?.let { setWidthRatio(it) }

                            setIsVisibleOverlay(bundle.overlayBundle.isOverlayVisible)
                            setOverlayPadding(bundle.overlayBundle.overlayElementDpPadding)
                            bundle.overlayBundle.overlayColorInt?.let { setOverlayColorResource(it) }
                            setBalloonOverlayAnimation(
                                bundle.overlayBundle.overlayAnimation
                                    ?: BalloonOverlayAnimation.NONE,
                            )

                            setOverlayShape(bundle.overlayBundle.overlayShape)

                            // isAutoDismissActive drives three triggers together: clicking the
                            // tooltip, touching outside it and clicking the overlay. Dismissal on
                            // lifecycle pause is controlled separately by
                            // isAutoDismissOnPauseActive.
                            setDismissWhenClicked(bundle.isAutoDismissActive)
                            setDismissWhenLifecycleOnPause(bundle.isAutoDismissOnPauseActive)
                            setDismissWhenTouchOutside(bundle.isAutoDismissActive)
                            setDismissWhenOverlayClicked(bundle.isAutoDismissActive)

                            // Without a persistence bundle, or with isPersistenceActive false, no
                            // preference name or show count is set, so no show limit applies.
                            bundle.persistenceBundle?.let { persistenceBundle ->
                                // Check if the persistence is active
                                if (persistenceBundle.isPersistenceActive) {
                                    // if tooltip was previously shown, don't show tooltip again
                                    setPreferenceName(persistenceBundle.persistenceTooltipKey)
                                    // Set the maximum showcount to 1 if you want the tooltip to be
                                    // displayed only once
                                    setShowCounts(persistenceBundle.persistenceRepetitionLimit)
                                    // react to the event when the showcount is reached
                                    runIfReachedShowCounts {
                                        (bundle.customTooltipListener as? CustomTooltipWithPersistenceListener)
                                            ?.onTooltipShowCountLimitReached(previousBundle = bundle)
                                    }
                                }
                            }

                            // Click, dismiss and outside-touch listeners are registered only when
                            // a customTooltipListener is present.
                            bundle.customTooltipListener?.let { customTooltipListener ->
                                setOnBalloonClickListener { _ ->
                                    customTooltipListener.onTooltipClick(balloon)
                                }

                                setOnBalloonDismissListener {
                                    customTooltipListener.onTooltipDismissed()
                                }

                                // Only ACTION_UP is acted on, so one tap produces one callback
                                // rather than one per event of the gesture.
                                setOnBalloonOutsideTouchListener { _, event ->
                                    if (event.action == MotionEvent.ACTION_UP) {
                                        customTooltipListener.onOutsideClick(balloon)

                                        // bundle.customTooltipListener is read again at touch
                                        // time. If it is replaced on the shared bundle after
                                        // build, onAnchorViewClick goes to the new listener while
                                        // onOutsideClick still goes to the one captured at build.
                                        // If it is set to null, no anchor click is reported.
                                        if (bundle.customTooltipListener?.let {
                                                isViewTouchedWithinBounds(
                                                    event,
                                                    this@showCustomTooltipWithLayout,
                                                )
                                            } == true) {
                                            bundle.customTooltipListener?.onAnchorViewClick(
                                                this@showCustomTooltipWithLayout,
                                                event,
                                                balloon,
                                            )
                                        }
                                    }
                                }
                            }
                        }.build()

                    // The content view's first child is bound as TooltipBravetroDefaultBinding. If
                    // there is no child, or the layout lacks that binding's views, runCatching
                    // yields null and the view-ready listener is skipped without error.
                    if (bundle.customTooltipLayoutViewListener != null) {
                        runCatching {
                            TooltipBravetroDefaultBinding.bind(
                                (balloon.getContentView() as ViewGroup).children.toList().first(),
                            )
                        }.getOrNull()?.let { tooltipBinding ->
                            bundle.customTooltipLayoutViewListener?.onTooltipViewReady(
                                tooltipBinding,
                                balloon,
                            )
                        }
                    }

                    // The when covers all four AlignmentType values, so exactly one show call is
                    // made. Offsets arrive in dp and go through the dp extension, and null offsets
                    // pass through orZero.
                    if (bundle.isShowActive) {
                        when (bundle.alignmentType) {
                            AlignmentType.TOP -> balloon.showAlignTop(
                                this@showCustomTooltipWithLayout,
                                xOff = xOffDp?.dp.orZero(),
                                yOff = yOffDp?.dp.orZero(),
                            )

                            AlignmentType.BOTTOM -> balloon.showAlignBottom(
                                this@showCustomTooltipWithLayout,
                                xOff = xOffDp?.dp.orZero(),
                                yOff = yOffDp?.dp.orZero(),
                            )

                            AlignmentType.LEFT -> balloon.showAlignLeft(
                                this@showCustomTooltipWithLayout,
                                xOff = xOffDp?.dp.orZero(),
                                yOff = yOffDp?.dp.orZero(),
                            )

                            AlignmentType.RIGHT -> balloon.showAlignRight(
                                this@showCustomTooltipWithLayout,
                                xOff = xOffDp?.dp.orZero(),
                                yOff = yOffDp?.dp.orZero(),
                            )
                        }
                        // Called once the show call returns, inside the isShowActive branch, so it
                        // never fires for a tooltip that was only built.
                        bundle.customTooltipListener?.onTooltipShowed(balloon)
                    }
                }
            },
            postDelay,
        )
    }

    /**
     * Shows the tooltip on the item at the given adapter position if its view holder exists and is
     * fully visible. Otherwise it registers a one-shot scroll listener and smooth-scrolls to the
     * position. The inner show uses postDelay 0 because the outer delay has already passed.
     */
    fun RecyclerView.showCustomTooltipWithLayoutOnElement(
        bundle: TooltipCreationBundle,
        position: Int,
        postDelay: Long,
        xOffDp: Int? = null,
        yOffDp: Int? = null,
    ) {
        postDelayed(
            {
                // The two true arguments ask isViewPartiallyVisible for complete visibility with
                // end points included, so a half-visible item still takes the scroll path. The
                // holder is looked up again each time, and return@postDelayed abandons the show if
                // the view disappears between lookups.
                if (findViewHolderForAdapterPosition(position)?.itemView != null &&
                    layoutManager?.isViewPartiallyVisible(
                        findViewHolderForAdapterPosition(position)?.itemView ?: return@postDelayed,
                        true,
                        true,
                    ) == true
                ) {
                    findViewHolderForAdapterPosition(position)?.itemView?.showCustomTooltipWithLayout(
                        bundle,
                        0,
                        xOffDp,
                        yOffDp,
                    )
                } else {
                    // Shows the tooltip once the scroll stops with the element visible
                    addOnScrollListener(
                        object : RecyclerView.OnScrollListener() {
                            // Runs on every scroll state change. The listener removes itself only
                            // after a show at IDLE, so if the item is not fully visible when the
                            // scroll ends, it stays registered and tries again on later idle
                            // states.
                            override fun onScrollStateChanged(
                                recyclerView: RecyclerView,
                                newState: Int,
                            ) {
                                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                                    recyclerView.findViewHolderForAdapterPosition(
                                        position,
                                    )?.itemView != null &&
                                    recyclerView.layoutManager?.isViewPartiallyVisible(
                                        recyclerView
                                            .findViewHolderForAdapterPosition(position)
                                            ?.itemView
                                            ?: return,
                                        true,
                                        true,
                                    ) == true
                                ) {
                                    recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.let {
                                        it.showCustomTooltipWithLayout(
                                            bundle = bundle,
                                            postDelay = 0,
                                            xOffDp = xOffDp,
                                            yOffDp = yOffDp,
                                        )
                                    }

                                    // Removed after the show so that later scrolls do not open a
                                    // second tooltip for the same item.
                                    recyclerView.removeOnScrollListener(this)
                                }
                            }
                        },
                    )
                    // The scroll starts after the listener is added, so the IDLE state that ends
                    // this scroll is observed.
                    smoothScrollToPosition(position)
                }
            },
            postDelay,
        )
    }

    /**
     * Shows the tooltip right away if the target's global visible rect matches its full size;
     * otherwise it scrolls and retries after scrollDuration ms. With centerTarget true, the retry
     * calls this method again with centerTarget false, so there is at most one more scroll,
     * aligned to the target's top-left. After that second scroll the tooltip is shown whenever the
     * target is VISIBLE.
     */
    fun NestedScrollView.showCustomTooltipWithLayoutOnElement(
        bundle: TooltipCreationBundle,
        target: View,
        postDelay: Long,
        scrollDuration: Int,
        centerTarget: Boolean = true,
        xOffDp: Int? = null,
        yOffDp: Int? = null,
    ) {
        postDelayed(
            {
                val rectBase = Rect()
                // getGlobalVisibleRect is false when no part of the target is on screen, and the
                // size comparison also rejects a clipped target. For example, a 300 px tall target
                // with only 120 px visible gives a rectBase height of 120, so the scroll branch
                // runs.
                if (target.getGlobalVisibleRect(rectBase) &&
                    target.height == rectBase.height() &&
                    target.width == rectBase.width()
                ) {
                    target.showCustomTooltipWithLayout(bundle, 0, xOffDp, yOffDp)
                } else {
                    // Runs once the scroll below has had time to finish
                    postDelayed(
                        {
                            target.requestLayout()

                            if (target.visibility == View.VISIBLE) {
                                // The recursive call checks visibility again. If the target is
                                // fully shown it shows at once; if not, it scrolls without
                                // centering and then shows.
                                if (centerTarget) {
                                    showCustomTooltipWithLayoutOnElement(
                                        bundle,
                                        target,
                                        0,
                                        scrollDuration,
                                        false,
                                        xOffDp,
                                        yOffDp,
                                    )
                                } else {
                                    target.showCustomTooltipWithLayout(bundle, 0, xOffDp, yOffDp)
                                }
                            }
                        },
                        scrollDuration.toLong(),
                    )
                    // The retry is posted before the scroll starts. Both use scrollDuration, so
                    // the retry lands when the scroll is due to finish.
                    smoothScrollToChildView(target, scrollDuration, centerTarget)
                }
            },
            postDelay,
        )
    }

    /**
     * Follows the same two-round flow as the View overload, but the visibility check applies to
     * the whole RecyclerView. The final show goes through the RecyclerView overload, which may in
     * turn scroll the list to targetViewPosition.
     */
    fun NestedScrollView.showCustomTooltipWithLayoutOnElement(
        bundle: TooltipCreationBundle,
        targetRecycler: RecyclerView,
        targetViewPosition: Int,
        postDelay: Long,
        scrollDuration: Int,
        centerTarget: Boolean = true,
        xOffDp: Int? = null,
        yOffDp: Int? = null,
    ) {
        postDelayed(
            {
                val rectBase = Rect()
                // The whole RecyclerView must be on screen to skip the outer scroll, so a list
                // taller than the viewport always goes through the scroll and retry rounds first.
                if (targetRecycler.getGlobalVisibleRect(rectBase) &&
                    targetRecycler.height == rectBase.height() &&
                    targetRecycler.width == rectBase.width()
                ) {
                    targetRecycler.showCustomTooltipWithLayoutOnElement(
                        bundle,
                        targetViewPosition,
                        0,
                        xOffDp,
                        yOffDp,
                    )
                } else {
                    // Runs once the scroll below has had time to finish
                    postDelayed(
                        {
                            targetRecycler.requestLayout()

                            if (targetRecycler.visibility == View.VISIBLE) {
                                if (centerTarget) {
                                    showCustomTooltipWithLayoutOnElement(
                                        bundle,
                                        targetRecycler,
                                        targetViewPosition,
                                        0,
                                        scrollDuration,
                                        false,
                                        xOffDp,
                                        yOffDp,
                                    )
                                } else {
                                    targetRecycler.showCustomTooltipWithLayoutOnElement(
                                        bundle,
                                        targetViewPosition,
                                        0,
                                        xOffDp,
                                        yOffDp,
                                    )
                                }
                            }
                        },
                        scrollDuration.toLong(),
                    )
                    smoothScrollToChildView(targetRecycler, scrollDuration, centerTarget)
                }
            },
            postDelay,
        )
    }

    /**
     * Converts the target's drawing rect (0, 0, width, height in its own coordinates) into this
     * scroll view's content coordinates. It then scrolls either to the target's top-left or so
     * that the target's center meets the viewport's center.
     */
    fun NestedScrollView.smoothScrollToChildView(
        target: View,
        scrollDuration: Int,
        centerTarget: Boolean = true,
    ) {
        val childRect = Rect()
        target.getDrawingRect(childRect)
        offsetDescendantRectToMyCoords(target, childRect)
        // Example with centerTarget: a viewport of height 800 and a target at top 1000 with height
        // 200 give bottom 1200 and y = 1200 - (400 + 100) = 700. After the scroll the target sits
        // from 300 to 500 on screen, centered on 400.
        smoothScrollTo(
            if (centerTarget) childRect.right - (measuredWidth / 2 + target.measuredWidth / 2) else childRect.left,
            if (centerTarget) childRect.bottom - (measuredHeight / 2 + target.measuredHeight / 2) else childRect.top,
            scrollDuration,
        )
    }

    /**
     * Greedy word wrap. The text is split on single whitespace characters, each word that fits is
     * placed on the current line, and a word too wide for any line is first cut into character
     * runs. Consecutive whitespace yields empty words, which are joined like any other and so add
     * spaces to the measured line.
     */
    private fun splitWordsIntoStringsThatFit(
        source: String,
        maxWidthPx: Float,
        paint: Paint,
    ): List<String> {
        val result = ArrayList<String>()
        val currentLine = ArrayList<String>()

        // Split the source string
        val words = source.split("\\s".toRegex())
        for (chunk in words) {
            // The word's width plus paint.fontSpacing must stay below maxWidthPx. With maxWidthPx
            // 300 and fontSpacing 20, a 285 px word is treated as too wide.
            if (paint.measureText(chunk) + paint.fontSpacing < maxWidthPx) {
                processFitChunk(maxWidthPx, paint, result, currentLine, chunk) // Add to current line
            } else {
                // fit as many characters as possible per line
                val chunkWords = splitIntoStringsThatFit(chunk, maxWidthPx, paint)
                for (chunkWord in chunkWords) {
                    processFitChunk(maxWidthPx, paint, result, currentLine, chunkWord)
                }
            }
        }

        // Handle any partial line
        if (currentLine.isNotEmpty()) {
            // processFitChunk saves a line only when a later chunk overflows it, so the last line
            // is added here.
            result.add(TextUtils.join(" ", currentLine))
        }

        return result
    }

    /**
     * Cuts one oversize word into character runs. A run closes at the first end index where its
     * width plus fontSpacing reaches maxWidthPx, so each closed run includes the character that
     * crossed the limit. The remainder is added at the final index; if a run had just closed
     * there, this adds an empty string.
     */
    private fun splitIntoStringsThatFit(
        source: String,
        maxWidthPx: Float,
        paint: Paint,
    ): List<String> {
        val output = arrayListOf<String>()
        // This check has no fontSpacing term, unlike the caller's. A 290 px word with fontSpacing
        // 20 and a width of 300 is too wide for the caller, yet it comes back whole from here.
        if (TextUtils.isEmpty(source) || paint.measureText(source) <= maxWidthPx) {
            return listOf(source)
        }

        var lineStart = 0

        for (i in 1..source.length) {
            // With maxWidthPx 100 and fontSpacing 10, a run closes as soon as its text measures 90
            // px or more.
            if (paint.measureText(source.substring(lineStart, i)) + paint.fontSpacing >= maxWidthPx) {
                output.add(source.substring(lineStart, i))

                lineStart = i
            }

            if (i == source.length) {
                output.add(source.substring(lineStart, i))
            }
        }

        return output
    }

    /**
     * Appends chunk to the current line. If the joined line plus fontSpacing now reaches maxWidth,
     * the chunk is taken back out, the line is saved without it, and a new line starts with it. A
     * lone chunk is never flushed, because of the size > 1 check, so an over-wide piece gets its
     * own line and no empty line is saved.
     */
    private fun processFitChunk(
        maxWidth: Float,
        paint: Paint,
        result: ArrayList<String>,
        currentLine: ArrayList<String>,
        chunk: String,
    ) {
        currentLine.add(chunk)

        val currentLineText = TextUtils.join(" ", currentLine)

        if (currentLine.size > 1 && paint.measureText(currentLineText) + paint.fontSpacing >= maxWidth) {
            currentLine.removeAt(currentLine.size - 1)

            val lineString = TextUtils.join(" ", currentLine)
            result.add(lineString) // Save this line

            currentLine.clear()
            currentLine.add(chunk) // Next line starts with this chunk
        }
    }

    /**
     * Sets the line count to the number of wrapped lines from splitWordsIntoStringsThatFit, using
     * this view's paint and maxViewWidth in pixels, plus one per newline. Newlines are counted
     * separately because the split treats them as ordinary breaks between words. A text that wraps
     * into 3 lines and contains one '\n' gets setLines(4). The text size must already be set,
     * because paint supplies the measurements.
     */
    fun TextView.adaptLinesNumBeforeRendering(maxViewWidth: Int) {
        val stringValue = text.toString()

        val splitLines = splitWordsIntoStringsThatFit(stringValue, maxViewWidth.toFloat(), paint)
        var lines = splitLines.size
        val extraNewLines =
            stringValue.count { it == '\n' }
        lines += extraNewLines
        Timber.d(">>> --- :: lines->$lines, maxViewWidth->$maxViewWidth")

        setLines(lines)
        requestLayout()
    }

    /**
     * Applies the Bravetro defaults to bundle in place, then shows the tooltip with the arrow
     * offset added to yOffDp: +18 dp for TOP and -18 dp for BOTTOM, LEFT and RIGHT.
     */
    fun View.showBravetroDefaultTooltip(
        bundle: TooltipCreationBundle,
        title: String,
        message: String,
        postDelay: Long = 0L,
        xOffDp: Int? = null,
        yOffDp: Int? = null,
    ) {
        bundle.updateTooltipCreationBundleToBravetroDefaults(title, message)

        showCustomTooltipWithLayout(
            bundle,
            postDelay = postDelay,
            xOffDp = xOffDp,
            yOffDp =
                yOffDp.orZero() +
                    if (bundle.alignmentType == AlignmentType.TOP) {
                        BRAVETRO_ARROW_OFF_DP
                    } else {
                        -BRAVETRO_ARROW_OFF_DP
                    },
        )
    }

    /**
     * Same defaults-and-offset step as the View variant, but routed through the RecyclerView flow,
     * so the item is scrolled into view first if needed.
     */
    fun RecyclerView.showBravetroDefaultTooltipOnElement(
        bundle: TooltipCreationBundle,
        position: Int,
        title: String,
        message: String,
        postDelay: Long = 0L,
        xOffDp: Int? = null,
        yOffDp: Int? = null,
    ) {
        bundle.updateTooltipCreationBundleToBravetroDefaults(title, message)

        showCustomTooltipWithLayoutOnElement(
            bundle,
            position,
            postDelay = postDelay,
            xOffDp = xOffDp,
            yOffDp =
                yOffDp.orZero() +
                    if (bundle.alignmentType == AlignmentType.TOP) {
                        BRAVETRO_ARROW_OFF_DP
                    } else {
                        -BRAVETRO_ARROW_OFF_DP
                    },
        )
    }

    /**
     * Always centers the target on the first scroll round. scrollDuration defaults to 1500 ms and
     * also sets how long the retry waits.
     */
    fun NestedScrollView.showBravetroDefaultTooltipOnElement(
        bundle: TooltipCreationBundle,
        target: View,
        title: String,
        message: String,
        postDelay: Long = 0L,
        scrollDuration: Int = 1500,
        xOffDp: Int? = null,
        yOffDp: Int? = null,
    ) {
        bundle.updateTooltipCreationBundleToBravetroDefaults(title, message)

        showCustomTooltipWithLayoutOnElement(
            bundle,
            target,
            postDelay = postDelay,
            centerTarget = true,
            scrollDuration = scrollDuration,
            xOffDp = xOffDp,
            yOffDp =
                yOffDp.orZero() +
                    if (bundle.alignmentType == AlignmentType.TOP) {
                        BRAVETRO_ARROW_OFF_DP
                    } else {
                        -BRAVETRO_ARROW_OFF_DP
                    },
        )
    }

    /**
     * Same as the View overload above, but the target is the RecyclerView item at
     * targetViewPosition, reached through the nested scroll flow.
     */
    fun NestedScrollView.showBravetroDefaultTooltipOnElement(
        bundle: TooltipCreationBundle,
        targetRecycler: RecyclerView,
        targetViewPosition: Int,
        title: String,
        message: String,
        postDelay: Long = 0L,
        scrollDuration: Int = 1500,
        xOffDp: Int? = null,
        yOffDp: Int? = null,
    ) {
        bundle.updateTooltipCreationBundleToBravetroDefaults(title, message)

        showCustomTooltipWithLayoutOnElement(
            bundle,
            targetRecycler,
            targetViewPosition,
            postDelay = postDelay,
            centerTarget = true,
            scrollDuration = scrollDuration,
            xOffDp = xOffDp,
            yOffDp =
                yOffDp.orZero() +
                    if (bundle.alignmentType == AlignmentType.TOP) {
                        BRAVETRO_ARROW_OFF_DP
                    } else {
                        -BRAVETRO_ARROW_OFF_DP
                    },
        )
    }

    /**
     * Overwrites the layout, arrow, color, elevation, animation and overlay fields with fixed
     * values on every call. A tooltipWidthRatio set by the caller is kept; 0.98 is used only when
     * it is null. Both auto-dismiss flags are turned off, so outside touches, overlay clicks and
     * lifecycle pause no longer close the tooltip.
     */
    fun TooltipCreationBundle.updateTooltipCreationBundleToBravetroDefaults(
        title: String,
        message: String,
    ) {
        this.propertiesBundle.tooltipLayoutIdRes = R.layout.tooltip_bravetro_default
        this.tooltipArrowColor = R.color.neutral_white
        this.tooltipArrowRes = R.drawable.bravetro_tooltip_arrow
        this.tooltipArrowDpSize = BalloonSizeSpec.WRAP
        this.propertiesBundle.tooltipElevation = 10
        this.propertiesBundle.tooltipBackgroundColor = R.color.trasparent
        this.propertiesBundle.tooltipCornerRadius = 0f
        this.isAutoDismissActive = false
        this.isAutoDismissOnPauseActive = false
        if (this.propertiesBundle.tooltipWidthRatio == null) {
            this.propertiesBundle.tooltipWidthRatio = .98f
        }
        this.propertiesBundle.tooltipAnimation = BalloonAnimation.FADE
        this.overlayBundle.overlayAnimation = BalloonOverlayAnimation.FADE
        this.overlayBundle.overlayColorInt = R.color.black_trasparent2
        this.overlayBundle.isOverlayVisible = true
        // bundle aliases this, so the listener below reads the bundle's current fields when the
        // view is ready and when it is clicked.
        val bundle = this
        // The caller's listener is captured before being replaced. It is forwarded only when
        // tooltipRootView is clicked, not when the view becomes ready.
        val customTooltipLayoutViewListener =
            this.customTooltipLayoutViewListener.let {
                if (it is BravetroDefaultLayoutViewListener) it.callerListener else it
            }
        this.customTooltipLayoutViewListener =
            object : BravetroDefaultLayoutViewListener {
                override val callerListener: CustomTooltipLayoutViewListener? = customTooltipLayoutViewListener

                override fun onTooltipViewReady(
                    tooltipBinding: ViewBinding,
                    tooltip: Balloon,
                ) {
                    // The cast holds because showCustomTooltipWithLayout only hands over a
                    // TooltipBravetroDefaultBinding.
                    val tooltipBind = tooltipBinding as TooltipBravetroDefaultBinding
                    tooltipBind.apply {
                        tooltipNewTitleView.text = title
                        tooltipTextMessageView.text = message

                        tooltipRootView.apply {
                            // Reduces the width of the tooltip layout containing the arrow alignment
                            if (bundle.tooltipArrowPositionOnAnchor != null) {
                                this.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                    horizontalBias = bundle.tooltipArrowPositionOnAnchor!!
                                }
                            }
                            this.requestLayout()
                        }.setOnClickListener {
                            customTooltipLayoutViewListener?.onTooltipViewReady(tooltipBind, tooltip)
                            if (bundle.isAutoDismissActive) {
                                tooltip.dismiss()
                            }
                        }
                    }
                }
            }
    }
}
