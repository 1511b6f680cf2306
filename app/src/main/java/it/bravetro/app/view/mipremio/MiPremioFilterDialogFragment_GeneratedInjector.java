/*
 * Declares the method through which a component injects dependencies into a
 * MiPremioFilterDialogFragment.
 */
package it.bravetro.app.view.mipremio;

public interface MiPremioFilterDialogFragment_GeneratedInjector {
  void injectMiPremioFilterDialogFragment(MiPremioFilterDialogFragment miPremioFilterDialogFragment);
}
