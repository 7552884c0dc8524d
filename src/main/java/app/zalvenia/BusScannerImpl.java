package app.zalvenia;

import android.os.Build;

import app.zalvenia.scanner.BusListSource;
import app.bus.scan.CheckLineWatcher;
import app.zalvenia.scanner.api.RequestTracker;
import app.scanner.listener.BusListListener;
import app.scanner.listener.BusWatchListener;
import app.sender.BluetoothRequestSender;
import app.callback.RequestListener;
import app.exception.AppRuntimeException;
import app.exception.RequestException;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busaccess.api.scanner.beans.BusWatch;

import i.b.e0.b.g_2;
import i.b.e0.b.k_2;
import i.b.e0.c.b_2;
import i.b.e0.c.c_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import q.b.a;

public class BusScannerImpl implements BusScanner {
    private BusListSource busListSource;
    /**
     * Starts as b_2.b(), so dispose() can be called before any scan has started.
     */
    private c_2 scanSubscription = b_2.b();

    private HashMap<BusWatch, c_2> watchSubscriptions = new HashMap<>();
    private BluetoothRequestSender requestRepository;
    private CheckLineWatcher watchRepository;
    /**
     * Keyed by request type, then by bus id, which allows one open request per bus and type.
     */
    private HashMap<BluetoothRequestSender.RequestType, HashMap<String, c_2>> requestSubscriptions = new HashMap<>(3);

    private a<BusListListener> watchListener = a.a();
    private c_2 restartSubscription = b_2.b();


    public BusScannerImpl(BusListSource busListSource, CheckLineWatcher watchRepository, BluetoothRequestSender requestRepository) {
        this.busListSource = busListSource;
        this.watchRepository = watchRepository;
        this.requestRepository = requestRepository;
    }

    // maps errors of the BLE library to own exception types
    @Deprecated
    private <T> k_2<T, T> unwrapErrors() {
        return upstream -> upstream.t0(ErrorRethrower.INSTANCE);
    }

    private void sendRequest(BluetoothRequestSender.RequestType type, Bus bus, RequestListener callback) {
        HashMap<String, c_2> requests = requestSubscriptions.get(type);
        if (requests == null) {
            requests = new HashMap<>();
            requestSubscriptions.put(type, requests);
        }
        c_2 alreadyExistingSub = requests.get(bus.getId());
        // A second request for the same bus and type is refused while the first is still
        // undisposed; the callback fails and nothing is sent.
        if (alreadyExistingSub != null && !alreadyExistingSub.isDisposed()) {
            callback.onRequestFailed(new RequestException("Stop request is not available yet."));
            return;
        }
        c_2 subscription = requestRepository.send(type, bus)
                .w()
                .I(s -> {
                    // Below API 23 the scan is stopped while a request runs, and restarted on
                    // cancel, termination or error.
                    if (!isApi23OrLater()) {
                        r.a.a.i("API-SENDER").d("sendRequest doOnSubscribe, stop scan...");
                        stopScan();
                    }
                })
                .C(() -> {
                    if (!isApi23OrLater()) {
                        r.a.a.i("API-SENDER").d("sendRequest doOnCancel, start scan...");
                        startScan();
                    }
                })
                .J(() -> {
                    if (!isApi23OrLater()) {
                        r.a.a.i("API-SENDER").d("sendRequest doOnTerminate, start scan...");
                        startScan();
                    }
                })
                .F(throwable -> {
                    if (!isApi23OrLater()) {
                        r.a.a.i("API-SENDER").d("sendRequest doOnError, start scan...");
                        startScan();
                    }
                })
                .q(unwrapErrors())
                .m0(i.b.e0.a.c.b_2.b())
                .N0(result -> {
                    // RequestListener does not support success with given result, drop the result here.
                }, callback::onRequestFailed, () -> {
                    callback.onRequestSucceeded();
                });
        // Replaces the entry for this bus, so a disposed subscription does not block the next
        // request.
        requests.put(bus.getId(), subscription);
    }

    private boolean isApi23OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    private void startScan() {
        r.a.a.i("API-SCANNER").d("Start scan...");
        // Disposes the previous scan first, so repeated starts never leave two scans running.
        scanSubscription.dispose();
        scanSubscription = busListSource.getBuses()
                .q(unwrapErrors())
                .m0(i.b.e0.a.c.b_2.b())
                .H(buses -> r.a.a.i("API-SCANNER").d("buses " + buses.size()))
                .M0(buses -> {
                    // The listener is optional; results and errors are dropped while none is set.
                    if (watchListener.d()) {
                        BusListListener busListListener = watchListener.b();
                        // Hands over a copy, so the listener cannot change the emitted list.
                        busListListener.onBusListChanged(new ArrayList<>(buses));
                    }
                }, throwable -> {
                    if (watchListener.d()) {
                        BusListListener busListListener = watchListener.b();
                        busListListener.onScanFailed(throwable);
                    }
                });
    }

