/*
 * Builds LiveVehicleRepositoryImpl from six collaborators: the fallback and MQTT trigger
 * providers, FilterRepository, LiveVehicleApi, an Observable of Connectivity, and
 * SchedulerProvider. The constructor and create only store the six providers, and nothing is
 * resolved until get() runs. Each get() call then asks every provider for a value and forwards all
 * six to newInstance, which calls the repository constructor. As a result, every get() call
 * constructs a new repository from freshly requested inputs.
 */
package de.belsanex.busguide.map.livevehicles;

import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.map.vehiclefilter.FilterRepository;

import dagger.internal.Factory;

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Provider;

public final class LiveVehicleRepositoryImpl_Factory implements Factory<LiveVehicleRepositoryImpl> {
  /**
   * Both trigger providers are passed to the repository together, and the factory does not choose
   * between them.
   */
  private final Provider<LiveVehicleTriggerProviderFallback> liveVehicleTriggerProviderFallbackProvider;

  private final Provider<LiveVehicleTriggerProviderMqtt> liveVehicleTriggerProviderMqttProvider;

  /**
   * FilterRepository comes from the vehiclefilter package, so this repository depends on that
   * package's binding being available.
   */
  private final Provider<FilterRepository> filterRepositoryProvider;

  private final Provider<LiveVehicleApi> liveVehicleApiProvider;

  /**
   * The binding that supplies
   * them has to match this exact generic type.
   */
  private final Provider<Observable<Connectivity>> networkStatusProvider;

  /**
   * Supplies the schedulers the repository is built with, the same type
   * AvailabilityRepositoryImpl_Factory uses.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public LiveVehicleRepositoryImpl_Factory(
      Provider<LiveVehicleTriggerProviderFallback> liveVehicleTriggerProviderFallbackProvider,
      Provider<LiveVehicleTriggerProviderMqtt> liveVehicleTriggerProviderMqttProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<LiveVehicleApi> liveVehicleApiProvider,
      Provider<Observable<Connectivity>> networkStatusProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.liveVehicleTriggerProviderFallbackProvider = liveVehicleTriggerProviderFallbackProvider;
    this.liveVehicleTriggerProviderMqttProvider = liveVehicleTriggerProviderMqttProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.liveVehicleApiProvider = liveVehicleApiProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LiveVehicleRepositoryImpl get() {
    // The providers are called left to right in constructor order. Because all six arguments have
    // distinct types, passing them in the wrong order would not compile.
    return newInstance(liveVehicleTriggerProviderFallbackProvider.get(), liveVehicleTriggerProviderMqttProvider.get(), filterRepositoryProvider.get(), liveVehicleApiProvider.get(), networkStatusProvider.get(), schedulerProvider.get());
  }

  public static LiveVehicleRepositoryImpl_Factory create(
      Provider<LiveVehicleTriggerProviderFallback> liveVehicleTriggerProviderFallbackProvider,
      Provider<LiveVehicleTriggerProviderMqtt> liveVehicleTriggerProviderMqttProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<LiveVehicleApi> liveVehicleApiProvider,
      Provider<Observable<Connectivity>> networkStatusProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Produces the same factory as the public constructor, with the providers in the same order.
    return new LiveVehicleRepositoryImpl_Factory(liveVehicleTriggerProviderFallbackProvider, liveVehicleTriggerProviderMqttProvider, filterRepositoryProvider, liveVehicleApiProvider, networkStatusProvider, schedulerProvider);
  }

  /**
   * Takes ready-made values rather than providers, so a caller can construct the repository
   * directly with collaborators of its choosing.
   */
  public static LiveVehicleRepositoryImpl newInstance(
      LiveVehicleTriggerProviderFallback liveVehicleTriggerProviderFallback,
      LiveVehicleTriggerProviderMqtt liveVehicleTriggerProviderMqtt,
      FilterRepository filterRepository, LiveVehicleApi liveVehicleApi,
      Observable<Connectivity> networkStatus, SchedulerProvider schedulerProvider) {
    return new LiveVehicleRepositoryImpl(liveVehicleTriggerProviderFallback, liveVehicleTriggerProviderMqtt, filterRepository, liveVehicleApi, networkStatus, schedulerProvider);
  }
}
