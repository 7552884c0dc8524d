/*
 * Creates HtmlViewPresenter objects, each given a HtmlViewRepository from the provider. get()
 * builds a new presenter on every call, while newInstance lets callers pass the repository
 * themselves.
 */
package de.belsanex.busguide.core.web;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HtmlViewPresenter_Factory implements Factory<HtmlViewPresenter> {
  private final Provider<HtmlViewRepository> repositoryProvider;

  public HtmlViewPresenter_Factory(Provider<HtmlViewRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HtmlViewPresenter get() {
    // Nothing is cached here: two calls give two presenters, which share a repository only if the
    // provider returns the same one.
    return new HtmlViewPresenter(repositoryProvider.get());
  }

  public static HtmlViewPresenter_Factory create(
      Provider<HtmlViewRepository> repositoryProvider) {
    return new HtmlViewPresenter_Factory(repositoryProvider);
  }

  public static HtmlViewPresenter newInstance(HtmlViewRepository htmlViewRepository) {
    return new HtmlViewPresenter(htmlViewRepository);
  }
}
