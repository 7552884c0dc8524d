/*
 * Creates a TrafficReportPresenter from a TrafficReportRepository and an HtmlViewRepository. get
 * draws one value from each provider and passes them to newInstance, which calls the constructor
 * directly. Unlike the HEAG presenter, this one takes no push notification repository. No instance
 * is cached, so each get returns a new presenter.
 */
package de.belsanex.busguide.trafficinfo.report.standard;

import de.belsanex.busguide.core.web.HtmlViewRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficReportPresenter_Factory
    implements Factory<TrafficReportPresenter> {
  private final Provider<TrafficReportRepository> repositoryProvider;

  private final Provider<HtmlViewRepository> htmlViewRepositoryProvider;

  public TrafficReportPresenter_Factory(
      Provider<TrafficReportRepository> repositoryProvider,
      Provider<HtmlViewRepository> htmlViewRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.htmlViewRepositoryProvider = htmlViewRepositoryProvider;
  }

  public static TrafficReportPresenter_Factory create(
      Provider<TrafficReportRepository> repositoryProvider,
      Provider<HtmlViewRepository> htmlViewRepositoryProvider) {
    return new TrafficReportPresenter_Factory(repositoryProvider, htmlViewRepositoryProvider);
  }

  /**
   * The repository comes first and the HTML view repository second, matching the constructor.
   */
  public static TrafficReportPresenter newInstance(TrafficReportRepository repository,
      HtmlViewRepository htmlViewRepository) {
    return new TrafficReportPresenter(repository, htmlViewRepository);
  }

  @Override
  public TrafficReportPresenter get() {
    return newInstance(repositoryProvider.get(), htmlViewRepositoryProvider.get());
  }
}
