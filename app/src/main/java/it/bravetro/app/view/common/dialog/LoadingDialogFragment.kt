/*
 * Shows and dismisses a single full-screen loading dialog per activity through the static show and
 * dismiss calls. show first dismisses whatever loading dialog the activity's fragment manager
 * already holds. It then adds a fresh one and records it in lastShown, so a dismiss issued before
 * the add transaction has run still finds it. Both calls lock on the activity, and the add is
 * committed allowing state loss.
 */
package it.bravetro.app.view.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import it.bravetro.app.R
import it.bravetro.app.view.widget.dialog.AFullScreenDialogFragment
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Loading dialog fragment.
 */
class LoadingDialogFragment : AFullScreenDialogFragment() {

    companion object {
        const val TAG = "LoadingDialogFragment"
        fun newInstance(): LoadingDialogFragment {
            return LoadingDialogFragment()
        }

        /**
         * Show Loading screen over current activity.
         *
         * @param activity current activity.
         */
        fun show(activity: FragmentActivity) {
            synchronized(activity) {
                // Replacing instead of reusing means a second show before any dismiss closes the
                // first dialog rather than stacking another on top of it.
                retrieveDialogFragment(activity)?.let {
                    it.dismissAllowingStateLoss()
                }
                val loadingDialogFragment = newInstance()
                loadingDialogFragment.show(activity.supportFragmentManager, TAG)
                lastShown[activity.supportFragmentManager] = WeakReference(loadingDialogFragment)
            }
        }

        /**
         * Dismiss a Loading screen from current activity:
         *
         * @param activity current activity.
         */
        fun dismiss(activity: FragmentActivity) = synchronized(activity) {
            retrieveDialogFragment(activity)?.let {
                it.dismissAllowingStateLoss()
            }
        }

        /**
         * The dialog each fragment manager was last asked to show. Its add may still be pending,
         * when the tag finds nothing yet or only the dialog it replaces.
         */
        private val lastShown = WeakHashMap<FragmentManager, WeakReference<DialogFragment>>()

        private fun retrieveDialogFragment(activity: FragmentActivity): DialogFragment? {
            val fragmentManager = activity.supportFragmentManager
            // The entry is removed as it is read, so after one dismiss a later lookup falls back
            // to the tag. The same fallback happens when the weak reference has already been
            // cleared.
            val fragment = lastShown.remove(fragmentManager)?.get() ?: fragmentManager.findFragmentByTag(TAG)

            // A fragment under TAG that is not a DialogFragment yields null and is left untouched.
            return if (fragment is DialogFragment) {
                fragment
            } else {
                null
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_loading_bravetro, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Removes any key listener the dialog carries, so key presses get the dialog's default
        // handling.
        dialog?.setOnKeyListener(null)
    }

    /**
     * Adds under the caller's tag and uses commitAllowingStateLoss, so showing after the activity
     * has saved its state does not throw. The add runs later, not at once, which is why lastShown
     * keeps a direct reference.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val fragmentTransaction = manager.beginTransaction()

        fragmentTransaction.add(this, tag)
        fragmentTransaction.commitAllowingStateLoss()
    }
}
