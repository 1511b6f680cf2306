/*
 * Paged, filtered list of wallet transactions, with an optional section for a BRAVETRO external
 * card. onCreate resets paging and calls loadTransactionList. That method first fetches the card
 * list, seeding the local card database if it is empty, then settles external or non-external mode
 * and stores the weekly limits in data. Last, it requests transactions from currentIndex and
 * appends them to data["transactions"]. The filter setters and incrementCurrentIndex only change
 * state and do not reload. onResume applies the stored mode and load-more flag to the views again.
 */
package com.dravitro.bravetro_plugin.gui.fragments.transaction

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dravitro.bravetro_plugin.R
import com.dravitro.bravetro_plugin.isBlocked
import com.dravitro.bravetro_plugin.isBlockedTerminal
import com.dravitro.bravetro_plugin.gui.iviews.transactions.BravetroTransactionNavigationViewInterface
import com.dravitro.bravetro_plugin.gui.logic.transactions.BravetroTransactionsNavigationLogicInterface
import com.dravitro.bravetro_plugin.gui.views.BravetroProgressLoader
import com.dravitro.utils.data.DataBundle
import com.dravitro.utils.debug.Log
import com.dravitro.wallet.Sparkling18
import com.dravitro.wallet.Sparkling18Core
import com.dravitro.wallet.api.messages.enums.ErrorCode
import com.dravitro.wallet.api.messages.requests.GetCardListNew
import com.dravitro.wallet.api.messages.responses.ResponseCardList
import com.dravitro.wallet.api.v02.GetCardListNewApiCall
import com.dravitro.wallet.domain.CreditCard
import com.dravitro.wallet.domain.Transaction
import com.dravitro.wallet.enums.CardExternalStatus
import com.dravitro.wallet.gui.framework.FrameworkFragment
import com.dravitro.wallet.interfaces.Callback
import com.dravitro.wallet.interfaces.TransactionsCallback
import com.dravitro.wallet.optui.layouts.BravetroTransactionNavigationLayoutComponent

