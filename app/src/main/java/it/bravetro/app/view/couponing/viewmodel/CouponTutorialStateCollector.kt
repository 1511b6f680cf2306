/*
 * Turns each remote text dictionary into the full-screen state of the couponing tutorial and emits
 * it to the downstream collector. CouponTutorialStateFlow wraps its upstream flow with this
 * collector, so every dictionary emission rebuilds the whole screen state.
 */
package it.bravetro.app.view.couponing.viewmodel

import it.bravetro.app.R
import it.bravetro.app.view.common.tutorial.state.TutorialFullScreenState
import it.bravetro.app.view.common.tutorial.state.TutorialPageState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.flow.FlowCollector

class CouponTutorialStateCollector(private val downstream: FlowCollector<TutorialFullScreenState>) : FlowCollector<DictionaryWrapper> {

    /**
     * Each emission builds a new state with a fixed background, skip and start labels, and exactly
     * two pages that show local drawables. Only the texts come from the dictionary, and page two
     * reads the keys that end in _b.
     */
    override suspend fun emit(value: DictionaryWrapper) {
        downstream.emit(
            TutorialFullScreenState(
                backgroundImageResId = R.drawable.wallpaper_profile_extended,
                skipLabel = value.get("mobileapp_button_lds_tutorial_skip"),
                finalLabel = value.get("mobileapp_button_lds_tutorial_start"),
                pageList = listOf(
                    TutorialPageState(
                        title = value.get("mobileapp_label_couponing_tutorial_step_1_title"),
                        description = value.get("mobileapp_label_couponing_tutorial_step_1_description"),
                        localImageResId = R.drawable.device_tutorial_1
                    ),
                    TutorialPageState(
                        title = value.get("mobileapp_label_couponing_tutorial_step_2_title_b"),
                        description = value.get("mobileapp_label_couponing_tutorial_step_2_description_b"),
                        localImageResId = R.drawable.device_tutorial_2
                    )
                )
            )
        )
    }
}
