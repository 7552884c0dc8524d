/*
 * Dagger factory that builds BluetoothRequestSender from four providers. get pulls one value from
 * each provider on every call and passes them through newInstance, so each get returns a newly
 * constructed sender; create only wraps the providers. Arguments must follow the constructor's
 * order: RxBleClient, adapter, wifi api, server api. The two RequestApi providers are told apart
 * only by their position.
 */
package app.sender;

import d.f.a.i_2;
import com.polidea.rxandroidble2.RxBleClient;

import de.belsanex.busaccess.api.sender.webApi.RequestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestSenderFactory implements Factory<BluetoothRequestSender> {
  /**
   * Supplies the RxBleClient passed as the sender's bleStack argument.
   */
  private final Provider<RxBleClient> dispatcherProvider;
  private final Provider<i_2> adapterProvider;
  private final Provider<RequestApi> wifiApiProvider;
  private final Provider<RequestApi> serverApiProvider;

  public RequestSenderFactory(Provider<RxBleClient> dispatcherProvider,
                              Provider<i_2> adapterProvider,
                              Provider<RequestApi> wifiApiProvider,
                              Provider<RequestApi> serverApiProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.adapterProvider = adapterProvider;
    this.wifiApiProvider = wifiApiProvider;
    this.serverApiProvider = serverApiProvider;
  }

  public static RequestSenderFactory create(Provider<RxBleClient> dispatcherProvider,
                                            Provider<i_2> adapterProvider, Provider<RequestApi> wifiApiProvider,
                                            Provider<RequestApi> serverApiProvider) {
    return new RequestSenderFactory(dispatcherProvider,
                                    adapterProvider,
                                    wifiApiProvider,
                                    serverApiProvider);
  }

  public static BluetoothRequestSender newInstance(RxBleClient dispatcher,
                                                   i_2 adapter,
                                                   RequestApi wifiApi,
                                                   RequestApi serverApi) {
    return new BluetoothRequestSender(dispatcher,
                                      adapter,
                                      wifiApi,
                                      serverApi);
  }

  /**
   * Whether each provider hands out a shared or a fresh object depends on its binding, not on this
   * factory.
   */
  @Override
  public BluetoothRequestSender get() {
    return newInstance(dispatcherProvider.get(),
                       adapterProvider.get(),
                       wifiApiProvider.get(),
                       serverApiProvider.get()
                      );
  }
}
