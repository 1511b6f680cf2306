/*
 * Declares the single entry point that performs field injection on MainActivity.
 */
package it.bravetro.app.view.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
