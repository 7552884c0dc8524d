/*
 * Bound service that guides a user along a track of points: it follows GPS fixes and compass
 * heading, pushes state, distances, bearings and turn commands to registered NavigationListener
 * delegates, and speaks turn announcements through a German text-to-speech voice. startTour stops
 * any running updates, rebuilds the NavigationTour and destination, then starts location and
 * sensor updates. Each accepted fix is matched against the tour to pick a navigation state,
 * delegates are notified according to that state, and announce() speaks according to
 * announcementStage. The sensor listener recomputes a smoothed azimuth and sends track- or
 * waypoint-relative bearings once a match exists.
 */
package de.belsanex.navigation.service;

import permissions.dispatcher.PermissionUtils;
import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.speech.tts.TextToSpeech.OnInitListener;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.Toast;

import de.belsanex.bearing.util.BearingCalculator;
import de.belsanex.navigation.beans.MatchedLocation;
import de.belsanex.navigation.beans.NavigationCommand;
import de.belsanex.navigation.beans.NavigationTour;
import de.belsanex.navigation.beans.TrackPoint;

import app.resources.StringRes;
import app.navigation.listener.NavigationListener;
import app.navigation.model.NavigationState;
import app.navigation.model.TurnDirection;
import app.navigation.map.NavigationPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NavigationService extends Service {

    private final IBinder binder = new LocalBinder();
    private TextToSpeech tts;
    private NavigationTour tour;
    /**
     * Starts at WaitForGPS and returns there in resetTour; the location handler moves it to
     * WaitForRoute, RouteNavigation or NavigationFinished, and back to WaitForGPS when a route
     * match is lost.
     */
    private NavigationState state = NavigationState.WaitForGPS;
    /**
     * Every notification loop iterates over a copy, so a delegate may add or remove delegates
     * inside its callback without breaking the loop.
     */
    private List<NavigationListener> delegates;
    private LocationUpdater locationUpdater;
    private SensorManager sensorManager;
    Sensor accelerometer;
    Sensor magnetometer;
    /**
     * Latest raw accelerometer and magnetometer readings; a heading is only computed once both
     * have been received.
     */
    float[] mGravity;
    float[] mGeomagnetic;
    private MatchedLocation matchedLocation;
    /**
     * Smoothed azimuth in degrees, passed to the tour's heading-relative bearing methods by both
     * the sensor and the location handlers.
     */
    private double bearing;
    private float smoothedBearing = 0.0F;
    protected double remainingDistance;
    private NavigationPreferences storage;
    private Location lastLocation; // last location update

    /**
     * Last route returned by getChangedTourFrom, kept so that an identical route is not reported
     * twice.
     */
    private ArrayList<TrackPoint> previousTour;
    private boolean ttsReady = false;
    private NavigationCommand nextCommand;
    protected double distanceToCommand;
    private boolean speechEnabled = false;
    private int announcementStage; // 0=nothing said yet, 1=first announcement, 2=close to the command, 3=at the command
    /**
     * Set by requestLocationUpdate; makes the next accepted fix re-send the state, the command and
     * the start and stop points even if unchanged.
     */
    private boolean forceUpdate = false;
    /**
     * Replaced by the last tour point in resetTour; the linear-distance update is skipped while
     * its latitude or longitude is 0.
     */
    private TrackPoint destination = new TrackPoint();
    private boolean destinationSpeechEnabled = true;

    /**
     * Location updates start only if fine-location permission is granted; otherwise no fixes
     * arrive and the state stays WaitForGPS. Each sensor is registered only if the device has it,
     * so on a device without a magnetometer no heading is ever computed.
     */
    private void startLocationAndSensors() {
        if (PermissionUtils.hasSelfPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            locationUpdater = new LocationUpdater(this);
            locationUpdater.startUpdates(locationListener);
        }

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        if (sensorManager != null) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

            if (magnetometer != null) {
                sensorManager.registerListener(sensorListener, magnetometer, SensorManager.SENSOR_DELAY_GAME);
            }
            if (accelerometer != null) {
                sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }


    /**
     * Stays silent until text-to-speech has initialised with German and setSpeechEnabled(true) has
     * been called; QUEUE_FLUSH cuts off any utterance still playing.
     */
    private void speak(String text) {
        if (ttsReady && speechEnabled) tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }

    /**
     * Below 1000 the metre format string is used with the raw value; otherwise the value is
     * divided by 1000 for the kilometre format, e.g. 2500 becomes 2.5.
     */
    private String formatDistance(double distance) {
        String disString = "";
        if (distance < 1000) {
            String distFormat = getString(StringRes.distance_meters_format);
            disString = String.format(distFormat, distance);
        } else {
            String distFormat = getString(StringRes.distance_kilometers_format);
            double distKm = distance / 1000;
            disString = String.format(distFormat, distKm);
        }
        return disString;
    }

    // Handle service binding
    public class LocalBinder extends Binder {
        /**
         * Returns the outer service instance so a client bound in the same process can call its
         * methods directly.
         */
        public NavigationService getService() {
            return NavigationService.this;
        }
    }

    /**
     * A null list is treated as empty, and the tour gets its own copy of the list. An empty list
     * leaves the previous destination in place, because destination is only replaced when a last
     * point exists.
     */
    private void resetTour(ArrayList<TrackPoint> tourLocationArray) {
        if (tourLocationArray == null) tourLocationArray = new ArrayList();
        ArrayList<TrackPoint> locationsCopy = new ArrayList<TrackPoint>(tourLocationArray);
        tour = new NavigationTour("Walkway", locationsCopy);
        matchedLocation = null;
        state = NavigationState.WaitForGPS;
        int startStopCount = tourLocationArray.size();
        if (startStopCount > 0) {
            destination = tourLocationArray.get(startStopCount - 1);
        }
    }


    /**
     * The preference check comes first, so no speech happens at all while sound is off. In route
     * navigation the stages advance with distance. Example for a left turn: a fix at 200 finds
     * stage 0, speaks "In" plus the distance and sets stage 1; at 70 it speaks "Gleich ..." and
     * sets stage 2; at 25 it speaks "Jetzt ..." and sets stage 3; later fixes return early. A
     * first fix already within 30 jumps straight to stage 3 and skips the earlier messages.
     */
    private void announce() {
        if (!storage.isSoundEnabled()) return;

        String utterance = null;
        // The wait message is spoken once per entry into this state, because a state change resets
        // announcementStage to 0.
        if (state == NavigationState.WaitForRoute) {
            if (announcementStage > 0) return;
            announcementStage = 1;
            utterance = getString(StringRes.wait_for_route);
        } else if (state == NavigationState.RouteNavigation) {
            // Only the four turn directions, and DestinationReached while destination speech is
            // on, produce text; any other command returns below without changing the stage.
            if (nextCommand.command == TurnDirection.TurnLeft) {
                utterance = getString(StringRes.turn_left);
            } else if (nextCommand.command == TurnDirection.TurnLeftHalf) {
                utterance = getString(StringRes.turn_left_half);
            } else if (nextCommand.command == TurnDirection.TurnRight) {
                utterance = getString(StringRes.turn_right);
            } else if (nextCommand.command == TurnDirection.TurnRightHalf) {
                utterance = getString(StringRes.turn_right_half);
            } else if (nextCommand.command == TurnDirection.DestinationReached && destinationSpeechEnabled) {
                utterance = getString(StringRes.destination_reached);
            }
            if (utterance == null) return;

            // The checks run from nearest to farthest, so a single call advances to the highest
            // stage that the distance allows.
            if (announcementStage < 3 && distanceToCommand <= 30) {
                // now say: turn!
                announcementStage = 3;
                if (nextCommand.command == TurnDirection.DestinationReached && destinationSpeechEnabled
                        || nextCommand.command != TurnDirection.DestinationReached)
                    utterance = "Jetzt " + utterance;
            } else if (announcementStage < 2 && distanceToCommand <= 75) {
                // close to the command: say it is coming soon
                announcementStage = 2;
                utterance = "Gleich " + utterance;
            } else if (announcementStage < 1) {
                String distString = formatDistance(distanceToCommand);
                // The first announcement is built from "In", the formatted distance, "n" and the
                // command text.
                utterance = "In " + distString + "n " + utterance;
                // first announcement names the distance
                announcementStage = 1;
            } else {
                return;
            }

        } else if (state == NavigationState.NavigationFinished) {
            // The finished message is spoken once per entry into this state, and only while
            // destination speech is enabled.
            if (!destinationSpeechEnabled) return;
            if (announcementStage < 1) {
                announcementStage = 1;
                utterance = getString(StringRes.navigation_finished);
            } else {
                return;
            }
        } else {
            // WaitForGPS, and any other state, produces no speech.
            return;
        }
        speak(utterance);
    }

    /**
     * Returns the tour's route from the given matched location, or null when it equals the route
     * returned last time, compared element by element with List.equals. A null route is returned
     * as is and also clears previousTour, so the next non-null route is always reported.
     */
    public ArrayList<TrackPoint> getChangedTourFrom(MatchedLocation l) {
        ArrayList<TrackPoint> newRoute = tour.getTourFrom(l);
        if (newRoute != null) {
            if (previousTour != null && previousTour.equals(newRoute)) {
                return null;
            }
        }
        previousTour = newRoute;
        return newRoute;
    }

    /**
     * Removes a previously added delegate
     */
    public void removeDelegate(NavigationListener delegate) {
        // addDelegate does not reject duplicates; remove drops only the first equal entry, so a
        // listener added twice keeps receiving calls until it is removed twice.
        if (delegate != null) {
            Log.v("NavigationService", "remove delegate:" + delegate.getClass().getName());
        }
        delegates.remove(delegate);
        Log.v("NavigationService", "delegate removed, " + delegates.size() + " left");
    }

    public void stopTracking() {
        // The null checks let this run before any tour has started; startTour replaces both
        // objects afterwards.
        if (locationUpdater != null) {
            locationUpdater.stopUpdates();
        }
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    public void addDelegate(NavigationListener delegate) {
        if (delegate != null) {
            Log.v("NavigationService", "add delegate:" + delegate.getClass().getName());
        }
        // Null entries and duplicates are both stored here.
        if (delegates == null) {
            delegates = new ArrayList<NavigationListener>();
        }
        delegates.add(delegate);
    }

    public void setDestinationSpeechEnabled(boolean destinationSpeechEnabled) {
        this.destinationSpeechEnabled = destinationSpeechEnabled;
    }

    public void setSpeechEnabled(boolean speechEnabled) {
        this.speechEnabled = speechEnabled;
    }

    public void startTour(ArrayList<TrackPoint> tourArray) {
        // Stopping first unregisters the old callback and sensor listener, so a restarted tour
        // does not receive duplicate updates.
        stopTracking();
        resetTour(tourArray);
        startLocationAndSensors();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Preferences supply the sound switch for announce() and the stored tour data that is
        // cleared when a tour finishes.
        storage = new NavigationPreferences(this);
        delegates = new ArrayList<NavigationListener>();


        // setup speech
        OnInitListener listener = new OnInitListener() {
            // Speech becomes ready only on success with German available; isLanguageAvailable
            // returns a non-negative code when the language is supported. Otherwise a toast shows
            // the matching error resource, and info 0 means no toast.
            public void onInit(int status) {
                int info = StringRes.tts_init_failed;
                if (status == TextToSpeech.SUCCESS) {
                    info = StringRes.tts_language_unavailable;
                    if (tts.isLanguageAvailable(Locale.GERMAN) >= 0) {
                        tts.setLanguage(Locale.GERMAN);
                        ttsReady = true;
                        info = 0;
                    }
                }
                if (info > 0) {
                    Toast.makeText(NavigationService.this, info, Toast.LENGTH_SHORT).show();
                }
            }
        };
        tts = new TextToSpeech(this, listener);


    }

    @Override
    public void onDestroy() {
        // Stops location and sensor updates first, then releases the speech engine.
        stopTracking();
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is ignored here; START_REDELIVER_INTENT asks the system to restart the
        // service and redeliver the last intent if the process is killed.
        return Service.START_REDELIVER_INTENT;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Removing the app's task ends the service, which also runs onDestroy cleanup.
        stopSelf();
    }

    private final SensorEventListener sensorListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            // The values are cloned because the framework may reuse the event's array for later
            // events.
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
                mGravity = event.values.clone();
            else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD)
                mGeomagnetic = event.values.clone();
            if (mGravity != null && mGeomagnetic != null) {
                float R[] = new float[9];
                // getRotationMatrix returns false when the readings cannot give an orientation,
                // for example in free fall; that event is then ignored.
                if (SensorManager.getRotationMatrix(R, null, mGravity, mGeomagnetic)) {
                    float[] orientation = new float[3];
                    float[] newR = new float[9];
                    Display disp = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
                    int rotation = disp.getRotation();
                    // The matrix is remapped to the current screen rotation so that the azimuth is
                    // measured relative to the top of the display.
                    switch (rotation) {
                        case Surface.ROTATION_0: // Portrait mode
                            SensorManager.remapCoordinateSystem(R, SensorManager.AXIS_X, SensorManager.AXIS_Y, newR);
                            break;
                        case Surface.ROTATION_90: // Landscape mode
                            SensorManager.remapCoordinateSystem(R, SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X, newR);
                            break;
                        case Surface.ROTATION_180: // Reverse portrait
                            SensorManager.remapCoordinateSystem(R, SensorManager.AXIS_MINUS_X, SensorManager.AXIS_MINUS_Y, newR);
                            break;
                        case Surface.ROTATION_270: // Reverse landscape
                            SensorManager.remapCoordinateSystem(R, SensorManager.AXIS_MINUS_Y, SensorManager.AXIS_X, newR);
                            break;
                    }
                    SensorManager.getOrientation(newR, orientation);

                    // Converts radians in the range -π to π into degrees from 0 to 360, e.g. -90
                    // becomes 270.
                    float azimuthInDegree = (float) (orientation[0] * 180.0F / Math.PI);
                    if (azimuthInDegree < 0) {
                        azimuthInDegree += 360;
                    }
                    // Smoothing starts from 0 and uses the previous smoothed value, which damps
                    // jitter between sensor events.
                    smoothedBearing = BearingCalculator.INSTANCE.smoothBearing(smoothedBearing, azimuthInDegree);
                    bearing = smoothedBearing;

                    // Bearings are sent only after a location has been matched: track-relative
                    // while waiting for the route, waypoint-relative while navigating, and none in
                    // other states.
                    if (matchedLocation != null) {

                        if (state == NavigationState.WaitForRoute) {
                            // after heading changed, see if delegates are interested here
                            ArrayList<NavigationListener> copyDelegates = new ArrayList(delegates);
                            for (NavigationListener delegate : copyDelegates) {
                                if (delegate != null) {
                                    delegate.onBearingChanged(tour.bearingToTrackWithHeading(bearing));
                                }
                            }
                        } else if (state == NavigationState.RouteNavigation) {

                            ArrayList<NavigationListener> copyDelegates = new ArrayList(delegates);
                            for (NavigationListener delegate : copyDelegates) {
                                if (delegate != null) {
                                    delegate.onBearingChanged(tour.bearingToWaypointWithHeading(bearing));
                                }
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };


    /**
     * GPS location handling
     */

    final LocationUpdater.LocationListener locationListener = new LocationUpdater.LocationListener() {
        @Override
        public void onLocation(Location location) {
            Log.d("NavigationService", "onLocationChanged " + location);

            // Null fixes, such as a replay before any fix was accepted, are ignored; fixes with
            // accuracy worse than 100 are dropped before any state changes.
            if (location != null) {

                if (!(location.getAccuracy() > 100)) {

                    // Only accepted fixes are stored, so requestLocationUpdate replays the last
                    // usable position.
                    lastLocation = location;

                    // updating the "linear distance to destination" needs no track matching
                    if (destination != null && destination.getLat() != 0 && destination.getLon() != 0) {
                        // The straight-line distance to the last tour point is sent on every
                        // accepted fix, independent of track matching.
                        double linearDeltaDistance = destination.distanceTo(new TrackPoint(location.getLatitude(), location.getLongitude()));
                        for (NavigationListener delegate : new ArrayList<NavigationListener>(delegates)) {
                            if (delegate != null) {
                                delegate.onLinearDistanceToRouteEndChanged(linearDeltaDistance);
                            }
                        }
                    }

                    NavigationState oldState = state;
                    NavigationState newState = state;

                    // first try to match the current location to the internal track
                    tour.calculateOrientationForLocation(new TrackPoint(location.getLatitude(), location.getLongitude()));
                    boolean stateChanged = false;
                    // More than 50 from the track switches to WaitForRoute, and onRerouting is
                    // sent on every such fix, not only on the transition.
                    if (tour.distanceFromTrack() > 50) {
                        newState = NavigationState.WaitForRoute;
                        for (NavigationListener delegate : new ArrayList<NavigationListener>(delegates)) {
                            if (delegate != null) {
                                delegate.onRerouting();
                            }
                        }
                    } else {
                        // A remaining distance of 30 or less finishes the tour, e.g. 25 gives
                        // NavigationFinished and 31 gives RouteNavigation. A missing match still
                        // yields RouteNavigation, which the switch below turns into WaitForGPS.
                        matchedLocation = tour.matchedLocation();
                        if (matchedLocation != null) {
                            remainingDistance = tour.remainingDistanceOnTrack(matchedLocation);
                            if (remainingDistance <= 30) {
                                newState = NavigationState.NavigationFinished;
                            } else {
                                newState = NavigationState.RouteNavigation;
                            }
                        } else {
                            newState = NavigationState.RouteNavigation;
                        }
                    }
                    // Entering a new state restarts the announcement stages.
                    if (oldState != newState) {
                        stateChanged = true;
                        announcementStage = 0; // reset
                        state = newState;
                    }
                    if (stateChanged || forceUpdate) {
                        if (delegates != null) {
                            ArrayList<NavigationListener> copyDelegates = new ArrayList(delegates);
                            for (NavigationListener delegate : copyDelegates) {
                                delegate.onStateChanged(state);
                            }
                        }
                    }

                    switch (state) {
                        case WaitForRoute: {
                            // Clearing the command means that on return to the route the first
                            // command compares as changed, which resets the stage and notifies
                            // delegates.
                            nextCommand = null;
                            for (NavigationListener delegate : new ArrayList<NavigationListener>(delegates)) {
                                if (delegate != null) {
                                    delegate.onDistanceToTrackChanged(tour.distanceFromTrack());
                                    delegate.onBearingChanged(tour.bearingToTrackWithHeading(bearing)); // + heading
                                }
                            }
                            break;
                        }
                        case RouteNavigation:
                            if (tour.matchedLocation() == null) {
                                // Delegates are not sent onStateChanged for this drop to
                                // WaitForGPS in this call; the next accepted fix compares against
                                // WaitForGPS.
                                state = NavigationState.WaitForGPS;
                            } else {
                                NavigationCommand newNextCommand = tour.nextNavigationCommand();
                                boolean commandChanged = false;
                                // Commands are compared by identity, so the same object returned
                                // again counts as unchanged and keeps the current announcement
                                // stage.
                                if (newNextCommand != nextCommand) {
                                    commandChanged = true;
                                    nextCommand = newNextCommand;
                                    announcementStage = 0; // reset stage as well
                                }
                                if (commandChanged || forceUpdate) {
                                    if (delegates != null) {
                                        ArrayList<NavigationListener> copyDelegates = new ArrayList(delegates);
                                        for (NavigationListener delegate : copyDelegates) {
                                            if (delegate != null) {
                                                delegate.onNextCommandChanged(nextCommand);
                                            }
                                        }
                                    }
                                }

                                // announce() uses this distance against its 75 and 30 thresholds.
                                distanceToCommand = tour.distanceToCommand(nextCommand);

                                ArrayList<NavigationListener> copyDelegates = new ArrayList(delegates);
                                for (NavigationListener delegate : copyDelegates) {
                                    if (delegate != null) {
                                        if (matchedLocation != null) {
                                            delegate.onMatchedLocationChanged(matchedLocation);
                                        }
                                        delegate.onDistanceToRouteEndChanged(remainingDistance);
                                        delegate.onBearingChanged(tour.bearingToWaypointWithHeading(bearing));
                                        delegate.onDistanceToWaypointChanged(distanceToCommand);
                                    }
                                }
                            }
                            break;
                        case NavigationFinished:
                            // Stored tour data is cleared only if a tour id is stored, so later
                            // fixes in this state leave preferences untouched;
                            // onDestinationReached is still sent on every accepted fix while
                            // finished.
                            if (storage.getLastTourId() > 0) {
                                // reset storage
                                storage.setLastTourId(0);
                                storage.setStartStopIndex(-1);
                                storage.setDirectionInverted(false);
                            }
                            ArrayList<NavigationListener> copyDelegates = new ArrayList(delegates);
                            for (NavigationListener delegate : copyDelegates) {
                                if (delegate != null) {
                                    delegate.onDestinationReached(location);
                                }
                            }
                            break;
                        default:
                            break;
                    }

                    List<TrackPoint> tourLocationArray = tour.tourLocationArray;
                    int startStopCount = tourLocationArray.size();
                    // The first and last tour points are only re-sent on a forced update.
                    if (forceUpdate && (delegates != null && startStopCount > 0)) {
                        for (NavigationListener delegate : new ArrayList<NavigationListener>(delegates)) {
                            if (delegate != null) {
                                delegate.onStartStopFound(tourLocationArray.get(0), tourLocationArray.get(startStopCount - 1));
                            }
                        }
                    }
                    // make announcements
                    announce();
                    // The flag is cleared only after an accepted fix; if the replayed location is
                    // null or inaccurate, the forced update waits for the next usable fix.
                    forceUpdate = false;
                }
            }
        }
    };

    public void requestLocationUpdate() {

        // new Handler() binds to the calling thread's looper, so this must be called from a thread
        // that has one; the replay runs after the current message finishes.
        forceUpdate = true;
        (new Handler()).post(new Runnable() { // re-delivers the last location through this thread's looper
            @Override
            public void run() {
                locationListener.onLocation(lastLocation);
            }
        });

    }

    public void resetAnnouncement() {
        // Resetting to stage 0 and announcing at once repeats the current instruction, with the
        // prefix chosen by the present distance.
        announcementStage = 0;
        this.announce();
    }


}
