/*
 * Shows a transaction history list with tabs for the Bravetro card and for other cards. It also
 * offers sort and filter dialogs, a load-more action, a blocked-card info box and weekly residual
 * and limit amounts. Taps go to the logic interface, which reloads the data and then calls back
 * into the view methods such as populateList, setSelectorsStyles, showBravetroCard and
 * showBravetroCardBlocked. The list held here is the same instance the adapter reads. setupViews
 * uses the lateinit views that bindViews assigns, so bindViews must run first or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.dravitro.wallet.optui.layouts

import android.app.Dialog
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dravitro.bravetro_plugin.Bravetro
import com.dravitro.bravetro_plugin.BravetroAnalytics
import com.dravitro.bravetro_plugin.BravetroAnalytics.KeyPath
import com.dravitro.bravetro_plugin.BravetroAnalytics.TrackingName
import com.dravitro.bravetro_plugin.BravetroAnalytics.TrackingType
import com.dravitro.bravetro_plugin.R
import com.dravitro.bravetro_plugin.gui.adapter.transaction.TransactionsAdapter
import com.dravitro.bravetro_plugin.gui.iviews.transactions.BravetroTransactionNavigationViewInterface
import com.dravitro.bravetro_plugin.gui.logic.transactions.BravetroTransactionsNavigationLogicInterface
import com.dravitro.bravetro_plugin.sendAnalyticsWithTrackingType
import com.dravitro.bravetro_plugin.utils.strings.StringUtil
import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.domain.Transaction
import com.dravitro.wallet.gui.framework.LayoutComponent
import com.dravitro.wallet.gui.framework.LogicInterface
import kotlin.math.roundToInt

/**
 * The Transaction Navigation Layout: a screen to show transactions history list
 */
open class BravetroTransactionNavigationLayoutComponent : LayoutComponent(), BravetroTransactionNavigationViewInterface {

    /**
     * Every use of logic is a safe call, so taps made before setLogicInterface runs do nothing
     * instead of crashing.
     */
    protected var logic: BravetroTransactionsNavigationLogicInterface? = null

    /**
     * This is the only bound view kept nullable, and setupViews attaches its back listener only
     * when it is non-null.
     */
    private var bCancel: ImageView? = null
    private lateinit var tvLoadMore: TextView
    private lateinit var flShow: FrameLayout
    private lateinit var flSort: FrameLayout
    private lateinit var tvBravetroCard: TextView
    private lateinit var tvOtherCard: TextView
    private lateinit var vBravetroSelector: View
    private lateinit var vOtherSelector: View
    private lateinit var tvShow: TextView
    private lateinit var listTransactions: RecyclerView
    private lateinit var clNoItem: ConstraintLayout
    private lateinit var clTransactionsCartainsieme: ConstraintLayout
    private lateinit var tvWeeklyResidual: TextView
    private lateinit var tvWeeklySpendingLimit: TextView
    private lateinit var infoCard: CardView
    private lateinit var infoCardText1: TextView
    private lateinit var infoCardText2: TextView
    private lateinit var cancelCardView: ImageView

    /**
     * The adapter is built on this exact list. populateList clears and refills it in place so the
     * adapter sees the new rows, and assigning a new list here would leave the adapter showing the
     * old one.
     */
    private val listTransac = ArrayList<Transaction>()

