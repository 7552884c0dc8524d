package app.sender;

import d.f.a.i_2;
import d.j.a.x;

import de.belsanex.busaccess.api.sender.webApi.RequestApi;

import inject.internal.b_2;

import j.a.a;

/**
 * Injection factory that builds a new sender from its four providers on each get.
 */
public final class RequestSenderFactory implements b_2<BluetoothRequestSender> {
  private final a<x> dispatcherProvider;
  private final a<i_2> adapterProvider;
  private final a<RequestApi> wifiApiProvider;
  private final a<RequestApi> serverApiProvider;

  public RequestSenderFactory(a<x> dispatcherProvider,
                              a<i_2> adapterProvider,
                              a<RequestApi> wifiApiProvider,
                              a<RequestApi> serverApiProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.adapterProvider = adapterProvider;
    this.wifiApiProvider = wifiApiProvider;
    this.serverApiProvider = serverApiProvider;
  }

  public static RequestSenderFactory create(a<x> dispatcherProvider,
                                            a<i_2> adapterProvider, a<RequestApi> wifiApiProvider,
                                            a<RequestApi> serverApiProvider) {
    return new RequestSenderFactory(dispatcherProvider,
                                    adapterProvider,
                                    wifiApiProvider,
                                    serverApiProvider);
  }

  public static BluetoothRequestSender newInstance(x dispatcher,
                                                   i_2 adapter,
                                                   RequestApi wifiApi,
                                                   RequestApi serverApi) {
    return new BluetoothRequestSender(dispatcher,
                                      adapter,
                                      wifiApi,
                                      serverApi);
  }

  @Override
  public BluetoothRequestSender get() {
    // Each call asks the providers again, so it creates a separate instance.
    return newInstance(dispatcherProvider.get(),
                       adapterProvider.get(),
                       wifiApiProvider.get(),
                       serverApiProvider.get()
                      );
  }
}
