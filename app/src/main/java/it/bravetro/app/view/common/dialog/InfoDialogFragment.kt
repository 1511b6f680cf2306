/*
 * Everything the dialog shows comes from an InputViewInfoBundle and flags stored in the arguments
 * bundle. The listener is the only state kept outside the arguments. onViewCreated fills the
 * views, button clicks go through onButtonClick, and every dismissal reaches onDismiss, which
 * reports to the listener. Each lookup resolves the listener again: the field first, then the
 * parent fragment, then the activity.
 */
package it.bravetro.app.view.common.dialog

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import it.bravetro.app.databinding.DialogInputViewInfoBinding
import it.bravetro.app.view.common.dialog.modelview.InputViewInfoBundle
import it.bravetro.app.view.utils.image.ImageLoader

/**
 * Dialog with a title, a description, an optional image or animation and up to two buttons. Button
 * clicks go to the listener with the tag [PRIMARY_BTN] or [SECONDARY_BTN], the request code and
 * the result given to [newInstance]; a click the listener does not consume dismisses the dialog.
 */
class InfoDialogFragment : DialogFragment() {

    /**
     * A listener gets both callbacks for a dialog: one per button click and one per dismissal,
     * carrying the same request code and result.
     */
    interface IInfoDialogListener {
        /**
         * @return true when the click is consumed; the listener then dismisses the dialog itself.
         */
        fun onInputViewInfoDialogFragmentBtnClick(
            inputViewInfoDialogFragment: InfoDialogFragment,
            tag: String,
            reqID: Int,
            result: Parcelable?
        ): Boolean

        /**
         * Called on every dismissal: after an unconsumed click, after the close button, back or an
         * outside tap, and after the listener dismisses the dialog itself.
         */
        fun onInputViewInfoDialogFragmentDismiss(requestCode: Int, retainedObject: Parcelable?)
    }

    private var _binding: DialogInputViewInfoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Not kept across recreation; without it the parent fragment or the activity listens.
     */
    private var listener: IInfoDialogListener? = null

    /**
     * Parsed from the arguments on every access; missing arguments fall back to a default
     * InputViewInfoBundle.
     */
    private val model: InputViewInfoBundle
        get() = requireArguments().parcelable(KEY_MODEL) ?: InputViewInfoBundle()

    private val reqCode: Int get() = requireArguments().getInt(KEY_REQ_CODE)

    private val result: Parcelable? get() = requireArguments().parcelable(KEY_RESULT)

    /**
     * Resolved on every call, so after recreation the parent fragment or activity takes over from
     * the lost field.
     */
    private val currentListener: IInfoDialogListener?
        get() = listener ?: parentFragment as? IInfoDialogListener ?: activity as? IInfoDialogListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the dialog is shown; onViewCreated also uses it to show or hide the close
        // button.
        isCancelable = requireArguments().getBoolean(KEY_CLOSABLE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogInputViewInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once into a local so the bundle is parsed once for all the views below.
        val model = model
        with(binding) {
            // A null paddingTop keeps the layout's own padding.
            model.paddingTop?.let { inputInfoDialogContainerView.updatePadding(top = it) }
            inputInfoDialogTitleView.text = model.title
            inputInfoDialogTitleView.isVisible = model.title.isNotEmpty()
            inputInfoDialogSubtitleView.text = model.subtitle.orEmpty()
            inputInfoDialogSubtitleView.isVisible = !model.subtitle.isNullOrEmpty()
            inputInfoDialogDescriptionView.text = model.description
            inputInfoDialogDescriptionView.isVisible = model.description.isNotEmpty()

            // The image goes on top when topImageEnabled, else inline; an animation replaces it.
            val imageView = if (model.topImageEnabled) inputInfoDialogTopImageView else inputInfoDialogImageView
            // Both image views are hidden first and at most one is shown. For example, with
            // animResId set, both stay hidden even when imgResId is nonzero. With animResId null,
            // topImageEnabled true and imgResId nonzero, only the top image shows.
            inputInfoDialogTopImageView.isVisible = false
            inputInfoDialogImageView.isVisible = false
            val animResId = model.animResId
            when {
                animResId != null -> inputInfoDialogTopLottieView.setAnimation(animResId)
                // Zero means no drawable resource, so the URL is tried next.
                model.imgResId != 0 -> {
                    imageView.setImageResource(model.imgResId)
                    imageView.isVisible = true
                }
                model.imgUrl.isNotEmpty() -> {
                    ImageLoader.loadImage(imageView, model.imgUrl)
                    imageView.isVisible = true
                }
            }
            // The animation view is visible only when animResId is set, whatever the image fields
            // hold.
            inputInfoDialogTopLottieView.isVisible = animResId != null

            btnInputInfoDialogView.text = model.btnPrimaryLabel
            // An empty label hides its button, so a dialog can have zero, one or two buttons.
            btnInputInfoDialogView.isVisible = model.btnPrimaryLabel.isNotEmpty()
            btnInputInfoDialogView.setOnClickListener { onButtonClick(PRIMARY_BTN) }
            btnInputIAbortDialogView.text = model.btnSecondaryLabel
            btnInputIAbortDialogView.isVisible = model.btnSecondaryLabel.isNotEmpty()
            btnInputIAbortDialogView.setOnClickListener { onButtonClick(SECONDARY_BTN) }

            // The close button appears only when the dialog is cancelable; its dismiss still
            // reaches onDismiss.
            btnInputInfoDialogCloseView.isVisible = isCancelable
            btnInputInfoDialogCloseView.setOnClickListener { dismiss() }
        }
    }

    private fun onButtonClick(tag: String) {
        // With no listener the click counts as not consumed, so the dialog closes.
        val consumed = currentListener?.onInputViewInfoDialogFragmentBtnClick(this, tag, reqCode, result) ?: false
        if (!consumed) dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A consumed click reaches here as well once the listener dismisses the dialog.
        currentListener?.onInputViewInfoDialogFragmentDismiss(reqCode, result)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so that nothing holds the destroyed views.
        _binding = null
    }

    companion object {
        const val PRIMARY_BTN = "PRIMARY_BTN"
        const val SECONDARY_BTN = "SECONDARY_BTN"

        private const val KEY_MODEL = "key_model"
        private const val KEY_REQ_CODE = "key_req_code"
        private const val KEY_CLOSABLE = "key_closable"
        private const val KEY_RESULT = "key_result"

        /**
         * By default the dialog is closable and carries no result.
         */
        fun newInstance(
            model: InputViewInfoBundle,
            listener: IInfoDialogListener?,
            reqCode: Int,
            isClosable: Boolean = true,
            result: Parcelable? = null
        ): InfoDialogFragment = InfoDialogFragment().apply {
            this.listener = listener
            arguments = bundleOf(
                KEY_MODEL to model,
                KEY_REQ_CODE to reqCode,
                KEY_CLOSABLE to isClosable,
                KEY_RESULT to result
            )
        }

        /**
         * T is reified, so on older APIs a value of a different type yields null through the safe
         * cast.
         */
        private inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(key, T::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable(key) as? T
            }
    }
}