    private var listAdapter: TransactionsAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.bravetro_fragment_navigation_transactions
    }

    override fun setLogicInterface(logicInterface: LogicInterface?) {
        // The cast is a non-null unsafe cast, so passing null or any other LogicInterface type
        // throws here rather than leaving logic null.
        this.logic = logicInterface as BravetroTransactionsNavigationLogicInterface
    }

    override fun bindViews() {
        bCancel = this.bind(R.id.b_cancel) as ImageView?
        tvLoadMore = this.bind(R.id.tv_load_more) as TextView
        flShow = this.bind(R.id.fl_transaction_show) as FrameLayout
        flSort = this.bind(R.id.fl_transaction_order) as FrameLayout
        tvBravetroCard = this.bind(R.id.tv_transaction_bravetro_card) as TextView
        tvOtherCard = this.bind(R.id.tv_transaction_other_card) as TextView
        vBravetroSelector = this.bind(R.id.view_bravetro_selector)
        vOtherSelector = this.bind(R.id.view_other_selector)
        tvShow = this.bind(R.id.tv_transaction_show) as TextView
        listTransactions = this.bind(R.id.list_transactions) as RecyclerView
        clNoItem = this.bind(R.id.cl_list_transactions_no_item) as ConstraintLayout
        clTransactionsCartainsieme = this.bind(R.id.cl_transactions_cartainsieme) as ConstraintLayout
        tvWeeklyResidual = this.bind(R.id.tv_transaction_residuo_spesa) as TextView
        tvWeeklySpendingLimit = this.bind(R.id.tv_transaction_limite_spesa) as TextView
        infoCard = this.bind(R.id.info_card) as CardView
        infoCardText1 = this.bind(R.id.tv_card_text1) as TextView
        infoCardText2 = this.bind(R.id.tv_card_text2) as TextView
        cancelCardView = this.bind(R.id.iv_card_cancel) as ImageView
    }

    override fun setupViews(data: DataBundle?) {
        bCancel?.setOnClickListener {
            (context as AppCompatActivity).onBackPressed()
        }

        // The index is advanced before the reload so that loadTransactionList runs with the new
        // index.
        tvLoadMore.setOnClickListener {
            logic?.incrementCurrentIndex()
            logic?.loadTransactionList()
        }

        // The analytics event is sent after the dialog is shown, so it is sent whether or not an
        // option is picked.
        flSort.setOnClickListener {
            createSortDialog().show()
            BravetroAnalytics.analyticsBravetro.sendAnalyticsWithTrackingType(TrackingType.Action.toString(), TrackingName.TransactionsOrderTap.toString(), HashMap())
        }

        flShow.setOnClickListener {
            createShowDialog().show()
            BravetroAnalytics.analyticsBravetro.sendAnalyticsWithTrackingType(TrackingType.Action.toString(), TrackingName.TransactionsShowTap.toString(), HashMap())
        }

        // Both card tabs follow the same order: reset the logic's variables and view, set the
        // external-card flag, load the list, then restyle the tabs. This tab passes true, the
        // other tab passes false.
        tvBravetroCard.setOnClickListener {
            BravetroAnalytics.analyticsBravetro.sendAnalyticsWithTrackingType(TrackingType.Action.toString(), TrackingName.TransactionsBravetroCardTap.toString(), HashMap())
            this@BravetroTransactionNavigationLayoutComponent.logic?.initVariable()
            this@BravetroTransactionNavigationLayoutComponent.logic?.initView()
            this@BravetroTransactionNavigationLayoutComponent.logic?.setExternalCard(true)
            this@BravetroTransactionNavigationLayoutComponent.logic?.loadTransactionList()
            setSelectorsStyles(true)
        }
        tvOtherCard.setOnClickListener {
            // Switching to other cards hides the blocked-card info box, which refers to the Bravetro
            // card.
            this@BravetroTransactionNavigationLayoutComponent.showBravetroCardBlocked(View.GONE)
            BravetroAnalytics.analyticsBravetro.sendAnalyticsWithTrackingType(TrackingType.Action.toString(), TrackingName.TransactionsOtherCardsTap.toString(), HashMap())
            this@BravetroTransactionNavigationLayoutComponent.logic?.initVariable()
            this@BravetroTransactionNavigationLayoutComponent.logic?.initView()
            this@BravetroTransactionNavigationLayoutComponent.logic?.setExternalCard(false)
            this@BravetroTransactionNavigationLayoutComponent.logic?.loadTransactionList()
            setSelectorsStyles(false)
        }
        // The click callback looks up the row by its adapter position in listTransac and sends
        // that Transaction under the "transaction" key with MESSAGE_ID_TRANSACTION.
        this.listAdapter = TransactionsAdapter(this.context, this@BravetroTransactionNavigationLayoutComponent.listTransac, object : TransactionsAdapter.OnItemClickListener {
            override fun onItemClicked(position: Int) {
                val bundle = DataBundle()
                bundle.put("transaction", this@BravetroTransactionNavigationLayoutComponent.listTransac.get(position))
                this@BravetroTransactionNavigationLayoutComponent.navigationController.sendMessage(Bravetro.MESSAGE_ID_TRANSACTION, bundle)
                BravetroAnalytics.analyticsBravetro.sendAnalyticsWithTrackingType(TrackingType.Action, TrackingName.TransactionTap, null)
            }
        })

        listTransactions.adapter = listAdapter
        cancelCardView.setOnClickListener {
            showBravetroCardBlocked(View.GONE)
        }
    }

    /**
     * With true, the Bravetro tab gets the title colour, bold text and a visible underline, while
     * the other tab gets the main colour, normal text and an INVISIBLE underline. false gives the
     * reverse. INVISIBLE keeps the underline's layout space, so the tabs don't shift.
     */
    override fun setSelectorsStyles(isBravetroCardSelected: Boolean) {
        if (isBravetroCardSelected) {
            tvBravetroCard.setTextColor(ContextCompat.getColor(this@BravetroTransactionNavigationLayoutComponent.context, R.color.bravetro_title_text_color))
            tvOtherCard.setTextColor(ContextCompat.getColor(this@BravetroTransactionNavigationLayoutComponent.context, R.color.bravetro_main_text_color))
            tvBravetroCard.setTypeface(null, Typeface.BOLD)
            tvOtherCard.setTypeface(null, Typeface.NORMAL)
            vBravetroSelector.visibility = View.VISIBLE
            vOtherSelector.visibility = View.INVISIBLE
        } else {
            tvBravetroCard.setTextColor(ContextCompat.getColor(this@BravetroTransactionNavigationLayoutComponent.context, R.color.bravetro_main_text_color))
            tvOtherCard.setTextColor(ContextCompat.getColor(this@BravetroTransactionNavigationLayoutComponent.context, R.color.bravetro_title_text_color))
            tvBravetroCard.setTypeface(null, Typeface.NORMAL)
            tvOtherCard.setTypeface(null, Typeface.BOLD)
            vBravetroSelector.visibility = View.INVISIBLE
            vOtherSelector.visibility = View.VISIBLE
        }
    }

    /**
     * Return Dialog to sort list
     * @return Dialog
     * @throws IllegalStateException
     */
    @Throws(IllegalStateException::class)
    private fun createSortDialog(): Dialog {
        // The which index from the tapped entry of R.array.order_transactions is passed straight
        // to setSortFilter, then the list is reloaded. A null context makes the elvis branch
        // throw.
        return context?.let {
            val builder = AlertDialog.Builder(it)
            builder.setItems(R.array.order_transactions) { dialog, which ->
                this@BravetroTransactionNavigationLayoutComponent.logic?.setSortFilter(which)
                this@BravetroTransactionNavigationLayoutComponent.logic?.loadTransactionList()
            }
            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    /**
     * Return dialog to filter list
     * @return Dialog
     * @throws IllegalStateException
     */
    @Throws(IllegalStateException::class)
    private fun createShowDialog(): Dialog {
        // This works the same way as the sort dialog, but the index from R.array.show_transactions
        // goes to setFieldFilter.
        return context?.let {
            val builder = AlertDialog.Builder(it)
            builder.setItems(R.array.show_transactions) { dialog, which ->
                this@BravetroTransactionNavigationLayoutComponent.logic?.setFieldFilter(which)
                this@BravetroTransactionNavigationLayoutComponent.logic?.loadTransactionList()
            }
            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    override fun populateList(data: DataBundle?) {
        // The list is replaced, not appended to. Load more therefore depends on the logic sending
        // the whole list it wants shown.
        listTransac.clear()
        listTransac.addAll(data?.get("transactions") as List<Transaction>)
        BravetroAnalytics.analyticsBravetro.sendAnalyticsWithTrackingType(TrackingType.State, TrackingName.TransactionsHistory,
            mapOf(KeyPath.TransactionsCount to listTransac.size.toString())
        )
        // An empty result hides the RecyclerView and shows the no-item layout. Otherwise the list
        // is refreshed and scrolled to its last row, so with 5 items it scrolls to position 4.
        if (listTransac.size < 1) {
            listTransactions.visibility = View.GONE
            clNoItem.visibility = View.VISIBLE
        } else {
            listTransactions.visibility = View.VISIBLE
            clNoItem.visibility = View.GONE
            listAdapter?.notifyDataSetChanged()
            listTransactions.scrollToPosition(listTransac.size - 1)
        }
        // A missing amount key falls back to an empty string, which is still passed through
        // StringUtil.getAmountFormatted.
        val spxWeeklyResidual = data.getString("weeklyResidual", "")
        val spxWeeklySpendingLimit = data.getString("weeklySpendingLimit", "")
        tvWeeklyResidual.text = StringUtil.getAmountFormatted(spxWeeklyResidual)
        tvWeeklySpendingLimit.text = StringUtil.getAmountFormatted(spxWeeklySpendingLimit)
    }

    /**
     * A null visibility leaves every view unchanged. Otherwise the same value goes to both tab
     * labels and both underlines, and GONE first pulls the show label up by removing top spacing.
     */
    override fun showBravetroCard(visibility: Int?) {
        visibility?.let {
            if (visibility == View.GONE) removeTopSpacing()
            tvBravetroCard.visibility = it
            tvOtherCard.visibility = it
            vOtherSelector.visibility = it
            vBravetroSelector.visibility = it
        }
    }

    /**
     * The info box visibility is always applied, but its texts are set only when it becomes
     * VISIBLE. When hidden, the previous texts remain. The terminal flag chooses between the
     * remove-from-wallet message and the standard second line.
     */
    override fun showBravetroCardBlocked(visibility: Int, isBravetroCardBlockedTerminal: Boolean) {
        infoCard.visibility = visibility
        if (visibility == View.VISIBLE) {
            infoCardText1.text = (context.getString(R.string.bravetro_info_card_title1))
            infoCardText2.text = when (isBravetroCardBlockedTerminal) {
                true -> context.getString(R.string.bravetro_info_card_elimina_da_wallet)
                false -> context.getString(R.string.bravetro_info_card_title2)
            }
        }
    }

    /**
     * Remove top spacing
     * Trigger: [showBravetroCard] with visibility GONE
     */
    private fun removeTopSpacing() {
        // This converts 15dp to pixels using the screen density, for example 30px at density 2.0,
        // rounded to the nearest integer.
        val topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15F, this.context.resources.displayMetrics).roundToInt()
        val params = tvShow.layoutParams as ConstraintLayout.LayoutParams

        // setMargins takes left, top, right and bottom. The start margin is reused as left, the
        // 15dp value becomes the top margin, and the right and bottom margins are set to 0.
        // Assigning the params back to the view makes it lay out again with the new margins.
        params.setMargins(params.marginStart, topMargin, 0, 0)
        tvShow.layoutParams = params
    }
}
