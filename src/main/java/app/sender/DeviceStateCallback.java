/*
 * Adapts the g0 callback to BluetoothRequestSender. It captures one send's emitter, device and
 * payload, and forwards each event that a(...) receives to owner.onDeviceEvent, where an
 * INITIALIZED event triggers the write.
 */
package app.sender;

import d.f.a.e_2;
import d.f.a.g0;

import io.reactivex.rxjava3.core.SingleEmitter;

public final class DeviceStateCallback implements g0 {
  public final BluetoothRequestSender owner;
  public final SingleEmitter<byte[]> emitter;
  public final e_2 device;
  public final byte[] payload;

  public DeviceStateCallback(BluetoothRequestSender owner, SingleEmitter<byte[]> emitter, e_2 device,
                             byte[] payload) {
    this.owner = owner;
    this.emitter = emitter;
    this.device = device;
    this.payload = payload;
  }

  @Override
  public final void a(e_2.k_2.a event) {
    owner.onDeviceEvent(emitter, device, payload, event);
  }
}
