/*
 * RentalBikePresenter objects are made by passing an RxPermissions, a RentalBikeRepository and an
 * HtmlViewRepository straight into the presenter's constructor. Each get resolves the three
 * providers in the constructor's parameter order and delegates to newInstance, so every call makes
 * a new presenter. The repository arrives as the interface type, so the choice of implementation
 * rests with whoever supplies rentalBikeRepositoryProvider.
 */
package de.belsanex.busguide.rentalbikes;

import com.tbruyelle.rxpermissions3.RxPermissions;

import de.belsanex.busguide.core.web.HtmlViewRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds RentalBikePresenter from a RxPermissions, the rental bike repository and the HTML view repository.
 */
public final class RentalBikePresenter_Factory implements Factory<RentalBikePresenter> {
  private final Provider<RxPermissions> rxPermissionsProvider;

  private final Provider<RentalBikeRepository> rentalBikeRepositoryProvider;

  private final Provider<HtmlViewRepository> htmlViewRepositoryProvider;

  public RentalBikePresenter_Factory(Provider<RxPermissions> rxPermissionsProvider,
      Provider<RentalBikeRepository> rentalBikeRepositoryProvider,
      Provider<HtmlViewRepository> htmlViewRepositoryProvider) {
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.rentalBikeRepositoryProvider = rentalBikeRepositoryProvider;
    this.htmlViewRepositoryProvider = htmlViewRepositoryProvider;
  }

  public static RentalBikePresenter_Factory create(Provider<RxPermissions> rxPermissionsProvider,
      Provider<RentalBikeRepository> rentalBikeRepositoryProvider,
      Provider<HtmlViewRepository> htmlViewRepositoryProvider) {
    return new RentalBikePresenter_Factory(rxPermissionsProvider, rentalBikeRepositoryProvider, htmlViewRepositoryProvider);
  }

  /**
   * Usable without providers when all three dependencies are already at hand. It performs no null
   * checks on its arguments.
   */
  public static RentalBikePresenter newInstance(RxPermissions rxPermissions,
      RentalBikeRepository rentalBikeRepository, HtmlViewRepository htmlViewRepository) {
    return new RentalBikePresenter(rxPermissions, rentalBikeRepository, htmlViewRepository);
  }

  @Override
  public RentalBikePresenter get() {
    return newInstance(rxPermissionsProvider.get(), rentalBikeRepositoryProvider.get(), htmlViewRepositoryProvider.get());
  }
}
