/*
 * Gives the update form a fixed 30 dp vertical gap that can be placed as an item in a lazy list.
 */
package it.bravetro.app.view.refreshCampaign.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val UpdateFormSpacerItem:@Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(30.dp)) }