class BravetroTransactionsListFragment : FrameworkFragment<BravetroTransactionsNavigationLogicInterface, BravetroTransactionNavigationViewInterface>(),
    BravetroTransactionsNavigationLogicInterface {
    /**
     * True selects external-card transactions; handleBravetroCard forces it to false when no stored
     * card has type name BRAVETRO.
     */
    var currentExternalCard = true
    /**
     * Offset of the next page sent to getTransactions. It grows by FETCH_SIZE and goes back to 0
     * when a filter changes.
     */
    var currentIndex = 0
    var currentSort = 0
    var currentField = 0
    /**
     * Threshold for Load more: a returned page of 5 or more items keeps it visible, and a page of
     * 4 hides it.
     */
    val FETCH_SIZE = 5

    /**
     * Kept so onResume can restore the TextView's visibility after the view is rebuilt.
     */
    var showLoadMore = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list must start empty and paging must start at offset 0 before the first load.
        initVariable()
        loadTransactionList()

    }

    override fun messageReceived(messageId: Int, message: DataBundle) {
    }

    override fun createLayoutComponent() {
        layoutComponent = BravetroTransactionNavigationLayoutComponent()
    }

    override fun getLogicInterface(): BravetroTransactionsNavigationLogicInterface? {
        return this
    }

    override fun onResume() {
        Log.d("NEXI-WALLET-SDK-SLIM BravetroTransactionsListFragment", " > onResume")
        super.onResume()
        // initView and showLoadMore write into views that may not have existed when the values
        // were set, so onResume applies them again.
        initView()
        showLoadMore(showLoadMore)
    }

    override fun setFieldFilter(field: Int) {
        // A filter change drops the loaded items and returns to offset 0, so new results are not
        // appended to the old ones.
        resetPagingAndFilters()
        this.currentField = field
    }

    override fun setSortFilter(sort: Int) {
        resetPagingAndFilters()
        this.currentSort = sort

    }

    /**
     * Only the cl_transactions_cartainsieme section is toggled. Before the view exists, getView()
     * is null and only the flag changes.
     */
    override fun setExternalCard(externalCard: Boolean) {
        this.currentExternalCard = externalCard
        if (externalCard) {
            getView()?.findViewById<ConstraintLayout>(R.id.cl_transactions_cartainsieme)?.visibility =
                View.VISIBLE
        } else {
            getView()?.findViewById<ConstraintLayout>(R.id.cl_transactions_cartainsieme)?.visibility =
                View.GONE
        }
    }

    override fun incrementCurrentIndex() {
        // Example: after two calls currentIndex is 10, so the next load asks for items starting at
        // 10.
        this.currentIndex += FETCH_SIZE
    }

    override fun initVariable() {
        // onSuccess later casts the "transactions" entry to ArrayList and appends to it, so the
        // entry must exist before any load.
        data.put("transactions", ArrayList<Transaction>())

        this.currentIndex = 0
        this.currentSort = 0
        this.currentField = 0
    }

    override fun initView() {
        setExternalCard(currentExternalCard)
        view.setSelectorsStyles(currentExternalCard)
        view.populateList(data)
    }

    // load more control on the TextView
    fun showLoadMore(showLoadMore: Boolean) {
        this.showLoadMore = showLoadMore
        if (showLoadMore) {
            getView()?.findViewById<TextView>(R.id.tv_load_more)?.visibility = View.VISIBLE
        } else {
            getView()?.findViewById<TextView>(R.id.tv_load_more)?.visibility = View.GONE
        }
    }

    override fun loadTransactionList() {
        // Shown only with a context attached; each callback path below ends with closeLoading.
        context?.let { showCustomLoading(BravetroProgressLoader(it)) }
        val gcln = GetCardListNew()
        val gcle = GetCardListNewApiCall(gcln)
        Sparkling18.coreManager.apiExecutor.execute(gcle, object : Callback<ResponseCardList> {
            override fun success(result: ResponseCardList?) {
                // Server cards are stored only while the local database holds none, so later loads
                // do not insert again once any card is stored.
                if (Sparkling18Core.coreManager.dbAdapter.creditCardCount == 0 && result != null) {
                    if (result.creditCards != null)
                        for (card in result.creditCards) {
                            Sparkling18Core.coreManager.dbAdapter.insertCreditCard(card)
                        }
                }
                // Runs before getTransactions, so a missing BRAVETRO card switches the request to
                // non-external mode.
                handleBravetroCard()
                val cl = result?.creditCards
                // The weekly figures come from the first card whose externalCardType equals the
                // CUSTOMER code. If there is no such card or no list, both values are stored as
                // null.
                var isoToFind = CardExternalStatus.CUSTOMER.code

                val card = cl?.firstOrNull { it.externalCardType == isoToFind }
                data.put(
                    "weeklyResidual",
                    card?.externalCardDataDetails?.weeklyResidual
                )
                data.put(
                    "weeklySpendingLimit",
                    card?.externalCardDataDetails?.weeklySpendingLimit
                )
                // Reads the field currentExternalCard after handleBravetroCard has had a chance to
                // turn it off.
                verifyBravetroCardBlocked(currentExternalCard, card)
                Sparkling18.get().getTransactions(
                    currentExternalCard, currentField, currentSort, currentIndex,
                    object : TransactionsCallback {
                        override fun onSuccess(transactions: MutableList<Transaction>?) {
                            closeLoading()
                            // New items are appended, not swapped in, so loads with a growing
                            // currentIndex build one list; only resetPagingAndFilters or
                            // initVariable empties it.
                            var previousList = data["transactions"] as ArrayList<Transaction>
                            if (transactions != null) {
                                // A full page means more may follow, and a short page hides Load
                                // more. A null result leaves the flag unchanged.
                                showLoadMore(transactions.size > (FETCH_SIZE - 1))
                                previousList.addAll(transactions)
                                data.put("transactions", previousList)
                            } else {
                                data.put("transactions", previousList)
                            }
                            view.populateList(data)
                        }

                        override fun onError(errorCode: ErrorCode?, errorMessage: String?) {
                            // After an error, Load more stays hidden until a later load returns a
                            // full page.
                            showLoadMore(false)
                            closeLoading()
                            showError(errorCode, errorMessage)
                        }
                    })
            }

            override fun failure(errorCode: ErrorCode?, errorMessage: String?) {
                // Even when the card list fails, the BRAVETRO section is hidden if no BRAVETRO card is
                // already stored.
                handleBravetroCard()
                closeLoading()
                showError(errorCode, errorMessage)
            }
        })
    }


    /**
     * When no stored card has type BRAVETRO, this hides the card selector and forces non-external
     * mode, which also hides the external section.
     */
    private fun handleBravetroCard() {
        if (!isPresentInternationalCard()) {
            view.showBravetroCard(View.GONE)
            currentExternalCard = false
            setExternalCard(currentExternalCard)
        }
    }

    /**
     * The error code and message go to dispatchClose in a DataBundle under the keys ErrorCode and
     * ErrorMessage.
     */
    internal fun showError(
        errorCode: ErrorCode?,
        errorMessage: String?
    ) {
        val message = DataBundle()
        message.put("ErrorCode", errorCode)
        message.put("ErrorMessage", errorMessage)
        dispatchClose(message)
    }

    /**
     * The blocked banner is shown only in external mode for a non-null blocked card; nothing in
     * this class hides it again.
     */
    private fun verifyBravetroCardBlocked(currentExternalCard: Boolean, bravetroCard: CreditCard?) {
        if (currentExternalCard && bravetroCard != null && bravetroCard.isBlocked) {
            view.showBravetroCardBlocked(View.VISIBLE, bravetroCard.isBlockedTerminal)
        }
    }

    /**
     * Unlike initVariable, this keeps currentSort and currentField, so each setter replaces only
     * its own filter.
     */
    private fun resetPagingAndFilters() {
        this.currentIndex = 0
        data.put("transactions", ArrayList<Transaction>())

    }

    private fun isPresentInternationalCard(): Boolean {
        // typeName is uppercased before comparing, so "bravetro" or "Bravetro" also counts.
        return Sparkling18.coreManager.dbAdapter.creditCards.any() { it.typeName.uppercase().equals("BRAVETRO") }
    }

    /**
     * The BRAVETRO loader is shown only with a context attached; the message text is not
     * displayed.
     */
    override fun showLoading(message: String?) {
        val dialog = this.context?.let { BravetroProgressLoader(it) }
        if (dialog != null)
            showCustomLoading(dialog)
    }

    override fun showLoading(messageResId: Int) {
        this.showLoading(null)
    }
}
