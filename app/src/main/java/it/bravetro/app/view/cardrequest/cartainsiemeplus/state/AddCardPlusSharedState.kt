/*
 * Total steps: 4 for non-null state without the extra step, otherwise 5.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.state

fun IAddCardPlusSharedState?.getTotalSteps(): Int =
    if (this!= null && !this.hasExtraStep) 4 else 5
