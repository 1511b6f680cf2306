/*
 * Supplies CardDetailTrackingHelper objects to Dagger: create returns one shared factory, and each
 * get call builds a new helper through newInstance, which needs no arguments.
 */
package it.bravetro.app.view.card.tracking;

import dagger.internal.Factory;

public final class CardDetailTrackingHelper_Factory implements Factory<CardDetailTrackingHelper> {
  @Override
  public CardDetailTrackingHelper get() {
    return newInstance();
  }

  public static CardDetailTrackingHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardDetailTrackingHelper newInstance() {
    return new CardDetailTrackingHelper();
  }

  private static final class InstanceHolder {
    private static final CardDetailTrackingHelper_Factory INSTANCE = new CardDetailTrackingHelper_Factory();
  }
}
