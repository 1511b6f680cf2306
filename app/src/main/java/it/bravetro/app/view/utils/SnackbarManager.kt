/*
 * Queues CustomSnackbar instances so that they show one at a time, and drops any whose id has
 * already been dismissed unless its avoidDuplicates is false. Each queued snackbar gets the shared
 * snackbarCallback. Its onShown takes the snackbar off the queue and marks it current. Its
 * onDismissed records the id and shows the next queued one. pause stashes the queue, with the
 * current snackbar at its head, and restore puts it back and replays it.
 */
package it.bravetro.app.view.utils

import com.google.android.material.snackbar.BaseTransientBottomBar
import it.bravetro.app.view.widget.CustomSnackbar
import javax.inject.Inject

class SnackbarManager @Inject constructor() {

    private var currentSnackbar: CustomSnackbar? = null
    private var lastSnackbar: CustomSnackbar? = null
    private var snackbarQueue: MutableList<CustomSnackbar> = mutableListOf()
    /**
     * Filled only by onDismissed and never cleared, so an id stays blocked for the manager's
     * lifetime; restore alone removes one.
     */
    private val snackbarQueueShown: MutableSet<String> = LinkedHashSet()
    private var snackbarQueueOnPause: MutableList<CustomSnackbar> = mutableListOf()

    private fun showSnackbar(snackbar: CustomSnackbar) {
        // A null avoidDuplicates counts as true, so only an explicit false lets a repeated id
        // through; a skipped id is purged from the whole queue before the recursion tries the new
        // head.
        if (snackbarQueueShown.contains(snackbar.model?.id) && snackbar.avoidDuplicates != false) {
            snackbarQueue.removeAll { it.model?.id == snackbar.model?.id }
            if (snackbarQueue.isNotEmpty()) {
                showSnackbar(snackbarQueue.first())
            }
        } else {
            currentSnackbar = snackbar
            snackbar.show()
        }
    }

    private fun addSnackbar(snackbar: CustomSnackbar) {
        if (!snackbarQueueShown.contains(snackbar.model?.id) || snackbar.avoidDuplicates == false) {
            // The callback is attached only here, so a snackbar shown solely through
            // forceShowSnackbar is not given it by this class.
            snackbarQueue.add(snackbar.addCallback(snackbarCallback))
        }
    }

    fun addOrShowSnackbar(snackbar: CustomSnackbar) {
        // Shows at once only when nothing is queued; otherwise the snackbar waits until
        // onDismissed reaches it at the head.
        if (snackbarQueue.isEmpty()) {
            addSnackbar(snackbar)
            showSnackbar(snackbar)
        } else {
            addSnackbar(snackbar)
        }
    }

    fun forceShowSnackbar(snackbar: CustomSnackbar) {
        this.currentSnackbar?.dismiss()
        this.currentSnackbar = snackbar

        snackbar.show()
    }

    fun removeSnackbarsWithId(id: String) {
        if (currentSnackbar?.model?.id == id) {
            currentSnackbar?.dismiss()
            currentSnackbar = null
        }

        snackbarQueue.removeIf { it.model?.id == id }
    }

    fun pause() {
        // The visible snackbar is put back at the head so restore can show it again before the
        // rest.
        currentSnackbar?.let { snackbarQueue.add(0, it) }
        // The stash keeps this same list object; snackbarQueue then gets a fresh list further
        // down.
        snackbarQueueOnPause = snackbarQueue
        if (currentSnackbar?.isShown == true) {
            currentSnackbar?.hide()
            currentSnackbar?.dismiss()
            lastSnackbar = currentSnackbar
            currentSnackbar = null
        }
        snackbarQueue = mutableListOf()
    }

    fun restore() {
        // With nothing stashed, restore changes nothing, and lastSnackbar stays as it is.
        if(snackbarQueueOnPause.isEmpty())
            return
        snackbarQueue = snackbarQueueOnPause
        snackbarQueueOnPause = mutableListOf()
        if (lastSnackbar != null) {
            // Dismissing it during pause can record its id in onDismissed, which would make
            // showSnackbar skip it, so the id is cleared first.
            snackbarQueueShown.remove(lastSnackbar!!.model?.id)
            showSnackbar(lastSnackbar!!)
        } else if (snackbarQueue.isNotEmpty()) {
            showSnackbar(snackbarQueue.first())
        }
        lastSnackbar = null
    }

    private val snackbarCallback: BaseTransientBottomBar.BaseCallback<CustomSnackbar> =
        object : BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {
            override fun onDismissed(
                transientBottomBar: CustomSnackbar?,
                event: Int,
            ) {
                super.onDismissed(transientBottomBar, event)
                transientBottomBar?.let {
                    it.model?.id?.let { id -> snackbarQueueShown.add(id) }

                    // The head stays queued until onShown removes it.
                    if (snackbarQueue.isNotEmpty()) {
                        showSnackbar(snackbarQueue.first())
                    } else {
                        currentSnackbar = null
                    }
                }
            }

            override fun onShown(transientBottomBar: CustomSnackbar?) {
                super.onShown(transientBottomBar)

                snackbarQueue.remove(transientBottomBar)
                currentSnackbar = transientBottomBar
            }
        }
}
