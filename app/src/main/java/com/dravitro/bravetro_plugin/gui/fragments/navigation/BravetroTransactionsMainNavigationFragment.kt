/*
 * Drives the transactions section. It opens on a BravetroTransactionsListFragment fed with this
 * fragment's own data. It shows a BravetroTransactionDetailFragment either when its logic
 * interface, which is the fragment itself, gets openTransactionDetail or when a
 * MESSAGE_ID_TRANSACTION message arrives. The detail screen goes through pushWithAnimation, which
 * builds the fragment by reflection, wires it to this navigation controller and swaps it into the
 * container with slide animations. Each back stack push is recorded both in the child
 * FragmentManager and in navigationStack.
 */
package com.dravitro.bravetro_plugin.gui.fragments.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.dravitro.bravetro_plugin.Bravetro
import com.dravitro.bravetro_plugin.R
import com.dravitro.bravetro_plugin.gui.fragments.transaction.BravetroTransactionDetailFragment
import com.dravitro.bravetro_plugin.gui.fragments.transaction.BravetroTransactionsListFragment
import com.dravitro.bravetro_plugin.gui.layouts.transactions.BravetroTransactionMainNavigationLayoutComponent
import com.dravitro.bravetro_plugin.gui.logic.transactions.BravetroTransactionsMainNavigationLogicInterface
import com.dravitro.bravetro_plugin.gui.views.BravetroProgressLoader
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.domain.Transaction
import com.dravitro.wallet.gui.framework.FrameworkFragment
import com.dravitro.wallet.gui.framework.NavigationFragment
import com.dravitro.wallet.gui.framework.ViewInterface

class BravetroTransactionsMainNavigationFragment : NavigationFragment<BravetroTransactionsMainNavigationLogicInterface, ViewInterface>(), BravetroTransactionsMainNavigationLogicInterface {


    override fun onFirstRun() {
        super.onFirstRun()
        // Passes the bundle this navigation fragment received, not a new one, so the list sees the
        // same data as its host.
        push(BravetroTransactionsListFragment::class.java, data)
    }


    /**
     * Wraps the transaction under the key "transaction" and pushes the detail screen onto the back
     * stack, sliding up on enter and down on exit.
     */
    override fun openTransactionDetail(transaction: Transaction) {
        val data = DataBundle()
        data.put("transaction", transaction)
        pushWithAnimation(
            BravetroTransactionDetailFragment::class.java,
            data,
            true,
            R.anim.slide_up, R.anim.slide_down)
    }

    /**
     * Mirrors the framework push but adds custom animations. The class is built through its
     * no-argument constructor, and a null bundle becomes an empty DataBundle. A FrameworkFragment
     * result is given this fragment as its navigation controller, plus the bundle, before the
     * transaction runs. For example, the detail push replaces the current screen in the container,
     * adds a back stack entry named after the detail fragment and grows navigationStack by one.
     */
    private fun pushWithAnimation(
        toPush: Class<out FrameworkFragment<*, *>>,
        data: DataBundle?,
        bAddToBackStack: Boolean,
        pushEnterAnimation: Int,
        pushExitAnimation: Int
    ) {
        var fragment: Fragment? = null
        var rootFragment: FrameworkFragment<*, *>? = null
        try {
            fragment = toPush.newInstance()
            rootFragment = null
            var dataToPush = data
            if (dataToPush == null) {
                dataToPush = DataBundle()
            }
            if (fragment is FrameworkFragment<*, *>) {
                rootFragment = fragment
                rootFragment.setNavigationController(this)
                rootFragment.setData(dataToPush)
            }
        } catch (ex: InstantiationException) {
        } catch (ex: IllegalAccessException) {
        }
        // If reflection threw, fragment stays null and no transaction is started.
        if (fragment != null) {
            val transaction: FragmentTransaction =
                this.getChildFragmentManager().beginTransaction()
            transaction.setCustomAnimations(pushEnterAnimation, pushExitAnimation)
            transaction.replace(containerId, fragment)
            if (bAddToBackStack) {
                transaction.addToBackStack(rootFragment!!.getName())
                // Kept in step with the FragmentManager back stack entry added just above.
                navigationStack.push(rootFragment)
            }
            transaction.commit()
        }

    }

    override fun createLayoutComponent() {
        layoutComponent = BravetroTransactionMainNavigationLayoutComponent()
    }

    override fun messageReceived(messageId: Int, data: DataBundle?) {
        // Only transaction messages are handled. The bundle is expected to carry a Transaction
        // under "transaction", the same key that openTransactionDetail writes.
        if(messageId == Bravetro.MESSAGE_ID_TRANSACTION){
            val transaction = data?.get("transaction") as Transaction
            openTransactionDetail(transaction)
        }
    }

    override fun getLogicInterface(): BravetroTransactionsMainNavigationLogicInterface {
        return this
    }

    override fun getContainerId(): Int {
        // The container id comes from the optui R class, unlike the other navigation fragments
        // here, which use the wallet gui R.
        return com.dravitro.wallet.optui.R.id.fl_container
    }

    override fun showLoading(message: String?) {
        this.context?.let {
            val progressLoader = BravetroProgressLoader(it)
            showCustomLoading(progressLoader)
        }
    }

    override fun showLoading(messageResId: Int) {
        showLoading(null)
    }
}
