/*
 * Exposes the generated binding's inflate call as a function value, so code that expects a
 * (LayoutInflater, ViewGroup?, Boolean) factory can inflate the gamification banner.
 */
package it.bravetro.app.view.couponing.screen

import android.view.LayoutInflater
import android.view.ViewGroup

import it.bravetro.app.databinding.ViewCouponingSvGamificationBannerBinding

internal object GamificationBannerInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ViewCouponingSvGamificationBannerBinding {
    /**
     * All three arguments are forwarded to inflate unchanged.
     */
    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean
    ): ViewCouponingSvGamificationBannerBinding =
        ViewCouponingSvGamificationBannerBinding.inflate(
            layoutInflater, viewGroup, attachToParent
        )
}
