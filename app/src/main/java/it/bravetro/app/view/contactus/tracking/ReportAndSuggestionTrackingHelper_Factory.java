/*
 * Creates ReportAndSuggestionTrackingHelper instances, which need no dependencies. Both get() and
 * newInstance() call the no-argument constructor, so every call yields a new helper. create()
 * hands out one shared, stateless factory from a holder class that is initialised on first use.
 */
package it.bravetro.app.view.contactus.tracking;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReportAndSuggestionTrackingHelper_Factory implements Factory<ReportAndSuggestionTrackingHelper> {
  @Override
  public ReportAndSuggestionTrackingHelper get() {
    return newInstance();
  }

  public static ReportAndSuggestionTrackingHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReportAndSuggestionTrackingHelper newInstance() {
    return new ReportAndSuggestionTrackingHelper();
  }

  private static final class InstanceHolder {
    private static final ReportAndSuggestionTrackingHelper_Factory INSTANCE = new ReportAndSuggestionTrackingHelper_Factory();
  }
}
