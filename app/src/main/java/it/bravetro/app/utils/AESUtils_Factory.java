/*
 * Hands AESUtils to Dagger, taking its single String argument from an injected provider that is
 * read again on each get; the factory itself neither inspects nor validates that string.
 */
package it.bravetro.app.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AESUtils_Factory implements Factory<AESUtils> {
  private final Provider<String> aesHexProvider;

  public AESUtils_Factory(Provider<String> aesHexProvider) {
    this.aesHexProvider = aesHexProvider;
  }

  @Override
  public AESUtils get() {
    return newInstance(aesHexProvider.get());
  }

  public static AESUtils_Factory create(Provider<String> aesHexProvider) {
    return new AESUtils_Factory(aesHexProvider);
  }

  public static AESUtils newInstance(String aesHex) {
    return new AESUtils(aesHex);
  }
}
