/*
 * Supplies DropdownFieldHelper.Factory objects through Dagger's Factory interface. Unlike the
 * other field helpers, the injected class here is the nested Factory itself, built from the
 * RemoteTextRepository alone. get reads that repository from the provider and returns a new
 * DropdownFieldHelper.Factory on each call.
 */
package it.bravetro.app.view.utils.field;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;

import javax.inject.Provider;

public final class DropdownFieldHelper_Factory_Factory implements Factory<DropdownFieldHelper.Factory> {
  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  public DropdownFieldHelper_Factory_Factory(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
  }

  @Override
  public DropdownFieldHelper.Factory get() {
    return newInstance(remoteTextRepositoryProvider.get());
  }

  public static DropdownFieldHelper_Factory_Factory create(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    return new DropdownFieldHelper_Factory_Factory(remoteTextRepositoryProvider);
  }

  public static DropdownFieldHelper.Factory newInstance(RemoteTextRepository remoteTextRepository) {
    return new DropdownFieldHelper.Factory(remoteTextRepository);
  }
}
