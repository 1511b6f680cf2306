/*
 * Base fragment that does two things once its view exists. It sets up tap-to-dismiss keyboard
 * handling, and for fragments implementing IBackFragment, it sends system back presses to the
 * fragment's onBackPressed before the default handling runs.
 */
package it.bravetro.app.view.abstracts

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import io.telvilix.inputcomponents.utils.KeyboardUtils
import it.bravetro.app.view.interfaces.IBackFragment

abstract class ABaseFragment : Fragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        KeyboardUtils.setupKeyboardDismissOnTap(view, requireActivity())

        initBackActionManagement()
    }

    /**
     * The callback is bound to viewLifecycleOwner, so it is removed when the view is destroyed and
     * added again on the next onViewCreated.
     */
    private fun initBackActionManagement() {
        if (this !is IBackFragment) {
            return
        }
        requireActivity().onBackPressedDispatcher
            .addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // Turning the callback off before forwarding keeps the dispatcher from
                        // calling this same callback again in a loop.
                        if (!(this@ABaseFragment as IBackFragment).onBackPressed() && isEnabled) {
                            // Not handled by the fragment: disable this callback and forward to the default back handling
                            isEnabled = false
                            // The callback is enabled again afterwards, so later presses reach
                            // this fragment again.
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                            isEnabled = true
                        }
                    }
                }
            )
    }

    /**
     * Only calls super.
     */
    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
