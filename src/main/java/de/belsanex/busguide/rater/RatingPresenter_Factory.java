/*
 * Creates a RatingPresenter from a BaseActivity, Resources and an AppNavigator. Each get resolves
 * the three providers in that order and forwards the values to newInstance, which calls the
 * presenter's constructor directly. No result is cached, so every get call builds a separate
 * presenter.
 */
package de.belsanex.busguide.rater;

import android.content.res.Resources;

import de.belsanex.busguide.core.appnavigation.AppNavigator;
import de.belsanex.busguide.core.baseclasses.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingPresenter_Factory implements Factory<RatingPresenter> {
  /**
   * Read on each get. The presenter receives whatever BaseActivity the supplying provider hands
   * out at that moment, so the presenter should not outlive that activity's provider scope.
   */
  private final Provider<BaseActivity> activityProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  public RatingPresenter_Factory(Provider<BaseActivity> activityProvider,
      Provider<Resources> resourcesProvider, Provider<AppNavigator> appNavigatorProvider) {
    this.activityProvider = activityProvider;
    this.resourcesProvider = resourcesProvider;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  public static RatingPresenter_Factory create(Provider<BaseActivity> activityProvider,
      Provider<Resources> resourcesProvider, Provider<AppNavigator> appNavigatorProvider) {
    return new RatingPresenter_Factory(activityProvider, resourcesProvider, appNavigatorProvider);
  }

  public static RatingPresenter newInstance(BaseActivity activity, Resources resources,
      AppNavigator appNavigator) {
    return new RatingPresenter(activity, resources, appNavigator);
  }

  @Override
  public RatingPresenter get() {
    return newInstance(activityProvider.get(), resourcesProvider.get(),
        appNavigatorProvider.get());
  }
}
