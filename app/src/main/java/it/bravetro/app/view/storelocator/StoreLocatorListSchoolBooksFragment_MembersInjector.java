/*
 * Fills the userRepository field of a StoreLocatorListSchoolBooksFragment. injectMembers pulls a
 * repository from the provider and passes it to the static injectUserRepository, which writes the
 * field directly.
 */
package it.bravetro.app.view.storelocator;

import dagger.MembersInjector;

import it.bravetro.app.model.repository.UserRepository;

import javax.inject.Provider;

public final class StoreLocatorListSchoolBooksFragment_MembersInjector implements MembersInjector<StoreLocatorListSchoolBooksFragment> {
  private final Provider<UserRepository> userRepositoryProvider;

  public StoreLocatorListSchoolBooksFragment_MembersInjector(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<StoreLocatorListSchoolBooksFragment> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new StoreLocatorListSchoolBooksFragment_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(StoreLocatorListSchoolBooksFragment instance) {
    // The field is set only after the fragment is constructed, so the fragment must not read
    // userRepository before injection runs.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(StoreLocatorListSchoolBooksFragment instance,
      UserRepository userRepository) {
    // This direct write needs the field to be accessible from this class in the same package.
    instance.userRepository = userRepository;
  }
}
