/*
 * Reports the pager's current page index to the callback once per call.
 */
package it.bravetro.app.view.card.screen

import androidx.compose.foundation.pager.PagerState

fun notifyPagerPageChange(  onPagerPageChange: (Int) -> Unit,
                            pagerState: PagerState
) = onPagerPageChange(pagerState.currentPage)
