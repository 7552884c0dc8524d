/*
 * Implements BusScanner on top of a bus list source, a check-line watcher and a request sender,
 * and delivers every result on the Android main thread. setWatchListener starts scanning and
 * forwards each bus list to the registered listener. addWatch and removeWatch keep one
 * subscription per BusWatch. The request methods check that the bus offers the service and then go
 * through sendRequest, which allows one running request per type and bus id. Below API 23,
 * pendingRequests and restartSubscription coordinate pausing the scan during requests with the
 * periodic restart timer.
 */
package app.zalvenia;

import timber.log.Timber;
import android.os.Build;

import app.bus.scan.CheckLineWatcher;
import app.scanner.listener.BusListListener;
import app.scanner.listener.BusWatchListener;
import app.sender.BluetoothRequestSender;
import app.callback.RequestListener;
import app.exception.AppRuntimeException;
import app.exception.RequestException;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busaccess.api.scanner.beans.BusWatch;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableTransformer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import solid.optional.Optional;

public class BusScannerImpl implements BusScanner {
    /**
     * Supplies the flowable that startScan subscribes to; each new scan replaces the previous
     * subscription.
     */
    private app.bus.scan.BusScanner busListSource;
    /**
     * Starts as Disposable.disposed(), so dispose() can be called before any scan has started.
     */
    private Disposable scanSubscription = Disposable.disposed();

    /**
     * Holds one live subscription per BusWatch, keyed by BusWatch equals and hashCode; stopWatch
     * disposes all of them and clears the map.
     */
    private HashMap<BusWatch, Disposable> watchSubscriptions = new HashMap<>();
    private BluetoothRequestSender requestRepository;
    private CheckLineWatcher watchRepository;
    /**
     * Running requests, keyed by request type and then by bus id. A door request and a stop
     * request for the same bus can run side by side, but a second request of the same type for
     * that bus is rejected while the first subscription is not disposed.
     */
    private HashMap<BluetoothRequestSender.RequestType, HashMap<String, Disposable>> requestSubscriptions = new HashMap<>(3);

    /**
     * Stays empty until setWatchListener is called; scan results and scan errors that arrive while
     * it is empty are dropped.
     */
    private Optional<BusListListener> watchListener = Optional.empty();
    /**
     * Not disposed only while the timer from setWatchListener runs below API 23; request callbacks
     * check it before resuming the scan, and stopScanning disposes it.
     */
    private Disposable restartSubscription = Disposable.disposed();
    /**
     * Counts requests subscribed below API 23 and is only changed there. It is atomic because the
     * interval timer ticks on a different thread from the request callbacks.
     */
    private final AtomicInteger pendingRequests = new AtomicInteger(0);


    public BusScannerImpl(app.bus.scan.BusScanner busListSource, CheckLineWatcher watchRepository, BluetoothRequestSender requestRepository) {
        this.busListSource = busListSource;
        this.watchRepository = watchRepository;
        this.requestRepository = requestRepository;
    }

    // maps errors of the BLE library to own exception types
    @Deprecated
    private <T> FlowableTransformer<T, T> unwrapErrors() {
        // Passes every upstream error to ErrorRethrower, so subscribers receive ScanFault or
        // ScanFailure in place of the matching BleScanException reasons.
        return upstream -> upstream.onErrorResumeNext(ErrorRethrower.INSTANCE);
    }