    private void stopScan() {
        r.a.a.i("API-SCANNER").d("Stop scan...");
        scanSubscription.dispose();
    }

    @Override
    public void requestDoor(Bus bus, final RequestListener callback) {
        // Success marks the door signal as sent before telling the caller; failures are also
        // logged.
        RequestListener _callback = new RequestListener() {
            @Override
            public void onRequestSucceeded() {
                RequestTracker.getInstance().markDoorSignalSent(bus);
                callback.onRequestSucceeded();
            }

            @Override
            public void onRequestFailed(Throwable e) {
                callback.onRequestFailed(e);
                r.a.a.e(e);
            }
        };
        // Checked before any request, so unsupported buses never reach sendRequest.
        if (!bus.isDoorSignalRequestServiceAvailable()) {
            _callback.onRequestFailed(new AppRuntimeException(String.format("Bus %s does not support door signal request.", bus.toString())));
            return;
        }
        sendRequest(BluetoothRequestSender.RequestType.DOOR, bus, _callback);
    }

    @Override
    public void requestStop(Bus bus, final RequestListener callback) {
        RequestListener _callback = new RequestListener() {
            @Override
            public void onRequestSucceeded() {
                RequestTracker.getInstance().markStopSent(bus);
                callback.onRequestSucceeded();
            }

            @Override
            public void onRequestFailed(Throwable e) {
                callback.onRequestFailed(e);
                r.a.a.e(e);
            }
        };
        if (!bus.isStopRequestServiceAvailable()) {
            _callback.onRequestFailed(new AppRuntimeException(String.format("Bus %s does not support boarding request.", bus.toString())));
            return;
        }
        sendRequest(BluetoothRequestSender.RequestType.STOP, bus, _callback);
    }

    @Override
    public void removeWatch(BusWatch busWatch) {
        // Unknown watches are ignored.
        c_2 subscription = watchSubscriptions.remove(busWatch);
        if(subscription != null){
            subscription.dispose();
        }
    }

    @Override
    public void stopScanning() {
        // On API 23 and later the scan runs directly; on earlier versions the periodic restart
        // owns it, and disposing that stops the scan through its cancel handler.
        if (isApi23OrLater()) {
            stopScan();
        } else {
            restartSubscription.dispose();
        }
    }

    @Override
    public void requestService(Bus bus, final RequestListener callback) {
        RequestListener _callback = new RequestListener() {
            @Override
            public void onRequestSucceeded() {
                RequestTracker.getInstance().markServiceSent(bus);
                callback.onRequestSucceeded();
            }

            @Override
            public void onRequestFailed(Throwable e) {
                callback.onRequestFailed(e);
                r.a.a.e(e);
            }
        };
        if (!bus.isBoardingHelpRequestServiceAvailable()) {
            _callback.onRequestFailed(new AppRuntimeException(String.format("Bus %s does not support boarding request.", bus.toString())));
            return;
        }
        sendRequest(BluetoothRequestSender.RequestType.SERVICE, bus, _callback);
    }

    @Override
    public void setWatchListener(BusListListener listener) {
        // A null listener clears the listener and returns before any scan starts.
        watchListener = a.f(listener);
        if(!watchListener.d()){
            return;
        }
        if(isApi23OrLater()){
            startScan();
        }else {
            restartSubscription.dispose();
            // Below API 23 the scan restarts every 3 seconds: the first start happens on
            // subscribe, and each tick stops and starts it again.
            restartSubscription = g_2.j0(3, TimeUnit.SECONDS)
                    .I(s -> {
                        startScan(); //alle 3 sec wird startscan ausgeführt wenn man den watcher nicht beendet hat
                    })
                    .C(() -> {
                        stopScan();
                    })
                    .M0(i1 -> {
                        stopScan();
                        startScan();
                    }, e -> {
                        e.printStackTrace();
                    });
        }

    }

    @Override
    public void stopWatch() {
        for(c_2 sub : watchSubscriptions.values()){
            sub.dispose();
        }

        // Cleared after disposal, so removeWatch later finds nothing.
        watchSubscriptions.clear();

    }

    @Override
    public void addWatch(BusWatch busWatch, final BusWatchListener listener) {
        // Replaces any existing watch for the same key, so only one subscription exists per watch.
        removeWatch(busWatch);
        c_2 sub = watchRepository.observeCheckLines(busWatch)
                .q(unwrapErrors())
                .m0(i.b.e0.a.c.b_2.b())
                .M0(r -> listener.onBusWatchUpdate(busWatch, r.getCheckLines()), listener::onBusWatchFailed);
        watchSubscriptions.put(busWatch, sub);
    }


}
