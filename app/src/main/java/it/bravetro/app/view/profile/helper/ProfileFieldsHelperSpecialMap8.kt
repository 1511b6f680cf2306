package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emette `true` per ogni evento ricevuto. */
class ProfileFieldsHelperSpecialMap8(
    private val `$this_transform`: Flow<Unit>,
) : Flow<Boolean> {
  /**
   * Each collection runs the source again; one true is emitted per upstream event.
   */
  public override suspend fun collect(collector: FlowCollector<Boolean>) {
    `$this_transform`.collect(ProfileFieldsHelperSpecialMap8Collector(collector))
  }
}
