/*
 * Tests whether a sharing command is anything other than START.
 */
package it.bravetro.app.model.repository

import kotlinx.coroutines.flow.SharingCommand

internal suspend fun isNotStart(command: SharingCommand): Boolean = command != SharingCommand.START
