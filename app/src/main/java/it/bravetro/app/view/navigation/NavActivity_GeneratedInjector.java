/*
 * Contract a dependency component implements to fill a NavActivity's injected fields.
 */
package it.bravetro.app.view.navigation;

public interface NavActivity_GeneratedInjector {
  void injectNavActivity(NavActivity unused);
}
