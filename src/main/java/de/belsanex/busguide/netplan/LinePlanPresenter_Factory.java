package de.belsanex.busguide.netplan;

import inject.internal.b_2;

import j.a.a;

/**
 * Creates a LinePlanPresenter around a LinePlanRepository. The interface is requested, so the
 * module decides which implementation is used.
 */
public final class LinePlanPresenter_Factory implements b_2<LinePlanPresenter> {
  private final a<LinePlanRepository> repositoryProvider;

  public LinePlanPresenter_Factory(a<LinePlanRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LinePlanPresenter get() {
    return newInstance(repositoryProvider.get());
  }

  public static LinePlanPresenter_Factory create(
      a<LinePlanRepository> repositoryProvider) {
    return new LinePlanPresenter_Factory(repositoryProvider);
  }

  /**
   * Direct construction with no provider involved.
   */
  public static LinePlanPresenter newInstance(LinePlanRepository repository) {
    return new LinePlanPresenter(repository);
  }
}
