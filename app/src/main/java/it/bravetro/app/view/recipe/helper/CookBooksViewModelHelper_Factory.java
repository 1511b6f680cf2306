/*
 * Builds CookBooksViewModelHelper instances from three providers, one each for the user, remote
 * text and recipe repositories. create wraps the providers in a new factory. get resolves all
 * three on each call and passes them to newInstance. newInstance invokes the helper constructor
 * directly, so code that already has the repositories can build a helper without providers.
 */
package it.bravetro.app.view.recipe.helper;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RecipeRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;

import javax.inject.Provider;

public final class CookBooksViewModelHelper_Factory implements Factory<CookBooksViewModelHelper> {
  /**
   * The three provider fields are set once in the constructor and read only in get(), so the
   * repositories are not resolved while the factory is being built.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RecipeRepository> recipeRepositoryProvider;

  public CookBooksViewModelHelper_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RecipeRepository> recipeRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.recipeRepositoryProvider = recipeRepositoryProvider;
  }

  @Override
  public CookBooksViewModelHelper get() {
    // Each call resolves all three providers again, in user, remote text, recipe order, which must
    // match the CookBooksViewModelHelper constructor; sharing between helpers depends on each
    // provider's scope.
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), recipeRepositoryProvider.get());
  }

  public static CookBooksViewModelHelper_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RecipeRepository> recipeRepositoryProvider) {
    return new CookBooksViewModelHelper_Factory(userRepositoryProvider, remoteTextRepositoryProvider, recipeRepositoryProvider);
  }

  public static CookBooksViewModelHelper newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository, RecipeRepository recipeRepository) {
    return new CookBooksViewModelHelper(userRepository, remoteTextRepository, recipeRepository);
  }
}
