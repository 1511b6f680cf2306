/*
 * Drives the screen for choosing a card type to add, with a pager of cards, dot indicators, a
 * close button and a button for adding other cards. setLogicInterface stores the logic, and a tap
 * on the add button is forwarded to its addPaymentCard. setCardsAdapter, showLoader, hideLoader
 * and showDialog let callers fill the pager and show progress or messages. setupViews wires both
 * buttons and sends one state analytics event naming the card-association flow.
 */
package com.dravitro.bravetro_plugin.gui.layouts.wallet

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout

import com.dravitro.bravetro_plugin.BravetroAnalytics
import com.dravitro.bravetro_plugin.R
import com.dravitro.bravetro_plugin.gui.adapter.wallet.BravetroCardPagerAdapter
import com.dravitro.bravetro_plugin.gui.iviews.wallet.BravetroInsertCardTypeSelectionViewInterface
import com.dravitro.bravetro_plugin.gui.logic.wallet.BravetroInsertCardTypeSelectionLogicInterface
import com.dravitro.bravetro_plugin.gui.viewpager.BravetroCardViewPager
import com.dravitro.bravetro_plugin.gui.views.BravetroProgressLoader
import com.dravitro.bravetro_plugin.sendAnalyticsWithTrackingType
import com.dravitro.bravetro_plugin.utils.dotsindicator.DotsIndicator
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.gui.framework.LayoutComponent
import com.dravitro.wallet.gui.framework.LogicInterface

class BravetroInsertCardTypeSelectionLayoutComponent : LayoutComponent(), BravetroInsertCardTypeSelectionViewInterface {

    // Logic Interface
    private var logic: BravetroInsertCardTypeSelectionLogicInterface? = null

    // Views
    private var bCancel: ImageView? = null
    private var clRoot: ConstraintLayout? = null
    private var ivBackground: ImageView? = null
    private var tvTitle: TextView? = null
    /**
     * Unlike the other views this one is public, so code outside the class can reach the pager.
     */
    var vpBravetroCards: BravetroCardViewPager? = null
    private var diIndicators: DotsIndicator? = null
    private var vSeparator1: View? = null
    private var tvAlternative: TextView? = null
    private var vSeparator2: View? = null
    private var bAddOtherCards: Button? = null
    private var tvAlternativeDescription: TextView? = null

    override fun getLayoutId(): Int = R.layout.fragment_bravetro_insert_card_type_selection

    override fun setLogicInterface(logicInterface: LogicInterface?) {
        // Casting to a non-null type means both a null argument and a different logic type throw
        // here.
        this.logic = logicInterface as BravetroInsertCardTypeSelectionLogicInterface
    }

    override fun bindViews() {
        bCancel = bind(R.id.b_cancel)
        clRoot = bind(R.id.cl_root)
        ivBackground = bind(R.id.iv_background)
        tvTitle = bind(R.id.tv_title)
        vpBravetroCards = bind(R.id.vp_bravetro_cards)
        diIndicators = bind(R.id.di_indicators)
        vSeparator1 = bind(R.id.v_separator_1)
        tvAlternative = bind(R.id.tv_alternative)
        vSeparator2 = bind(R.id.v_separator_2)
        bAddOtherCards = bind(R.id.b_add_other_cards)
    }

    override fun setupViews(data: DataBundle?) {
        // Setup interactions
        bCancel?.setOnClickListener {
            navigationController?.back()
            // After the pop, if exactly one entry is left on the child back stack, the whole
            // navigation container is closed instead of being left on that entry.
            if (navigationController.childFragmentManager.backStackEntryCount==1)
                navigationController.close()
        }
        bAddOtherCards?.setOnClickListener {
            // While no logic has been set, the tap does nothing.
            logic?.addPaymentCard()
        }

        // analytics
        sendAnalyticsWithTrackingType(
            analytics = BravetroAnalytics.analyticsBravetro,
            trackingType = BravetroAnalytics.TrackingType.State,
            trackingName = BravetroAnalytics.TrackingName.AssociazioneCartaMP,
            keyPaths = mapOf(BravetroAnalytics.KeyPath.NomeFlusso to "Associazione BravetroCard MP")
        )
    }

    override fun showLoader() {
        // The plugin's own progress view is used as the loader, and hideLoader closes it through
        // closeLoading.
        showCustomLoading(BravetroProgressLoader(context))
    }

    override fun hideLoader() {
        closeLoading()
    }

    override fun showDialog(message: String) {
        // Without a context, for example when the component is detached, no dialog is built.
        if (context == null) return

        // Because the dialog is not cancelable, the fixed "OK" button is the only way to close it.
        val builder = AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.bravetro_attention))
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("OK") { dialog, _ ->
                run {
                    dialog.dismiss()
                }
            }
        builder.create().show()
    }

    override fun setCardsAdapter(adapter: BravetroCardPagerAdapter) {
        vpBravetroCards?.adapter = adapter
        // The adapter is set first, so the indicator attaches to a pager that already holds its
        // pages.
        diIndicators?.attachViewPager(vpBravetroCards)
    }
}
