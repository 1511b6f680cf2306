/*
 * Builds and shows a custom in-app message bar on top of Material's BaseTransientBottomBar. Its
 * content is inflated from ViewInAppMessageBinding and styled through the inAppMessageInfoBoxView
 * inside it. Callers create it through one of the companion make functions. These find a host
 * parent, inflate the layout, and apply default text, colours, height, duration and close-button
 * handling. Callers then chain the fluent setters, each of which returns the same instance. When a
 * model is attached, showing the bar and tapping its CTA or text CTA send tracking events whose
 * persistency type depends on the message type.
 */
package it.bravetro.app.view.widget

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.utils.MDUtil
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback
import com.dravitro.wallet.gui.views.snackbar.SnackbarManager
import it.bravetro.app.R
import it.bravetro.app.commons.extensions.subStringSafe
import it.bravetro.app.databinding.ViewInAppMessageBinding
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.bundle.InAppMessagePersistencyType
import it.bravetro.app.tracking.inner.InnerTrackingManager_InAppMsg
import it.bravetro.app.view.common.inappmessages.InAppMessageType
import it.bravetro.app.view.common.inappmessages.modelview.InAppMessageModelView
import it.bravetro.app.view.extensions.setMarginBottom
import it.bravetro.app.view.widget.helper.LinkInterceptorHelper

/**
 * The companion make functions build all three constructor arguments: the parent found by
 * findSuitableParent, the inflated binding whose root becomes the bar content, and the shared
 * no-op content callback.
 */
