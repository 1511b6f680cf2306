/*
 * Exposes KeyModule's constant true to Dagger as a Boolean. The create method returns one shared
 * factory, and get boxes the value that provide forwards from KeyModule.
 */
package it.bravetro.app.view.card.viewmodel;

import dagger.internal.Factory;

public final class CardDematerializedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CardDematerializedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CardDematerializedViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class builds the single instance only when create first reads it.
   */
  private static final class InstanceHolder {
    private static final CardDematerializedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardDematerializedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