    /**
     * Example: a STOP request for bus id A while an earlier STOP for A is still running fails at
     * once with RequestException, whereas a DOOR request for A is still sent.
     */
    private void sendRequest(BluetoothRequestSender.RequestType type, Bus bus, RequestListener callback) {
        HashMap<String, Disposable> requests = requestSubscriptions.get(type);
        if (requests == null) {
            requests = new HashMap<>();
            requestSubscriptions.put(type, requests);
        }
        Disposable alreadyExistingSub = requests.get(bus.getId());
        // A subscription that has completed or failed reports itself disposed, so a finished
        // request no longer blocks a new one of the same type.
        if (alreadyExistingSub != null && !alreadyExistingSub.isDisposed()) {
            callback.onRequestFailed(new RequestException("Stop request is not available yet."));
            return;
        }
        Disposable subscription = requestRepository.send(type, bus)
                .toFlowable()
                .doOnSubscribe(s -> {
                    // Below API 23 the scan is stopped while a request runs, and restarted on
                    // cancel, termination or error once no request is left and the periodic
                    // restart is still active.
                    if (!isApi23OrLater()) {
                        Timber.tag("API-SENDER").d("sendRequest doOnSubscribe, stop scan...");
                        pendingRequests.incrementAndGet();
                        stopScan();
                    }
                })
                .doOnCancel(() -> {
                    if (!isApi23OrLater()) {
                        Timber.tag("API-SENDER").d("sendRequest doOnCancel, start scan...");
                        // Example: with two requests running the counter is 2. The first to end
                        // brings it to 1 and leaves scanning stopped; the second brings it to 0
                        // and starts the scan, unless stopScanning has disposed the timer in the
                        // meantime.
                        if (pendingRequests.decrementAndGet() == 0 && !restartSubscription.isDisposed()) {
                            startScan();
                        }
                    }
                })
                .doOnTerminate(() -> {
                    if (!isApi23OrLater()) {
                        Timber.tag("API-SENDER").d("sendRequest doOnTerminate, start scan...");
                        if (pendingRequests.decrementAndGet() == 0 && !restartSubscription.isDisposed()) {
                            startScan();
                        }
                    }
                })
                .doOnError(throwable -> {
                    if (!isApi23OrLater()) {
                        Timber.tag("API-SENDER").d("sendRequest doOnError, start scan...");
                        // The doOnTerminate step above runs before this one for the same error and
                        // has already decremented the counter, so this step only reads it.
                        if (pendingRequests.get() == 0 && !restartSubscription.isDisposed()) {
                            startScan();
                        }
                    }
                })
                .compose(unwrapErrors())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // RequestListener does not support success with given result, drop the result here.
                }, callback::onRequestFailed, () -> {
                    callback.onRequestSucceeded();
                });
        // Stored after subscribing, so the next sendRequest for the same type and bus id finds
        // this subscription.
        requests.put(bus.getId(), subscription);
    }

    private boolean isApi23OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    private void startScan() {
        Timber.tag("API-SCANNER").d("Start scan...");
        // Disposing first means that repeated calls replace the running scan instead of adding a
        // second one.
        scanSubscription.dispose();
        scanSubscription = busListSource.getBuses()
                .compose(unwrapErrors())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(buses -> Timber.tag("API-SCANNER").d("buses " + buses.size()))
                .subscribe(buses -> {
                    if (watchListener.isPresent()) {
                        BusListListener busListListener = watchListener.get();
                        busListListener.onBusListChanged(new ArrayList<>(buses));
                    }
                }, throwable -> {
                    if (watchListener.isPresent()) {
                        BusListListener busListListener = watchListener.get();
                        busListListener.onScanFailed(throwable);
                    }
                });
    }

    private void stopScan() {
        Timber.tag("API-SCANNER").d("Stop scan...");
        scanSubscription.dispose();
    }

    @Override
    public void requestDoor(Bus bus, final RequestListener callback) {
        RequestListener _callback = new RequestListener() {
            @Override
            public void onRequestSucceeded() {
                app.scanner.BusScanner.getInstance().markDoorSignalSent(bus);
                callback.onRequestSucceeded();
            }

            @Override
            public void onRequestFailed(Throwable e) {
                callback.onRequestFailed(e);
                Timber.e(e);
            }
        };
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
                app.scanner.BusScanner.getInstance().markStopSent(bus);
                callback.onRequestSucceeded();
            }

            @Override
            public void onRequestFailed(Throwable e) {
                callback.onRequestFailed(e);
                Timber.e(e);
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
        // remove returns null for an unknown watch, so removing it twice does nothing.
        Disposable subscription = watchSubscriptions.remove(busWatch);
        if(subscription != null){
            subscription.dispose();
        }
    }

    @Override
    public void stopScanning() {
        // Below API 23, disposing the timer fires its doOnCancel, which stops the scan, and the
        // disposed state also keeps finishing requests from restarting it.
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
                app.scanner.BusScanner.getInstance().markServiceSent(bus);
                callback.onRequestSucceeded();
            }

            @Override
            public void onRequestFailed(Throwable e) {
                callback.onRequestFailed(e);
                Timber.e(e);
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
        watchListener = Optional.of(listener);
        if(!watchListener.isPresent()){
            return;
        }
        // From API 23 one continuous scan runs; a repeated call replaces it through startScan.
        if(isApi23OrLater()){
            startScan();
        }else {
            // Disposing an earlier timer stops its scan through doOnCancel, so only one timer runs
            // after repeated calls.
            restartSubscription.dispose();
            // Below API 23 the scan restarts every 3 seconds: the first start happens on
            // subscribe, and each tick stops and starts it again unless a request is running.
            restartSubscription = Flowable.interval(3, TimeUnit.SECONDS)
                    .doOnSubscribe(s -> {
                        startScan(); //alle 3 sec wird startscan ausgeführt wenn man den watcher nicht beendet hat
                    })
                    .doOnCancel(() -> {
                        stopScan();
                    })
                    .subscribe(i1 -> {
                        // Example: a tick with one pending request does nothing; the next tick
                        // with no pending request stops the scan and starts it again.
                        if (pendingRequests.get() == 0) {
                            stopScan();
                            startScan();
                        }
                    }, e -> {
                        e.printStackTrace();
                    });
        }

    }

    @Override
    public void stopWatch() {
        // Disposes each watch and then empties the map, so later addWatch calls start fresh.
        for(Disposable sub : watchSubscriptions.values()){
            sub.dispose();
        }

        watchSubscriptions.clear();

    }

    @Override
    public void addWatch(BusWatch busWatch, final BusWatchListener listener) {
        // Disposing any running watch for the same BusWatch first leaves at most one subscription
        // per key.
        removeWatch(busWatch);
        // Each update reaches the listener with its optional value unwrapped, or null when it is
        // empty; errors go to onBusWatchFailed.
        Disposable sub = watchRepository.observeCheckLines(busWatch)
                .compose(unwrapErrors())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> listener.onBusWatchUpdate(busWatch, r.orNull()), listener::onBusWatchFailed);
        watchSubscriptions.put(busWatch, sub);
    }


}
