/*
 * Sends a stop, service or door-signal request to a bus over three channels at once: Bluetooth LE
 * and two RequestApi instances. send races the three Completables with ambArray under a 10 second
 * timeout, completing when the first one succeeds. Each channel turns its own failure into a
 * Completable that never finishes, so a failing channel drops out of the race instead of ending
 * it, and only the timeout reports that none succeeded. The BLE path resolves the device,
 * registers callbacks and writes the one-byte command code once the device reports INITIALIZED.
 */
package app.sender;

import timber.log.Timber;
import d.f.a.e_2;
import d.f.a.h_2;
import d.f.a.i_2;
import d.f.a.o_2;
import com.polidea.rxandroidble2.RxBleClient;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busaccess.api.sender.webApi.RequestApi;
import de.belsanex.busaccess.api.sender.webApi.RequestApiRequest;
import de.belsanex.busaccess.api.sender.webApi.RequestApiResponse;

import app.bus.fault.ScanFailure;
import app.bus.fault.ScanFault;
import app.exception.AppRuntimeException;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class BluetoothRequestSender {
  /**
   * The service and characteristic that writeCommand writes the command byte to.
   */
  private static final UUID serviceUuid = UUID.fromString("00001f1f-0000-1000-8000-00805f9b34fb");
  private static final UUID characteristicUuid =
      UUID.fromString("00001f20-0000-1000-8000-00805f9b34fb");

  AtomicInteger bleAttempts = new AtomicInteger(0);
  AtomicInteger wifiAttempts = new AtomicInteger(0);
  AtomicInteger serverAttempts = new AtomicInteger(0);

  AtomicInteger successCount = new AtomicInteger(0);
  /**
   * Set when a connect failure's failInfo.j().c() is true; in that case the emitter is left
   * pending instead of failing.
   */
  AtomicBoolean connectFailed = new AtomicBoolean(false);

  public enum RequestType {
    /**
     * Each code is sent as the single BLE payload byte. The RequestApi path picks its method from
     * the type instead.
     */
    STOP((byte) 1), SERVICE((byte) 2), DOOR((byte) 3);

    private final byte commandCode;

    RequestType(byte commandCode) {
      this.commandCode = commandCode;
    }

    public byte getCommandCode() {
      return commandCode;
    }
  }

  private i_2 adapter;
  private RxBleClient bleStack;

  private RequestApi wifiApi;
  private RequestApi serverApi;

  public BluetoothRequestSender(
      RxBleClient bleStack, i_2 adapter, RequestApi wifiApi, RequestApi serverApi) {
    this.adapter = adapter;
    this.bleStack = bleStack;
    this.wifiApi = wifiApi;
    this.serverApi = serverApi;
  }

  /**
   * Throws ScanFailure or ScanFault when the matching adapter check fails. Throws
   * AppRuntimeException when the id is rejected as a Bluetooth address or the device's g() check
   * is true. bleRequest logs these errors and send swallows them.
   */
  private e_2 resolveDevice(Bus bus) throws Exception {
    if (!adapter.C()) {
      throw new ScanFailure();
    }

    if (!adapter.L()) {
      throw new ScanFault();
    }

    String deviceId = bus.getId();
    try {
      e_2 device = adapter.N(deviceId);
      if (device.g()) {
        throw new AppRuntimeException(deviceId + " device not found");
      }
      return device;
    } catch (IllegalArgumentException e) {
      throw new AppRuntimeException(deviceId + " is not a valid Bluetooth address");
    }
  }

  /**
   * Nothing happens until subscription. Each subscription runs connectDevice with its own emitter.
   */
  private Single<byte[]> connectObservable(e_2 device, RequestType requestType) {
    byte[] payload = new byte[]{requestType.getCommandCode()};
    return Single.create(emitter -> connectDevice(device, payload, emitter));
  }

  private SingleSource<byte[]> connectAndRequest(RequestType requestType, e_2 device) throws Throwable {
    return connectObservable(device, requestType);
  }

  /**
   * Ignores callbacks arriving after disposal. When failInfo.j().c() is true, it only records
   * connectFailed, leaving the Single to end through a later event or send's timeout. Otherwise it
   * detaches both callbacks, calls a0() and fails the Single.
   */
  private o_2 onConnectFailed(
      SingleEmitter<byte[]> emitter, e_2 device, e_2.h_2.a failInfo) {
    if (emitter.isDisposed()) {
      return o_2.a();
    }
    Timber.tag("API-SENDER")
        .e("device connect failed: " + failInfo.j().c() + " :: " + failInfo.toString());
    if (failInfo.j().c()) {
      connectFailed.set(true);
      return o_2.d();
    }

    device.h1(null);
    device.g1(null);
    device.a0();
    emitter.onError(new IllegalStateException("device connect failed: " + failInfo.toString()));
    return o_2.a();
  }

  private void onInitialized(
      SingleEmitter<byte[]> emitter, e_2 device, byte[] payload, e_2.k_2.a event) {
    if (emitter.isDisposed()) {
      return;
    }
    if (event.a(h_2.INITIALIZED)) {
      writeCommand(device, payload, emitter);
    }
  }

  /**
   * The cancel action and both callbacks are registered before the state check, so events during
   * the connection reach this emitter and disposal detaches them. Three cases follow: already
   * INITIALIZED writes at once; CONNECTING or CONNECTED waits for the INITIALIZED event; any other
   * state logs and calls R().
   */
  private void connectDevice(
      e_2 device, byte[] payload, SingleEmitter<byte[]> emitter) throws Throwable {
    emitter.setCancellable(() -> {
      device.h1(null);
      device.g1(null);
      device.a0();
    });
    device.h1(new DeviceStateCallback(this, emitter, device, payload));
    device.g1(failInfo -> onConnectFailed(emitter, device, failInfo));

    if (device.B0(h_2.INITIALIZED)) {
      Timber.tag("API-SENDER").e("device already initialized: " + device.toString());
      writeCommand(device, payload, emitter);
    } else if (device.C0(h_2.CONNECTING, h_2.CONNECTED)) {
      Timber.tag("API-SENDER").e("device already connecting: " + device.toString());
    } else {
      Timber.tag("API-SENDER").e("connect to device: " + device.toString());
      device.R();
    }
  }

  /**
   * Entry point used by DeviceStateCallback; only INITIALIZED events lead to a write.
   */
  public void onDeviceEvent(
      SingleEmitter<byte[]> emitter, e_2 device, byte[] payload, e_2.k_2.a event) {
    onInitialized(emitter, device, payload, event);
  }

  /**
   * A null adapter fails at once with ScanFailure. Otherwise the device lookup runs on
   * subscription through fromCallable, and ignoreElement drops the written payload.
   */
  private Completable bleRequest(RequestType requestType, Bus bus) {
    if (adapter == null) {
      return Completable.error(new ScanFailure());
    }

    return Single.<e_2>fromCallable(
        () -> {
          return resolveDevice(bus);
        })
        .doOnError(error -> { Timber.tag("API-SENDER").w(error, "connection"); })
        .flatMap(
            device -> {
              return connectAndRequest(requestType, device);
            })
        .ignoreElement();
  }

  /**
   * An api error becomes a false response, and a false status becomes never, so a failure leaves
   * this Completable pending rather than erroring. DOOR falls into the default branch. Results are
   * observed on the Android main thread.
   */
  private Completable sendRequest(
      RequestType type, Bus bus, RequestApi api) {
    String busId = bus.getId();
    RequestApiRequest request = RequestApiRequest.Companion.create(busId);

    Single<RequestApiResponse> single;
    switch (type) {
      case STOP:
        single = api.stop(request);
        break;
      case SERVICE:
        single = api.service(request);
        break;
      default:
        single = api.doorsignal(request);
        break;
    }

    return single.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .onErrorReturnItem(RequestApiResponse.Companion.create(false))
        .flatMapCompletable(
            response -> {
              return response.getStatus()
                  ? Completable.complete()
                  : Completable.never();
            });
  }

  private Completable serverRequest(RequestType type, Bus bus) {
    return sendRequest(type, bus, serverApi);
  }

  private Completable wifiRequest(RequestType type, Bus bus) {
    return sendRequest(type, bus, wifiApi);
  }

  /**
   * Both write outcomes run the same detach-and-a0() cleanup before signalling. On success, the
   * emitted value is the payload itself.
   */
  private void writeCommand(e_2 device, byte[] payload, SingleEmitter<byte[]> emitter) {
    device.F1(
        serviceUuid,
        characteristicUuid,
        payload,
        event -> {
          device.h1(null);
          device.g1(null);
          device.a0();
          if (event.s()) {
            emitter.onSuccess(payload);
          } else {
            emitter.onError(
                new IllegalStateException("write to device not successful: " + event.toString()));
          }
        });
  }

  /**
   * For example, if BLE fails during device lookup and the wifi api answers false, a true status
   * from the server api within 10 seconds completes the call and disposes the other two. If none
   * succeeds, the timeout emits a TimeoutException.
   */
  public Completable send(RequestType requestType, Bus bus) {
    return Completable
        .ambArray(bleRequest(requestType, bus).onErrorResumeNext(e -> Completable.never())
                    .doOnComplete(() -> { Timber.tag("STAT").d("REQUEST COMPLETE BLE"); }),
            wifiRequest(requestType, bus).doOnComplete(() -> { Timber.tag("STAT").d("REQUEST COMPLETE WIFI"); }),
            serverRequest(requestType, bus).doOnComplete(() -> { Timber.tag("STAT").d("REQUEST COMPLETE SERVER"); }))
        .timeout(10, TimeUnit.SECONDS);
  }
}
