/*
 * Page-level callbacks: a pull-to-refresh request that carries the page's SwipeRefreshLayout, and
 * a tapped row model.
 */
package it.bravetro.app.view.digitalticketingdesks.adapter

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import it.bravetro.app.view.digitalticketingdesks.modelview.ADeskQueueDetailModelView

interface DeskQueueDetailItemPagerListener {
    fun onRequestInnerListRefresh(swipeRefreshLayout: SwipeRefreshLayout)
    fun onItemSelected(item: ADeskQueueDetailModelView)
}
