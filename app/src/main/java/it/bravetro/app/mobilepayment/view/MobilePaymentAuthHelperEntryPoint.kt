/*
 * Lets code outside Hilt injection, such as Composables, obtain the activity-scoped
 * MobilePaymentAuthHelper.
 */
package it.bravetro.app.mobilepayment.view

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@EntryPoint
@InstallIn(ActivityComponent::class)
interface MobilePaymentAuthHelperEntryPoint {
    fun getHelper(): MobilePaymentAuthHelper
}
