/*
 * Builds ValidationPresenter objects for Dagger: get() takes a ValidationRepository from
 * repositoryProvider and hands it to the constructor through newInstance. This class keeps no
 * instance, so each get() constructs a new presenter.
 */
package de.belsanex.busguide.validation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidationPresenter_Factory implements Factory<ValidationPresenter> {
  private final Provider<ValidationRepository> repositoryProvider;

  public ValidationPresenter_Factory(Provider<ValidationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static ValidationPresenter_Factory create(Provider<ValidationRepository> repositoryProvider) {
    return new ValidationPresenter_Factory(repositoryProvider);
  }

  public static ValidationPresenter newInstance(ValidationRepository repository) {
    return new ValidationPresenter(repository);
  }

  @Override
  public ValidationPresenter get() {
    return newInstance(repositoryProvider.get());
  }
}
