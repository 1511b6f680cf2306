/*
 * Declares the single method a dependency component implements to fill an ABaseActivity's injected
 * members.
 */
package it.bravetro.app.view.abstracts;

public interface ABaseActivity_GeneratedInjector {
  void injectABaseActivity(ABaseActivity aBaseActivity);
}
