/*
 * Assembles a BottomSheetExtension from five collaborators: the hosting BaseActivity, an
 * AppNavigator, a TripPresenter, a MrrUserSessionRepository and a HtmlViewRepository. Each arrives
 * through its own provider field, set once in the constructor. get() resolves all five in that
 * order and passes them straight to the BottomSheetExtension constructor, creating a new extension
 * per call. create() is a static shortcut for the factory constructor, and newInstance builds an
 * extension from instances the caller already has.
 */
package de.belsanex.busguide.core.widgets.bottomsheet;

import de.belsanex.busguide.core.appnavigation.AppNavigator;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.web.HtmlViewRepository;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository;
import de.belsanex.busguide.routeselection.search.v3.TripPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BottomSheetExtension_Factory implements Factory<BottomSheetExtension> {
  private final Provider<BaseActivity> activityProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<TripPresenter> tripPresenterProvider;

  private final Provider<MrrUserSessionRepository> mrrUserSessionRepositoryProvider;

  private final Provider<HtmlViewRepository> htmlViewRepositoryProvider;

  public BottomSheetExtension_Factory(
      Provider<BaseActivity> activityProvider, Provider<AppNavigator> appNavigatorProvider,
      Provider<TripPresenter> tripPresenterProvider,
      Provider<MrrUserSessionRepository> mrrUserSessionRepositoryProvider,
      Provider<HtmlViewRepository> htmlViewRepositoryProvider) {
    this.activityProvider = activityProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.tripPresenterProvider = tripPresenterProvider;
    this.mrrUserSessionRepositoryProvider = mrrUserSessionRepositoryProvider;
    this.htmlViewRepositoryProvider = htmlViewRepositoryProvider;
  }

  /**
   * The providers are read in constructor-parameter order, activity first and HTML repository
   * last. A provider that throws therefore stops construction before the later providers are
   * asked, and no partly built extension is returned.
   */
  @Override
  public BottomSheetExtension get() {
    return new BottomSheetExtension(
        activityProvider.get(),
        appNavigatorProvider.get(),
        tripPresenterProvider.get(),
        mrrUserSessionRepositoryProvider.get(),
        htmlViewRepositoryProvider.get());
  }

  public static BottomSheetExtension_Factory create(
      Provider<BaseActivity> activityProvider, Provider<AppNavigator> appNavigatorProvider,
      Provider<TripPresenter> tripPresenterProvider,
      Provider<MrrUserSessionRepository> mrrUserSessionRepositoryProvider,
      Provider<HtmlViewRepository> htmlViewRepositoryProvider) {
    return new BottomSheetExtension_Factory(activityProvider, appNavigatorProvider,
        tripPresenterProvider, mrrUserSessionRepositoryProvider, htmlViewRepositoryProvider);
  }

  /**
   * Bypasses the providers entirely, so each argument reaches the BottomSheetExtension constructor
   * exactly as given, in the same fixed order as get().
   */
  public static BottomSheetExtension newInstance(BaseActivity activity,
      AppNavigator appNavigator,
      TripPresenter tripPresenter,
      MrrUserSessionRepository mrrUserSessionRepository,
      HtmlViewRepository htmlViewRepository) {
    return new BottomSheetExtension(
        activity, appNavigator, tripPresenter, mrrUserSessionRepository, htmlViewRepository);
  }
}
