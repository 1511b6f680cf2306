/*
 * Wraps one ecommerce repository provider so that HeyBravetroViewModelHelper can be built on
 * demand. create() only stores the provider, and each get() resolves it and hands the repository
 * to newInstance.
 */
package it.bravetro.app.view.ecommerce.common;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.EcommerceRepository;

import javax.inject.Provider;

/**
 * Supplies HeyBravetroViewModelHelper. It holds a single provider, the ecommerce repository, which is
 * read only inside get().
 */
public final class HeyBravetroViewModelHelper_Factory implements Factory<HeyBravetroViewModelHelper> {
  private final Provider<EcommerceRepository> ecommerceRepositoryProvider;

  public HeyBravetroViewModelHelper_Factory(
      Provider<EcommerceRepository> ecommerceRepositoryProvider) {
    this.ecommerceRepositoryProvider = ecommerceRepositoryProvider;
  }

  @Override
  public HeyBravetroViewModelHelper get() {
    return newInstance(ecommerceRepositoryProvider.get());
  }

  public static HeyBravetroViewModelHelper_Factory create(
      Provider<EcommerceRepository> ecommerceRepositoryProvider) {
    return new HeyBravetroViewModelHelper_Factory(ecommerceRepositoryProvider);
  }

  /**
   * Callers that already hold a repository can build the helper without a provider. The argument
   * is passed to the constructor unchecked.
   */
  public static HeyBravetroViewModelHelper newInstance(EcommerceRepository ecommerceRepository) {
    return new HeyBravetroViewModelHelper(ecommerceRepository);
  }
}
