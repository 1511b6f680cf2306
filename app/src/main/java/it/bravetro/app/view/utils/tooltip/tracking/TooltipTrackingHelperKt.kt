/*
 * Keeps one TooltipTrackingHelper per call site across recompositions by using remember.
 */
@file:JvmName("TooltipTrackingHelperKt")

package it.bravetro.app.view.utils.tooltip.tracking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberTooltipTrackingHelper() = remember { TooltipTrackingHelper() }
