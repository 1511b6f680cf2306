/*
 * Emits exactly one empty municipality list into the receiving flow collector and returns once
 * that emit completes.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.view.profile.helper.ProfileFieldsHelper

import kotlinx.coroutines.flow.FlowCollector

private suspend inline fun FlowCollector<List<ProfileFieldsHelper.ImmutableMunicipality>>.emitEmptyMunicipalities(
        throwable: Throwable
) = emit(emptyList())