class CustomSnackbar(
    parent: ViewGroup,
    val binding: ViewInAppMessageBinding,
    callback: ContentViewCallback
) : BaseTransientBottomBar<CustomSnackbar>(parent, binding.root, callback) {

    init {
        // Rimuove completamente lo sfondo e il padding dalla view della Snackbar
        view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
        view.setPadding(0, 0, 0, 0)
    }

    /**
     * Holds the code last passed to setAnimation. dismiss compares it with SLIDE_TOP_TO_BOTTOM to
     * pick the slide-out path, and null leads to the plain base dismiss.
     */
    var animation: Int? = null
    /**
     * Optional message data. When null, show and all click handlers skip tracking; make(view,
     * model) is what fills it.
     */
    var model : InAppMessageModelView? = null
    /**
     * Starts true, and within this class only setAvoidDuplicatesFalse changes it; nothing here
     * reads it.
     */
    var avoidDuplicates :Boolean? = true


    fun setText(text: CharSequence): CustomSnackbar {
        binding.inAppMessageInfoBoxView.text = text
        return this
    }

    fun setIcon(drawableRes: Int): CustomSnackbar {
        binding.inAppMessageInfoBoxView.setIcon(drawableRes)
        return this
    }

    fun setIconUrl(imageUrl: String): CustomSnackbar {
        binding.inAppMessageInfoBoxView.setIconUrl(imageUrl)
        return this
    }

    fun setIconMargin(margin: Int): CustomSnackbar {
        binding.inAppMessageInfoBoxView.setIconMargin(margin)
        return this
    }

    fun setLinkColor(color: Int): CustomSnackbar {
        binding.inAppMessageInfoBoxView.setLinkColor(color)
        return this
    }

    /**
     * Shows the CTA button and sets its label. On each tap it runs the caller's listener first,
     * then tracking if a model is attached. TYPE_M2 reports PERMANENTE, TYPE_M1 and TYPE_M3 report
     * TEMPORANEO, and UNKNOWN reports nothing. The label sent is labels passed through
     * subStringSafe(0,100), and a null ctaText is sent as an empty string.
     */
    fun setCTAButtonAction(text : String, listener: () -> Unit = {}) : CustomSnackbar {
        binding.inAppMessageInfoBoxView.setButtonCTAVisibility(true)
        binding.inAppMessageInfoBoxView.setCTAText(text)
        binding.inAppMessageInfoBoxView.setButtonCTAOnClickListener {
            listener()

            model?.let { model ->
                when (model.typeEnum) {
                    InAppMessageType.UNKNOWN -> {  }
                    InAppMessageType.TYPE_M2 -> {
                        TrackingManager.IN_APP_MSG.trackAction_TapLinkMessaggio(
                            InAppMessagePersistencyType.PERMANENTE,
                            model.labels.subStringSafe(0,100),
                            model.ctaText ?: ""
                        )
                    }
                    InAppMessageType.TYPE_M1,
                    InAppMessageType.TYPE_M3-> {
                        TrackingManager.IN_APP_MSG.trackAction_TapLinkMessaggio(
                            InAppMessagePersistencyType.TEMPORANEO,
                            model.labels.subStringSafe(0,100),
                            model.ctaText ?: ""
                        )
                    }
                }
            }
        }

        return this
    }

    fun setCloseButtonVisibility(shouldBeVisible : Boolean) : CustomSnackbar {
        binding.inAppMessageInfoBoxView.setButtonCloseVisibility(shouldBeVisible)

        return this
    }

    fun setCloseButtonIcon(icon : Int, marginEnd : Int? = null) : CustomSnackbar {
        binding.inAppMessageInfoBoxView.setButtonCloseIcon(icon, marginEnd)

        return this
    }

    fun setCTATextVisibility(shouldBeVisible : Boolean) : CustomSnackbar {
        binding.inAppMessageInfoBoxView.setButtonCTAVisibility(shouldBeVisible)

        return this
    }

    /**
     * Drives the text CTA rather than the button. Passing null leaves the text CTA neither shown
     * nor wired. The default empty lambda still shows it and enables tracking, which follows the
     * same type mapping as setCTAButtonAction.
     */
    fun setCTATextAction(listener : (() -> Unit)? = {}) : CustomSnackbar {
        listener?.let {
            setCTATextVisibility(true)
            binding.inAppMessageInfoBoxView.setTextCTAOnClickListener {
                listener()

                model?.let { model ->
                    when(model.typeEnum) {
                        InAppMessageType.UNKNOWN -> { }
                        InAppMessageType.TYPE_M2 -> {
                            TrackingManager.IN_APP_MSG.trackAction_TapLinkMessaggio(
                                InAppMessagePersistencyType.PERMANENTE,
                                model.labels.subStringSafe(0,100),
                                model.ctaText ?: ""
                            )
                        }
                        InAppMessageType.TYPE_M1,
                        InAppMessageType.TYPE_M3 -> {
                            TrackingManager.IN_APP_MSG.trackAction_TapLinkMessaggio(
                                InAppMessagePersistencyType.TEMPORANEO,
                                model.labels.subStringSafe(0,100),
                                model.ctaText ?: ""
                            )
                        }
                    }
                }
            }
        }

        return this
    }

    /**
     * [useDefaultTrackings] Default to true. Disabled if you want to write your own trackings rules
     */
    fun setOnLinkClickListener(
        listener: LinkInterceptorHelper.OnLinkClickListener, useDefaultTrackings : Boolean = true) : CustomSnackbar {
        binding.inAppMessageInfoBoxView.setOnLinkClickListener { LinkInterceptorHelper.OnLinkClickListener { url ->
            // On each link tap, default tracking runs only when a model is set and
            // useDefaultTrackings is true, with the same type mapping as the CTA handlers; then
            // the caller's listener handles the link.
            model?.let { model ->
                if(useDefaultTrackings){
                    when(model.typeEnum) {
                        InAppMessageType.UNKNOWN -> { }
                        InAppMessageType.TYPE_M2 -> {
                            TrackingManager.IN_APP_MSG.trackAction_TapLinkMessaggio(
                                InAppMessagePersistencyType.PERMANENTE,
                                model.labels.subStringSafe(0,100),
                                model.ctaText ?: ""
                            )
                        }
                        InAppMessageType.TYPE_M1,
                        InAppMessageType.TYPE_M3 -> {
                            TrackingManager.IN_APP_MSG.trackAction_TapLinkMessaggio(
                                InAppMessagePersistencyType.TEMPORANEO,
                                model.labels.subStringSafe(0,100),
                                model.ctaText ?: ""
                            )
                        }
                    }
                }
            }
            listener.onLinkClick(url)
        } }

        return this
    }

    /**
     * Takes a color resource id and resolves it against the root's context, so a raw ARGB value
     * here would fail the resource lookup; setTextColorRes below works the same way.
     */
    fun setCTATextColor(color : Int) : CustomSnackbar {
        binding.inAppMessageInfoBoxView.setCTATextColor(ContextCompat.getColor(binding.root.context, color))

        return this
    }

    fun setTextColorRes(color : Int) : CustomSnackbar {
        binding.inAppMessageInfoBoxView.setTextColor(ContextCompat.getColor(binding.root.context, color))

        return this
    }

    /**
     * Both this and setBackgroundRes go through setBackgroundResource, so either a color or a
     * drawable resource id is accepted by either one.
     */
    fun setBackgroundColorRes(colorRes: Int): CustomSnackbar {
        binding.inAppMessageInfoBoxView.setBackgroundResource(colorRes)
        return this
    }

    fun setBackgroundRes(drawableRes: Int): CustomSnackbar {
        binding.inAppMessageInfoBoxView.setBackgroundResource(drawableRes)
        return this
    }

    /**
     * Despite the parameter name, the value goes to setBackgroundColor, so it must already be a
     * resolved color int, not a resource id.
     */
    fun setBackgroundColorInt(colorRes: Int): CustomSnackbar {
        binding.inAppMessageInfoBoxView.setBackgroundColor(colorRes)
        return this
    }

    /**
     * Applies to the bar's outer view rather than binding.root; the two anchor helpers call it
     * with negative values.
     */
    fun setMarginBottom(value: Int): CustomSnackbar {
        view.setMarginBottom(value)
        return this
    }

    /**
     * Imposta l'altezza minima del layout
     */
    fun setMinHeight(value: Int): CustomSnackbar {
        binding.inAppMessageInfoBoxView.setMinHeight(value)
        return this
    }

    /**
     * Imposta l'altezza minima del layout a partire da una risorsa dimen
     */
    fun setMinHeightDimen(value: Int): CustomSnackbar {
        // MDUtil's dimenPx converts the dimen resource to pixels using the root's context before
        // the height is applied.
        binding.inAppMessageInfoBoxView.setMinHeight(with(MDUtil) { binding.root.dimenPx(value) })
        return this
    }

    /**
     * Imposta l'altezza della linea del testo
     */
    fun setLineHeight(lineHeight: Int): CustomSnackbar {
        binding.inAppMessageInfoBoxView.setLineHeight(lineHeight)
        return this
    }

    /**
     * Imposta il numero massimo di righe e i margini superiore e inferiore del testo
     */
    fun setMaxLines(numLines: Int, topMargin : Int? = null, bottomMargin: Int? = null): CustomSnackbar {
        binding.inAppMessageInfoBoxView.setMaxLines(numLines, topMargin, bottomMargin)
        return this
    }

    fun setAvoidDuplicatesFalse() : CustomSnackbar {
        this.avoidDuplicates = false

        return this
    }

    /**
     * Measures the content unconstrained, then sets the bottom margin to minus its height, its top
     * and bottom margins and adjustY. This shifts the bar down from its anchored spot above
     * anchorView so that it overlaps the anchor. Example: height 120, margins 8 and 8, adjustY 4
     * give a bottom margin of -140. A null adjustY throws NullPointerException.
     */
    fun setAnchorViewOverlap(anchorView: View?, adjustY: Int? = 0): CustomSnackbar {

        // Misurare il layout delle view
        binding.root.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

        // Margins count as zero when the root's layout params are not MarginLayoutParams.
        val topMargin = (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        val bottomMargin = (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

        setMarginBottom(-binding.root.measuredHeight - topMargin - bottomMargin - adjustY!!)

        // super.setAnchorView places the bar relative to anchorView, and the negative margin set
        // just before offsets it from there.
        super.setAnchorView(anchorView)

        return this
    }

    /**
     * Like setAnchorViewOverlap, but also subtracts the anchor's measured height and margins, so
     * the bar moves past the whole anchor. Example: anchor 100 with no margins, bar 120 with
     * margins 8 and 8, and adjustY 0 give -236. A null anchorView or adjustY throws
     * NullPointerException at the !! operators.
     */
    fun setAnchorViewUnder(anchorView: View?, adjustY : Int? = 0): CustomSnackbar {
        // Misurare il layout delle view
        binding.root.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

        val topMarginSnackbar = (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        val bottomMarginSnackbar = (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

        // With UNSPECIFIED specs, measuredHeight is the anchor's unconstrained height, which can
        // differ from its laid-out height.
        anchorView?.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

        val topMarginAnchor = anchorView?.let { (it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0 }
        val bottomMarginAnchor = anchorView?.let { (it.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0 }

        setMarginBottom(-anchorView?.measuredHeight!!
                - bottomMarginAnchor!!
                - topMarginAnchor!!
                - binding.root.measuredHeight
                - topMarginSnackbar
                - bottomMarginSnackbar
                - adjustY!!)

        super.setAnchorView(anchorView)

        return this
    }

    /**
     * Stores the code, then applies it. SLIDE_TOP_TO_BOTTOM assigns slide_in_from_top to the root
     * rather than starting it with startAnimation. When that animation ends,
     * SnackbarManager.dismiss() is posted 500 ms later. The other two codes map to the base bar's
     * slide and fade modes. Any other code throws IllegalArgumentException after the property has
     * already been set.
     */
    fun setAnimation(animationType: Int): CustomSnackbar {
        animation = animationType
        when(animationType) {
            SLIDE_TOP_TO_BOTTOM -> {
                // This local val shadows the animation property, which already holds the code.
                val animation = AnimationUtils.loadAnimation(binding.root.context, R.anim.slide_in_from_top)
                animation.setAnimationListener(object : AnimationListener {
                    override fun onAnimationStart(anim: Animation) {}
                    override fun onAnimationRepeat(anim: Animation) {}

                    override fun onAnimationEnd(anim: Animation) {
                        binding.root.postDelayed({
                            SnackbarManager.dismiss()
                        }, 500)
                    }

                })
                binding.root.animation = animation
            }
            SLIDE_BOTTOM_TO_TOP -> {
                animation = SLIDE_BOTTOM_TO_TOP
                setAnimationMode(ANIMATION_MODE_SLIDE)
            }
            FADE_IN_AND_OUT -> {
                animation = FADE_IN_AND_OUT
                setAnimationMode(ANIMATION_MODE_FADE)
            }
            else -> throw IllegalArgumentException("wrong animation type")
        }

        return this
    }

    override fun dismiss() {
        // Only for the top-slide style: a slide-out plays, the root is set to GONE and then
        // super.dismiss() is called when the animation ends.
        if (animation == SLIDE_TOP_TO_BOTTOM) {
            val animation = AnimationUtils.loadAnimation(binding.root.context, R.anim.slide_out_to_top)

            animation.setAnimationListener(object : AnimationListener {
                override fun onAnimationStart(anim: Animation) {}
                override fun onAnimationRepeat(anim: Animation) {}

                override fun onAnimationEnd(anim: Animation) {
                    binding.root.visibility = View.GONE
                    // The qualified super call reaches BaseTransientBottomBar.dismiss. An
                    // unqualified dismiss() here would re-enter this override and start the
                    // slide-out again.
                    super@CustomSnackbar.dismiss()
                }

            })

            // dismiss returns at once, and the base dismissal happens only when this animation
            // ends.
            binding.root.startAnimation(animation)

        } else
            super.dismiss()
    }

    /**
     * Only sets the content root to GONE; nothing in the base bar is changed, and show makes the
     * root visible again.
     */
    fun hide() {
        binding.root.visibility = View.GONE
    }

    /**
     * Restores visibility first, because hide and the top-slide dismiss leave the root GONE. With
     * a model attached, it records a view event before super.show, using the same M2/M1/M3 mapping
     * as the click handlers.
     */
    override fun show() {
        binding.root.visibility = View.VISIBLE

        model?.let {
            when (it.typeEnum) {
                InAppMessageType.UNKNOWN -> { }
                InAppMessageType.TYPE_M2 -> {
                    TrackingManager.IN_APP_MSG.trackState_VisualizzazioneDellaNotificaInAppMessage(
                        InAppMessagePersistencyType.PERMANENTE,
                        model!!.labels.subStringSafe(0,100)
                    )
                }
                InAppMessageType.TYPE_M1,
                InAppMessageType.TYPE_M3 -> {
                    TrackingManager.IN_APP_MSG.trackState_VisualizzazioneDellaNotificaInAppMessage(
                        InAppMessagePersistencyType.TEMPORANEO,
                        model!!.labels.subStringSafe(0,100)
                    )
                }
            }
        }

        super.show()
    }

    /**
     * Metodo show() con un parametro lambda
     *
     * @param tracking Funzione di tracking da eseguire.
     */
    fun show(tracking: () -> Unit) {
        tracking()

        super.show()
    }

    companion object {

        /**
         * These three equal BaseTransientBottomBar's own LENGTH_SHORT, LENGTH_LONG and
         * LENGTH_INDEFINITE values, so they can go straight to setDuration.
         */
        const val LENGTH_SHORT = -1
        const val LENGTH_LONG = 0
        const val LENGTH_INDEFINITE = -2

        /**
         * The base bar reads positive durations as milliseconds, so these are ten and five
         * seconds.
         */
        const val LENGTH_10S = 10_000
        const val LENGTH_5S = 5_000

        /**
         * Codes accepted by setAnimation and kept in the animation property.
         */
        const val SLIDE_TOP_TO_BOTTOM = 0
        const val SLIDE_BOTTOM_TO_TOP = 1
        const val FADE_IN_AND_OUT = 2

        /**
         * make compares this with model.type, and the match takes precedence over typeEnum.
         */
        const val TYPE_M4 = "TYPE_M4"

        /**
         * A single no-op content callback shared by every instance, so the inner content has no
         * animation of its own.
         */
        private val animationCallback = object : ContentViewCallback {
            override fun animateContentIn(delay: Int, duration: Int) {}
            override fun animateContentOut(delay: Int, duration: Int) {}
        }

        @SuppressLint("RestrictedApi")
        fun make(view: View, text: String, duration: Int? = 0) : CustomSnackbar {

            val parent = findSuitableParent(view) ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view (CoordinatorLayout or FrameLayout).")
            // The companion binding is overwritten on every make call, while each new instance
            // keeps its own binding in its constructor property.
            binding = ViewInAppMessageBinding.inflate(LayoutInflater.from(view.context),
                parent, false)

            val snackBar = CustomSnackbar(parent,
                binding, animationCallback)

            snackBar.setText(text)
            snackBar.setBackgroundColorRes(R.color.in_app_msg_bg_cerulean)
            snackBar.setMinHeight(
                snackBar.binding.root.context.resources.getDimensionPixelSize(R.dimen.inappMessageM2M3_height)
            )
            snackBar.setCTATextVisibility(false)

            duration?.let {
                snackBar.setDuration(it)
            }

            // An empty click listener makes the info box clickable, so taps on it are consumed
            // instead of reaching views underneath.
            snackBar.binding.inAppMessageInfoBoxView.setOnClickListener{}
            snackBar.binding.inAppMessageInfoBoxView.setButtonCloseOnClickListener {
                snackBar.dismiss()
            }

            // Il valore 1 corrisponde alla modalità di animazione fade
            snackBar.setAnimationMode(SLIDE_BOTTOM_TO_TOP)

            return snackBar
        }

        /**
         * Builds a message from the model and attaches it, so later show and click calls send
         * tracking. The icon, background and text color all come from the model as resource ids.
         */
        fun make(view: View, model: InAppMessageModelView) : CustomSnackbar {
            val parent = findSuitableParent(view) ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
            binding = ViewInAppMessageBinding.inflate(LayoutInflater.from(view.context ),
                parent, false)
            val snackBar = CustomSnackbar(parent,
                binding, animationCallback)

            snackBar.model = model

            snackBar.setText(model.labels)
            snackBar.setIcon(model.iconResId)
            snackBar.setBackgroundColorRes(model.backgroundColor)
            snackBar.setTextColorRes(model.textColor)
            snackBar.setMinHeight(
                snackBar.binding.root.context.resources.getDimensionPixelSize(R.dimen.inappMessageM2M3_height)
            )
            snackBar.setCTATextVisibility(false)

            // TYPE_M4 is matched on the raw type string before typeEnum and stays until dismissed.
            // Otherwise TYPE_M3 lasts 10 s, TYPE_M2 is indefinite, TYPE_M1 lasts 5 s with no close
            // button, and UNKNOWN gets 0, the LENGTH_LONG value.
            if (model.type == TYPE_M4) {
                snackBar.setDuration(BaseTransientBottomBar.LENGTH_INDEFINITE)
            } else {
                when (model.typeEnum) {
                    InAppMessageType.UNKNOWN -> {
                        snackBar.setDuration(0)
                    }
                    InAppMessageType.TYPE_M3 -> {
                        snackBar.setDuration(LENGTH_10S)
                    }
                    InAppMessageType.TYPE_M2 -> {
                        snackBar.setDuration(LENGTH_INDEFINITE)
                    }
                    InAppMessageType.TYPE_M1 -> {
                        snackBar.setDuration(LENGTH_5S)
                        snackBar.setCloseButtonVisibility(false)
                    }
                }
            }



            snackBar.binding.inAppMessageInfoBoxView.setOnClickListener{}
            snackBar.binding.inAppMessageInfoBoxView.setButtonCloseOnClickListener {
                snackBar.dismiss()
            }

            // Il valore 1 corrisponde alla modalità di animazione fade
            snackBar.setAnimationMode(SLIDE_BOTTOM_TO_TOP)

            return snackBar
        }


        /**
         * Walks up from view through each parent that is itself a View. It returns the first
         * CoordinatorLayout or content FrameLayout it meets. Otherwise it returns the last other
         * FrameLayout passed, which is the highest one. It returns null when there is none or when
         * view is null.
         */
        private fun findSuitableParent(view: View?): ViewGroup? {
            var fallback: ViewGroup? = null
            var target = view
            do {
                if (target is CoordinatorLayout) {
                    // We've found a CoordinatorLayout, use it
                    return target
                } else if (target is FrameLayout) {
                    if (target.getId() == android.R.id.content) {
                        // If we've hit the decor content view, then we didn't find a CoL in the
                        // hierarchy, so use it.
                        return target
                    } else {
                        // It's not the content view but we'll use it as our fallback
                        fallback = target
                    }
                }

                if (target != null) {
                    // Else, we will loop and crawl up the view hierarchy and try to find a parent
                    val parent = target.parent
                    target = if (parent is View) parent else null
                }
            } while (target != null)

            // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
            return fallback
        }

        /**
         * Shared by all instances and replaced by each make call; reading it before any make
         * throws UninitializedPropertyAccessException.
         */
        lateinit var binding: ViewInAppMessageBinding
    }

}
