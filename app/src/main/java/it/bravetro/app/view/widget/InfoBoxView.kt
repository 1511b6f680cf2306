/*
 * Shows a dismissible message box inside a rounded-corner layout, with text, an optional icon, a
 * close button and a call-to-action button. The init block feeds styled attributes into the same
 * setters that callers use later. It then makes a tap on the box hide it and attaches a
 * RemoteTextHelper, which reaches the text through setRemoteText and isAlreadySet. A positive
 * maxHeight caps the measured height in onMeasure.
 */
package it.bravetro.app.view.widget

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import it.bravetro.app.R
import it.bravetro.app.databinding.ViewInfoBoxBinding
import it.bravetro.app.view.extensions.setMarginBottom
import it.bravetro.app.view.extensions.setMarginLeft
import it.bravetro.app.view.extensions.setMarginRight
import it.bravetro.app.view.extensions.setMarginTop
import it.bravetro.app.view.utils.image.ImageLoader
import it.bravetro.app.view.widget.helper.LinkInterceptorHelper
import it.bravetro.app.view.widget.helper.RemoteTextHelper

class InfoBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RoundedCornerLayout(context, attrs, defStyle), RemoteTextHelper.IRemoteTextTarget {

    private var maxHeight: Int = 0

    /**
     * Property initializers and init run in declaration order, so this binding exists before the
     * init block below calls setters that use it.
     */
    private val binding: ViewInfoBoxBinding = ViewInfoBoxBinding.inflate(LayoutInflater.from(context), this, true)

    var text: CharSequence
        get() = binding.infoBoxTextView.text
        set(value) {
            binding.infoBoxTextView.text = value
        }

    init {
        // A resource id of zero means the attribute is absent. Colors are then left unchanged,
        // while setIcon hides the image.
        context.obtainStyledAttributes(attrs, R.styleable.InfoBoxView).apply {
            val bgColor = getResourceId(0, 0)
            if (bgColor != 0) {
                setBgColor(ContextCompat.getColor(context, bgColor))
            }
            val textColor = getResourceId(5, 0)
            if (textColor != 0) {
                setTextColor(ContextCompat.getColor(context, textColor))
            }
            val icon = getResourceId(3, 0)
            setIcon(icon)
            getString(4)?.apply {
                this@InfoBoxView.text = this
            }
            getString(2)?.apply {
                setCTAText(this)
            }
            // The close button stays visible unless the attribute turns it off, and a max height
            // of 0 leaves the height uncapped.
            setButtonCloseVisibility(getBoolean(1, true))
            setMaxHeight(getDimensionPixelSize(6, 0))
            recycle()
        }

        // A tap on the box itself sets it to GONE, so it also gives up its space in the layout.
        setOnClickListener {
            this.visibility = View.GONE
        }

        // Created last, so any isAlreadySet call it makes sees text already applied from the
        // attributes.
        RemoteTextHelper(this, this, attrs)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Only the size of the height spec is compared, not its mode. Example: with maxHeight 200
        // and a spec size of 500, the view is remeasured with AT_MOST 200, so it measures no
        // taller than 200.
        if (maxHeight > 0) {
            val measureSpecHeight = MeasureSpec.getSize(heightMeasureSpec)
            if (measureSpecHeight > maxHeight) {
                val specHeight = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
                super.onMeasure(widthMeasureSpec, specHeight)
                return
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setRemoteText(label: CharSequence) {
        this.text = label
    }

    override fun isAlreadySet(): Boolean = text.isNotEmpty()

    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
        requestLayout()
        invalidate()
    }

    fun setBgColor(color: Int) {
        setBackgroundColor(color)
    }

    fun setTextColor(color: Int) {
        binding.infoBoxTextView.setTextColor(color)
        // The close icon is tinted with the same color so it matches the text.
        binding.btnInfoBoxHideView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    fun setIcon(iconResId: Int) {
        if (iconResId == 0)
            binding.infoBoxImageView.visibility = View.GONE
        else {
            binding.infoBoxImageView.visibility = View.VISIBLE
            binding.infoBoxImageView.setImageResource(iconResId)
        }
    }

    fun setIconUrl(iconUrl: String) {
        // An empty url is ignored and leaves the current icon and its visibility unchanged.
        if (iconUrl.isNotEmpty())
            ImageLoader.loadImage(binding.infoBoxImageView, iconUrl, fit = true)
    }

    fun setIconMargin(margin: Int) {
        binding.imageBoxContainer.setMarginLeft(margin)
    }

    /**
     * Takes a color resource id and resolves it, unlike setTextColor and setCTATextColor, which
     * take color values.
     */
    fun setLinkColor(color: Int) {
        binding.infoBoxTextView.setLinkTextColor(
            ContextCompat.getColor(
                binding.root.context,
                color
            )
        )
    }

    fun setCTAText(text: CharSequence) {
        binding.btnInfoBoxCTAView.text = text
    }

    fun setCTATextColor(color: Int) {
        binding.btnInfoBoxCTAView.setTextColor(color)
    }

    fun setButtonCloseVisibility(visible: Boolean) {
        binding.infoBoxHideButtonContainerView.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    fun setButtonCloseIcon(icon: Int, marginRight: Int? = null) {
        binding.btnInfoBoxHideView.setImageResource(icon)
        val rightMargin = marginRight
        // When no margin is given, only the icon changes and the current right margin stays.
        if (rightMargin !== null) {
            binding.btnInfoBoxHideView.setMarginRight(rightMargin)
        }
    }

    fun setButtonCTAVisibility(visible: Boolean) {
        binding.infoBoxCTAButtonContainerView.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    fun setButtonCloseOnClickListener(listener: (view: View) -> Unit) {
        binding.btnInfoBoxHideView.setOnClickListener {
            listener(it)
        }
    }

    fun setButtonCTAOnClickListener(listener: () -> Unit) {
        binding.btnInfoBoxCTAView.setOnClickListener {
            listener()
        }
    }

    fun setTextCTAOnClickListener(listener: () -> Unit) {
        binding.infoBoxTextView.setOnClickListener {
            listener()
        }
    }

    fun setOnLinkClickListener(listener: () -> LinkInterceptorHelper.OnLinkClickListener) {
        // The lambda is invoked right away, and only the listener it returns is kept.
        binding.infoBoxTextView.setOnLinkClickListener(listener())
    }

    fun setMinHeight(dimen: Int) {
        binding.infoBoxViewParent.minimumHeight = dimen
        requestLayout()
    }

    fun setLineHeight(lineHeight: Int) {
        binding.infoBoxTextView.lineHeight = lineHeight
    }

    fun setMaxLines(numLines: Int, marginTop: Int? = null, marginBottom: Int? = null) {
        // Three or more lines also switch the text size to 14sp. The margins apply only when both
        // are given. Example: setMaxLines(3, 8) changes the size and line count but sets no
        // margin.
        if (numLines >= 3) {
            binding.infoBoxTextView.setTextSize(14f)
        }

        binding.infoBoxTextView.maxLines = numLines

        if (marginTop !== null && marginBottom !== null) {
            binding.infoBoxTextView.setMarginTop(marginTop)
            binding.infoBoxTextView.setMarginBottom(marginBottom)
        }
    }
}
