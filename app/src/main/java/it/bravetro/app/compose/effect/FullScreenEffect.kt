/*
 * Builds a resume callback once per context and hands it to the lifecycle resume effect. Each
 * resume hides the bars through an insets controller bound to the activity window, and the
 * returned result shows them again through that same controller.
 */
package it.bravetro.app.compose.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import it.bravetro.app.utils.findClosestActivity

/**
 * Hides the system bars while resumed and shows them again on pause or dispose
 */
@Composable
fun FullScreenEffect() {
    val context = LocalContext.current

    val callback = remember(context) {
        (fun LifecycleResumePauseEffectScope.(): LifecyclePauseOrDisposeEffectResult {
            // Hide system bars
            context.findClosestActivity()?.window?.let {  window ->
                WindowInsetsControllerCompat(window, window.decorView).apply {
                    hide(WindowInsetsCompat.Type.systemBars())
                    // Because let and apply are inline, this return leaves the anonymous function
                    // itself. The no-op result below is therefore reached only when no activity or
                    // window is found.
                    return object : LifecyclePauseOrDisposeEffectResult {
                        override fun runPauseOrOnDisposeEffect() {
                            this@apply.show(WindowInsetsCompat.Type.systemBars())
                        }
                    }
                }
            }
            return object : LifecyclePauseOrDisposeEffectResult {
                override fun runPauseOrOnDisposeEffect() { }
            }
        })
    }

    LifecycleResumeEffect(Unit, effects = callback)
}
