package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.FlowCollector

class ProfileFieldsHelperSpecialMap6Collector(
  private val `$downstream`: FlowCollector<String?>,
  private val `this$0`: ProfileFieldsHelper,
) : FlowCollector<String?> {
  public override suspend fun emit(value: String?) {
    val map = value
    // A null key skips the repository and emits null; other keys wait for the label lookup.
    `$downstream`.emit(if (map == null) null else `this$0`.remoteTextRepository.getLabelSuspend(map))
  }
}
