package app.sender;

import d.f.a.e_2;
import d.f.a.h_2;
import d.f.a.i_2;
import d.f.a.o_2;
import d.j.a.x;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busaccess.api.sender.webApi.RequestApi;
import de.belsanex.busaccess.api.sender.webApi.RequestApiRequest;
import de.belsanex.busaccess.api.sender.webApi.RequestApiResponse;

import app.bus.fault.ScanFailure;
import app.bus.fault.ScanFault;
import app.exception.AppRuntimeException;

import i.b.e0.b.b_2;
import i.b.e0.b.c0;
import i.b.e0.b.y;
import i.b.e0.b.z;

import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class BluetoothRequestSender {
  /**
   * Service and characteristic that the one-byte command is written to.
   */
  private static final UUID serviceUuid = UUID.fromString("00001f1f-0000-1000-8000-00805f9b34fb");
  private static final UUID characteristicUuid =
      UUID.fromString("00001f20-0000-1000-8000-00805f9b34fb");

  AtomicInteger bleAttempts = new AtomicInteger(0);
  AtomicInteger wifiAttempts = new AtomicInteger(0);
  AtomicInteger serverAttempts = new AtomicInteger(0);

  AtomicInteger successCount = new AtomicInteger(0);
  AtomicBoolean connectFailed = new AtomicBoolean(false);

  /**
   * Each request type is sent over BLE as its one-byte command code.
   */
  public enum RequestType {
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
  private x bleStack;

  private RequestApi wifiApi;
  private RequestApi serverApi;

  public BluetoothRequestSender(
      x bleStack, i_2 adapter, RequestApi wifiApi, RequestApi serverApi) {
    this.adapter = adapter;
    this.bleStack = bleStack;
    this.wifiApi = wifiApi;
    this.serverApi = serverApi;
  }

  /**
   * The adapter checks come first, so a failure type is thrown before the bus id is used as an
   * address.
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

  private y<byte[]> connectObservable(e_2 device, RequestType requestType) {
    byte[] payload = new byte[]{requestType.getCommandCode()};
    return y.i(emitter -> connectDevice(device, payload, emitter));
  }

  private c0 connectAndRequest(RequestType requestType, e_2 device) throws Throwable {
    return connectObservable(device, requestType);
  }

  /**
   * Returning o_2.d() after connectFailed is set leaves the emitter open; any other failure clears
   * the callbacks, calls a0() and errors the emitter.
   */
  private o_2 onConnectFailed(
      z emitter, e_2 device, e_2.h_2.a failInfo) {
    if (emitter.isDisposed()) {
      return o_2.a();
    }
    r.a.a.i("API-SENDER")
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
      z emitter, e_2 device, byte[] payload, e_2.k_2.a event) {
    if (emitter.isDisposed()) {
      return;
    }
    if (event.a(h_2.INITIALIZED)) {
      writeCommand(device, payload, emitter);
    }
  }

  private void connectDevice(
      e_2 device, byte[] payload, z emitter) throws Throwable {
    // Callbacks are cleared and a0() is called on dispose, so a cancelled request leaves nothing
    // attached to the device.
    emitter.b(() -> {
      device.h1(null);
      device.g1(null);
      device.a0();
    });
    device.h1(new DeviceStateCallback(this, emitter, device, payload));
    device.g1(failInfo -> onConnectFailed(emitter, device, failInfo));

    // An initialized device is written to at once; a device that is already connecting gets no
    // second connect and waits for the INITIALIZED event.
    if (device.B0(h_2.INITIALIZED)) {
      r.a.a.i("API-SENDER").e("device already initialized: " + device.toString());
      writeCommand(device, payload, emitter);
    } else if (device.C0(h_2.CONNECTING, h_2.CONNECTED)) {
      r.a.a.i("API-SENDER").e("device already connecting: " + device.toString());
    } else {
      r.a.a.i("API-SENDER").e("connect to device: " + device.toString());
      device.R();
    }
  }

  public void onDeviceEvent(
      z emitter, e_2 device, byte[] payload, e_2.k_2.a event) {
    onInitialized(emitter, device, payload, event);
  }

  private b_2 bleRequest(RequestType requestType, Bus bus) {
    if (adapter == null) {
      return b_2.k(new ScanFailure());
    }

    return y.<e_2>u(
        () -> {
          return resolveDevice(bus);
        })
        .l(error -> { r.a.a.i("API-SENDER").w(error, "connection"); })
        .q(
            device -> {
              return connectAndRequest(requestType, device);
            })
        .v()
        .q();
  }

  private b_2 sendRequest(
      RequestType type, Bus bus, RequestApi api) {
    String busId = bus.getId();
    RequestApiRequest request = RequestApiRequest.Companion.create(busId);

    y<RequestApiResponse> single;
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

    // A network error is turned into a response with false status, and a false status maps to a
    // Completable that never completes.
    return single.G(i.b.e0.l.a.b())
        .y(i.b.e0.a.c.b_2.b())
        .B(RequestApiResponse.Companion.create(false))
        .r(
            response -> {
              return response.getStatus()
                  ? b_2.f()
                  : b_2.n();
            });
  }

  private b_2 serverRequest(RequestType type, Bus bus) {
    return sendRequest(type, bus, serverApi);
  }

  private b_2 wifiRequest(RequestType type, Bus bus) {
    return sendRequest(type, bus, wifiApi);
  }

  private void writeCommand(e_2 device, byte[] payload, z<byte[]> emitter) {
    device.F1(
        serviceUuid,
        characteristicUuid,
        payload,
        event -> {
          // Callbacks are cleared before the emitter is signalled, whatever the result of the
          // write.
          device.h1(null);
          device.g1(null);
          device.a0();
          if (event.s()) {
            emitter.a(payload);
          } else {
            emitter.onError(
                new IllegalStateException("write to device not successful: " + event.toString()));
          }
        });
  }

  /**
   * BLE errors are turned into a never-completing Completable, so failure in any one channel only
   * waits; the whole request fails only after 10 seconds.
   */
  public b_2 send(RequestType requestType, Bus bus) {
    return b_2
        .b(bleRequest(requestType, bus).p(e -> b_2.n())
                    .h(() -> { r.a.a.i("STAT").d("REQUEST COMPLETE BLE"); }),
            wifiRequest(requestType, bus).h(() -> { r.a.a.i("STAT").d("REQUEST COMPLETE WIFI"); }),
            serverRequest(requestType, bus).h(() -> { r.a.a.i("STAT").d("REQUEST COMPLETE SERVER"); }))
        .u(10, TimeUnit.SECONDS);
  }
}
