/*
 * Builds the expenses summary section from the dictionary, the user, the selected interval and the
 * latest expenses response, and rebuilds it whenever any of these emits. It yields null for users
 * who fail the plus-card check. Otherwise it yields a title with the month and year, the summed
 * receipt total and the help labels.
 */
package it.bravetro.app.view.card.viewmodel

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.TogetherCardExpensesGetResponse
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.utils.formatValue2Decimal
import it.bravetro.app.view.card.state.CardDetailUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal fun Flow<DictionaryWrapper>.expensesSectionFlow(
    userFlow: Flow<Result<User>>,
    monthYearBundleFlow: Flow<CardDetailViewModel.TimestampIntervalBundle?>,
    expensesDataFlow: Flow<kotlin.Result<TogetherCardExpensesGetResponse>>
): Flow<CardDetailUIState.Page.Movements.Tab.Expenses.ExpensesSection?> = combine(
    this,
    userFlow,
    monthYearBundleFlow,
    expensesDataFlow
) { initialStateWrapper, userResult, timestampIntervalBundle, expensesResponse ->
    val user = userResult.data
    // The expenses section exists only for Carta Insieme Plus holders (or while the user is unknown)
    if (user != null && !user.hasCartaInsiemePlus()) {
        // return@combine only makes this emission null; the flow keeps running and can emit a
        // section later.
        return@combine null
    }
    // A failed response or a null list counts as no expenses, so the total shows zero instead of
    // an error.
    val expenses = expensesResponse.getOrNull()?.expensesList ?: emptyList()
    // The placeholders in the dictionary text are replaced with the interval's start. When no
    // interval is selected, todayDefault's start is used for both the year and the month. The
    // month is the full Italian name, and the whole title is upper-cased.
    val title = initialStateWrapper.get("mobileapp_label_card_detail_movements_shopping_total_expenses")
        .replace(
            "\$year",
            SimpleDateFormat("yyyy", Locale.ITALIAN).format(
                timestampIntervalBundle?.start
                    ?: CardDetailViewModel.TimestampIntervalBundle.todayDefault.start
            )
        )
        .replace(
            "\$month",
            SimpleDateFormat("MMMM", Locale.ITALIAN).format(
                (timestampIntervalBundle ?: CardDetailViewModel.TimestampIntervalBundle.todayDefault).start
            )
        )
        .uppercase()
    // The sum is rounded to two decimals with half-even, so an exact tie goes to the even digit,
    // e.g. 2.125 becomes 2.12.
    val totalExpenses = expenses.sumOf { it.totalReceipt }
    CardDetailUIState.Page.Movements.Tab.Expenses.ExpensesSection(
        title,
        formatValue2Decimal(BigDecimal(totalExpenses).setScale(2, RoundingMode.HALF_EVEN).toDouble()),
        initialStateWrapper.get("mobileapp_text_label_euro"),
        initialStateWrapper.get("mobileapp_label_do_you_need_help"),
        initialStateWrapper.get("mobileapp_label_call_customer_service")
    )
}
