/*
 * Tracks a passenger's progress along a multi-leg public transport route and turns location fixes
 * and Bluetooth bus matches into step-by-step guidance events. setRoute copies the legs from
 * NavigationRepository, fixes the departure and destination stations and may prepend a walkway
 * leg. After that, onLocationChange, findStationMatch and onBusChanged update the arrived and left
 * flags on each leg and station. setRouteStatus is the shared step that marks everything before a
 * given station as passed and everything after it as pending. Results go out through
 * OnRouteStatusChangeListener for guidance steps and OnRouteInfoChangeListener for the remaining
 * legs. The status listener and location delegate must be set before setRoute, and the info
 * listener before any bus match.
 */
package de.belsanex.busguide.navigation;

import android.content.res.Resources;
import android.location.Location;
import android.text.TextUtils;

import androidx.core.util.Pair;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busguide.core.models.TransportType;
import de.belsanex.busguide.navigation.bluetooth.StationMatch;
import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.utils.ApacheUtils;
import de.belsanex.navigation.beans.MatchedLocation;
import de.belsanex.navigation.beans.NavigationCommand;
import de.belsanex.navigation.beans.TrackPoint;

import app.cache.ListUtils;
import app.navigation.listener.NavigationListener;
import app.navigation.model.NavigationState;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class RouteController implements NavigationListener {


    /**
     * Distance in meters, as returned by Location.distanceTo, that a reached stop must be left by
     * before it counts as left; being larger than APPROACH, the 40 m band between the two keeps a
     * fix hovering near one radius from toggling arrival and departure.
     */
    private final static int DISTANCE = 110;

    /**
     * Radius in meters within which a stop or the destination counts as reached.
     */
    private final static int APPROACH = 70;

    private final Resources resources;

    private final NavigationRepository navigationRepository;

    /**
     * First station of the first leg that is not a walkway, interchange or bike leg, or of the
     * only leg; set by initRoute. A stop equal to it triggers departure rather than transfer
     * messages.
     */
    private Station departure;

    /**
     * Last station of the whole route; a fix within APPROACH of it ends processing of that fix.
     */
    private Station destination;

    /**
     * Working copy of the route's legs, null until setRoute; the status methods iterate it and so
     * expect setRoute to have run.
     */
    private List<PartialRoute> partialRoutes;

    /**
     * Last bus reported by a Bluetooth match or onBusChanged; findStationMatch compares against it
     * to announce a bus only when it differs.
     */
    private Bus bus;

    /**
     * When true, status-listener onBusArrived calls are suppressed, while the info listener still
     * hears about the bus.
     */
    private boolean fromBusRadar;

    /**
     * Leg the passenger is believed to be on; setRouteStatus resets it to null and then to the leg
     * holding the matched station, and findStationMatch may set it by line short name.
     */
    private PartialRoute currentRoute;

    private OnRouteStatusChangeListener onRouteStatusChangeListener;

    private OnRouteInfoChangeListener onRouteInfoChangeListener;

    private LocationControllerDelegate locationControllerDelegate;

    /**
     * Lets the controller ask the location layer to wait for a GPS fix once a route has legs.
     */
    public interface LocationControllerDelegate {

        void onWaitForGps();

        void onShutdownGPS();
    }

    /**
     * Receives the remaining legs and bus presence; onRouteInfoChanged gets null when the
     * destination is reached.
     */
    public interface OnRouteInfoChangeListener {

        void onRouteInfoChanged(final List<PartialRoute> partialRoutes);

        void onBusArrived(final Bus bus, final boolean isCurrentBus);

        void onBusLeaved();

        void onDestination();
    }

    /**
     * Receives one event per guidance step, such as departure, transfer, intermediate stop,
     * leaving a stop and arrival.
     */
    public interface OnRouteStatusChangeListener {

        void walkToFirstStation(final Station departure);

        void onDeparture(final Station departure, final Station destination, final TransportType transport,
                         final String name, final String direction, final String directionId);

        void onDepartureLeft(final Station station);

        void onIntermediateStation(final Station station);

        void onTransferStation(final Station currentStation,
                               final Station nextStation,
                               final TransportType transport,
                               final String name,
                               final String direction,
                               final String directionId);

        void onTransferStationWithoutChange(final Station currentStation,
                                            final Station nextStation,
                                            final TransportType transport,
                                            final String name,
                                            final String direction,
                                            final String directionId);

        void onWalkwayStarted(final PartialRoute partialRoute);

        void onWalkwayTransferStation(final Station currentStation, final Station nextStation);

        void onWalkwayDestination();

        void onDestination(final Station destination);

        void onLeftIntermediateStation(final Station station, final boolean isLastStation);

        void onDestinationIsNextStop(final String destinationName, final Bus bus);

        void onBusArrived(final Bus bus);

        void onBusDirectionChanged();

        void findCurrentBus(final Bus bus);
    }

    public RouteController(final Resources resources, final NavigationRepository navigationRepository) {
        this.resources = resources;
        this.navigationRepository = navigationRepository;
    }

    public void setLocationControllerDelegate(final LocationControllerDelegate locationControllerDelegate) {
        this.locationControllerDelegate = locationControllerDelegate;
    }

    /**
     * Pushes the current legs straight away so a late subscriber is up to date; before setRoute
     * this passes null.
     */
    public void setOnRouteInfoChangeListener(final OnRouteInfoChangeListener onRouteInfoChangeListener) {
        this.onRouteInfoChangeListener = onRouteInfoChangeListener;
        onRouteInfoChangeListener.onRouteInfoChanged(partialRoutes);
    }

    public void setOnRouteStatusChangeListener(final OnRouteStatusChangeListener onRouteStatusChangeListener) {
        this.onRouteStatusChangeListener = onRouteStatusChangeListener;
    }

    /**
     * Empties the leg list in place, so hasRoute turns false; departure, destination, bus and
     * currentRoute keep their values.
     */
    public void clear() {
        if (partialRoutes != null) {
            partialRoutes.clear();
        }
    }

    /**
     * True only while the repository still holds a route and the controller has at least one leg.
     */
    public boolean hasRoute() {
        boolean result = false;
        if (navigationRepository.getRoute() == null) {
            result = false;
        } else {
            result = ListUtils.isNotEmpty(partialRoutes);
        }
        return result;
    }

    public Station getDeparture() {
        return departure;
    }

    public Station getDestination() {
        return destination;
    }

    /**
     * Builds the legs, then tells the status listener to guide the user to departure; that
     * listener is called without a null check, so it must already be set.
     */
    public void setRoute(final boolean addStartWalkway, final boolean fromBusRadar) {
        this.fromBusRadar = fromBusRadar;
        partialRoutes = initRoute(addStartWalkway);
        onRouteStatusChangeListener.walkToFirstStation(departure);
        Timber.d("init partial routes %s", partialRoutes);
    }

    /**
     * Moves progress to the first station of the given leg, marking earlier legs passed and later
     * ones pending; a leg not in the list is ignored.
     */
    public void continuePartialRoute(final PartialRoute partialRoute) {
        final int index = partialRoutes.indexOf(partialRoute);
        if (index < 0) {
            return;
        }
        final PartialRoute previousRoute = partialRoutes.get(index);
        final Station firstStation = previousRoute.getFirstStation();

        setRouteStatus(firstStation);
        onRouteInfoChanged();
    }

    /**
     * result carries the matched station and whether the user is at a stop; element carries the
     * line match and the detected bus. Off a stop, the leg is found by comparing its short name
     * with the match's EFA short name, and if none matches currentRoute keeps its earlier value.
     * At a stop, progress jumps to the matched station; setRouteStatus returning true means the
     * leg was just entered, which is announced as bus arrival instead of an intermediate stop.
     */
    public void findStationMatch(final Pair<Station, Boolean> result, final Pair<StationMatch, Bus> element) {
        final Station exactMatch = result.first;
        final boolean isOnBusStop = result.second;
        final Bus matchedBus = element.second;

        if (!isOnBusStop) {
            final StationMatch stationMatchResult = element.first;

            for (final PartialRoute partialRoute : partialRoutes) {
                if (partialRoute.getShortName() != null && partialRoute.getShortName().equals(stationMatchResult.getEfaShortName())) {
                    currentRoute = partialRoute;
                    break;
                }
            }

            if (currentRoute != null) {
                // Announce only a bus that differs from the one seen last, so repeated matches of
                // the same bus stay silent.
                if (!fromBusRadar && !matchedBus.equals(bus)) {
                    onRouteStatusChangeListener.onBusArrived(matchedBus);
                }
                onRouteStatusChangeListener.findCurrentBus(matchedBus);
                onRouteInfoChangeListener.onBusArrived(matchedBus, true);
            }
            // Stored after the comparison above so the next match is checked against this bus.
            this.bus = matchedBus;
            return;
        }

        this.bus = matchedBus;
        // set the bluetooth match
        boolean isCurrentBus = setRouteStatus(exactMatch);
        // The destination check comes first, so a match at the destination never produces an
        // intermediate-station message.
        if (exactMatch.equals(destination)) {
            onRouteStatusChangeListener.onDestinationIsNextStop(destination.getFullName(), matchedBus);
        } else if (!isCurrentBus) {
            onRouteStatusChangeListener.onIntermediateStation(exactMatch);
        }
        if (isCurrentBus && !fromBusRadar) {
            onRouteStatusChangeListener.onBusArrived(matchedBus);
        }

        onRouteStatusChangeListener.findCurrentBus(matchedBus);
        onRouteInfoChangeListener.onBusArrived(matchedBus, true);
    }

    /**
     * Decides whether the detected bus serves the current transit leg by comparing trimmed line
     * names, then reports it; walkway, interchange and bike legs never count as the current bus. A
     * null bus is ignored.
     */
    public void onBusChanged(final Bus bus, final boolean fromBusRadar) {
        if (bus == null) {
            Timber.d("onBusChanged: bus is null.");
            return;
        }
        this.bus = bus;
        boolean isCurrentBus = false;
        if (currentRoute != null && !currentRoute.isWalkwayOrInterchange() && !currentRoute.isBike() && currentRoute.getShortName() != null && bus.getShortLineNumber() != null) {
            final String shortName = currentRoute.getShortName().trim();
            final String lineName = bus.getShortLineNumber().trim();
            // Substring test in both directions, e.g. leg short name "N12" and bus line "12" match
            // because "N12" contains "12"; empty names are excluded first because any string
            // contains the empty string.
            isCurrentBus = shortName.length() > 0 && lineName.length() > 0 && (shortName.contains(lineName) || lineName.contains(shortName));
            Timber.d("currentRoute, getShortName %s, getLineName %s, getShortLineNumber %s, isCurrentBus %s",
                    currentRoute.getShortName(), currentRoute.getLineName(), bus.getShortLineNumber(), isCurrentBus);
        }

        if (isCurrentBus && !fromBusRadar) {
            onRouteStatusChangeListener.onBusArrived(bus);
        }
        onRouteInfoChangeListener.onBusArrived(bus, isCurrentBus);
        onRouteInfoChanged();
    }

    /**
     * Returns, in order, the legs that still have at least one station not yet arrived at; a leg
     * with no stations is dropped, and a null leg list gives an empty result.
     */
    public List<PartialRoute> getCurrentRouteInfo() {
        List<PartialRoute> remaining = new ArrayList<>();
        if (partialRoutes != null) {
            for (final PartialRoute partialRoute : partialRoutes) {
                final List<Station> stations = partialRoute.getStations();
                boolean isRemaining = false;
                for (final Station station : stations) {
                    if (!station.isArrived()) {
                        isRemaining = true;
                        break;
                    }
                }
                if (isRemaining) {
                    remaining.add(partialRoute);
                }
            }
        }
        return remaining;
    }

    /**
     * Each fix first checks the destination, which ends processing, then stores the walking
     * distance to the end of a leading walkway or on-demand leg, then runs arrival and leave
     * detection on every leg with its predecessor, and finally publishes the remaining legs.
     */
    public void onLocationChange(final Location location) {
        Timber.d("onLocationChange %s", location);
        if (ListUtils.isEmpty(partialRoutes)) {
            Timber.w("partialRoutes is empty!!!");
            return;
        }
        if (checkOnDestination(location)) {
            Timber.d("On destination....");
            return;
        }

        final PartialRoute firstRoute = partialRoutes.get(0);
        if (firstRoute.isWalkwayOrInterchange() || firstRoute.isBusOnDemand()) {
            final Station station = firstRoute.getLastStation();
            final float distance = station.getLocation().distanceTo(location);
            firstRoute.setDistance(distance);
        }

        int index = 0;
        // Legs are processed in order with the previous leg passed as the second argument; the
        // first leg gets null.
        for (final int size = partialRoutes.size(); index < size; index++) {
            final PartialRoute partialRoute = partialRoutes.get(index);
            PartialRoute previousRoute = null;
            if (index > 0) {
                previousRoute = partialRoutes.get(index - 1);
            }
            handleLocationChanged(partialRoute, previousRoute, location);
        }
        onRouteInfoChanged();
    }

    private void onRouteInfoChanged() {
        if (onRouteInfoChangeListener != null) {
            onRouteInfoChangeListener.onRouteInfoChanged(getCurrentRouteInfo());
        }
    }

    /**
     * The inner break only exits the stop loop, so when a station belongs to several legs, such as
     * a transfer stop that ends one leg and starts the next, the last such leg becomes
     * currentRoute. Legs before it are marked arrived and left, legs after it are reset, and
     * within it stops before the station are marked passed and stops after it reset, while the
     * station itself keeps its flags. Returns true only when the chosen leg was not arrived before
     * this call, and false when no leg holds the station.
     */
    private boolean setRouteStatus(final Station station) {
        currentRoute = null;

        for (final PartialRoute partialRoute : partialRoutes) {
            for (final Station stops : partialRoute.getStations()) {
                if (stops.equals(station)) {
                    currentRoute = partialRoute;
                    break;
                }
            }
        }

        if (currentRoute == null) {
            return false;
        }

        final int currentRoutePosition = this.partialRoutes.indexOf(currentRoute);
        final int currentStopPosition = this.currentRoute.getStations().indexOf(station);

        boolean statusChanged = false;

        for (int i = 0, l = partialRoutes.size(); i < l; i++) {
            final PartialRoute partialRoute = partialRoutes.get(i);
            if (i < currentRoutePosition) {
                setPartialRoutesArrived(partialRoute, true);
            } else if (i > currentRoutePosition) {
                setPartialRoutesArrived(partialRoute, false);
            } else {
                final List<Station> stops = partialRoute.getStations();
                boolean wasNotArrived = !this.currentRoute.isArrived();
                statusChanged = wasNotArrived;

                partialRoute.setArrived(true);
                // Highest index among stops already arrived, read before each stop's flags are
                // rewritten. Example: stops A, B, C, D with D arrived earlier and a new match at B
                // give indexMax 3, greater than 1, so the bus is taken to have turned and B is set
                // pending again.
                int indexMax = 0;
                for (int k = 0, stopsSize = stops.size(); k < stopsSize; k++) {
                    final Station stop = stops.get(k);
                    if (stop.isArrived()) {
                        indexMax = k;
                    }
                    if (k < currentStopPosition) {
                        this.setStationArrived(stop, true);
                    } else if (k > currentStopPosition) {
                        this.setStationArrived(stop, false);
                    }
                }

                if (indexMax > currentStopPosition) {
                    Timber.d("Found route direction changed!");
                    // Bus has changed direction!!
                    final Station currentStop = stops.get(currentStopPosition);
                    onRouteStatusChangeListener.onBusDirectionChanged();
                    setStationArrived(currentStop, false);
                }
                break;
            }
        }
        return statusChanged;
    }

    /**
     * Arrived and left are always set together here, so a stop marked arrived this way is skipped
     * by the leave check in handleLocationChanged.
     */
    private void setStationArrived(Station station, boolean arrived) {
        station.setArrived(arrived);
        station.setLeft(arrived);
    }

    /**
     * Sends null route info before onDestination so the info listener shows no remaining legs.
     */
    private void onDestination(final Station destination) {
        onRouteStatusChangeListener.onDestination(destination);
        if(onRouteInfoChangeListener != null) {
            onRouteInfoChangeListener.onRouteInfoChanged(null);
            onRouteInfoChangeListener.onDestination();
        }
    }

    private void setPartialRoutesArrived(PartialRoute current, boolean arrived) {
        final List<Station> stops = current.getStations();
        current.setArrived(arrived);
        for (final Station stop : stops) {
            setStationArrived(stop, arrived);
        }
    }

    /**
     * The station before the nearest one is checked first, so leaving it is handled before arrival
     * at the nearest stop within the same fix.
     */
    private void handleLocationChanged(final PartialRoute current, final PartialRoute next,
                                       final Location location) {
        final Station stop = getNearestStation(current, location);

        final Station previous = current.previousStation(stop);

        final float distance = stop.getLocation().distanceTo(location);

        if (previous != null) {
            this.handleLocationChanged(current, next, previous, location);
        }
        this.handleLocationChanged(current, next, stop, location);
    }

    /**
     * Returns true, after reporting the destination, when the fix is within APPROACH meters of it;
     * a route without a destination never matches.
     */
    private boolean checkOnDestination(final Location location) {
        if (destination == null) {
            return false;
        }
        final float distance = destination.getLocation().distanceTo(location);
        if (distance <= APPROACH) {
            onDestination(destination);
            return true;
        }
        return false;
    }

    /**
     * Arrival: within APPROACH of a stop not yet arrived, the event depends on the stop's role in
     * the leg, namely departure, transfer, intermediate stop or destination, and a completed
     * arrival returns before the leave check. Leaving: a stop that is arrived but not left and at
     * least DISTANCE away may yield a leave event; stops whose role gives no leave event keep left
     * false and are tested again on later fixes.
     */
    private void handleLocationChanged(final PartialRoute current, final PartialRoute next,
                                       final Station stop, final Location location) {

        final float distance = stop.getLocation().distanceTo(location);
        final Station currentFirstStop = current.getFirstStation();
        final Station currentLastStop = current.getLastStation();

        if (distance <= APPROACH) {
            // Walkway and interchange legs do not move progress here; they move it only when their
            // first stop is entered, further below.
            if (!current.isWalkwayOrInterchange()) {
                setRouteStatus(stop);
            }

            if (!stop.isArrived()) {
                Timber.d("Set partialRoute Arrived %s", current);
                current.setArrived(true);

                boolean arrived = true;

                if (stop.equals(currentFirstStop)) {

                    if (stop.equals(departure)) {
                        // Departure stops
                        if (!current.isWalkwayOrInterchange() && !current.isBike()) {
                            Timber.i("onDeparture: firstStation %s, lastStation %s, type %s, shortName %s, lineDirection %s, destinationId %s", currentFirstStop, currentLastStop, current.getType(), current.getShortName(), current.getLineDirection(), current.getDestinationID());
                            onRouteStatusChangeListener.onDeparture(currentFirstStop, currentLastStop, current.getType(), current.getShortName(), current.getLineDirection(), current.getDestinationID());
                        } else {
                            Timber.i("onWalkwayDestination");
                            onRouteStatusChangeListener.onWalkwayDestination();
                        }
                    } else {
                        // Transfer stops
                        if (current.isWalkwayOrInterchange()) {
                            if (currentFirstStop.equals(departure)) {
                                Timber.i("onWalkwayTransferStation: firstStation %s, lastStation %s", currentFirstStop, currentLastStop);
                                onRouteStatusChangeListener.onWalkwayTransferStation(currentFirstStop, currentLastStop);
                            }
                            Timber.i("onWalkwayStarted");
                            onRouteStatusChangeListener.onWalkwayStarted(current);
                            // The walkway's first stop is set arrived and progress updated before
                            // returning, so the leave check is skipped for this fix.
                            stop.setArrived(true);
                            setRouteStatus(stop);
                            return;
                        } else {
                            // Dereferences next, which holds the preceding leg. A non-walk first
                            // leg has no preceding leg and gets the plain transfer message. A message
                            // on that leg selects the "stay seated" variant.
                            if (next == null || TextUtils.isEmpty(next.getMessage())) {
                                Timber.i("onTransferStation: firstStation %s, lastStation %s, type %s, shortName %s, lineDirection %s, destinationId %s", currentFirstStop, currentLastStop, current.getType(), current.getShortName(), current.getLineDirection(), current.getDestinationID());
                                onRouteStatusChangeListener.onTransferStation(currentFirstStop, currentLastStop, current.getType(), current.getShortName(), current.getLineDirection(), current.getDestinationID());

                            } else {
                                Timber.i("onTransferStation: firstStation %s, lastStation %s, type %s, shortName %s, lineDirection %s, destinationId %s, without line change", currentFirstStop, currentLastStop, current.getType(), current.getShortName(), current.getLineDirection(), current.getDestinationID());
                                onRouteStatusChangeListener.onTransferStationWithoutChange(currentFirstStop, currentLastStop, current.getType(), current.getShortName(), current.getLineDirection(), current.getDestinationID());
                            }
                        }
                    }
                } else if (stop.equals(currentLastStop)) {

                    if (stop.equals(destination)) {
                        Timber.i("onDestination: %s", stop);
                        onDestination(destination);
                    } else {
                        // A last stop other than the destination gets no event and stays not
                        // arrived, so the method falls through to the leave check, which then does
                        // nothing for it.
                        arrived = false;
                    }

                } else {
                    Timber.i("onIntermediateStation: %s", stop);
                    onRouteStatusChangeListener.onIntermediateStation(stop);
                }
                stop.setArrived(arrived);
                if(arrived) {
                    return;
                }
            }
        }

        // The leave check needs the stop to have been reached on an earlier fix; the distance is
        // the one computed at the top.
        if (stop.isArrived() && !stop.isLeft()) {
            if (distance >= DISTANCE) {
                Timber.d("setLeft %s", stop);

                current.setArrived(true);
                boolean left = true;
                if (stop.equals(departure)) {
                    Timber.i("onDepartureLeft: %s", stop);
                    onRouteStatusChangeListener.onDepartureLeft(stop);
                } else if (stop.equals(currentFirstStop)) {
                    Timber.i("onDepartureLeft: %s", stop);
                    onRouteStatusChangeListener.onDepartureLeft(stop);
                } else if (stop.equals(currentLastStop)) {
                    Timber.i("onLeftLastStation: %s", currentLastStop);
                    left = false;
                } else if (stop.equals(destination)) {
                    Timber.i("onLeftDestination: %s", destination);
                    left = false;
                } else if (current.isWalkwayOrInterchange()) {
                    Timber.w("Arrival Status not found: %s", stop);
                    left = false;
                } else {

                    final Station nextStation = current.nextStation(stop);
                    if (nextStation != null) {

                        // isLastStation tells the listener that the coming stop ends this leg; a
                        // leg with a message only logs, without a listener call.
                        final boolean isLastStation = nextStation.equals(currentLastStop);
                        if (TextUtils.isEmpty(current.getMessage())) {
                            Timber.i("onLeftIntermediateStation: nextStation %s, isLastStation %b", nextStation, isLastStation);
                            onRouteStatusChangeListener.onLeftIntermediateStation(nextStation, isLastStation);
                        } else {
                            Timber.i("onLeftIntermediateStation: nextStation %s, isLastStation true, line change true", nextStation);
                        }
                    } else {
                        left = false;
                    }
                }
                // left stays false for last stops, the destination, walkway stops and stops with
                // no next station, so these are re-examined on each later fix while they stay
                // arrived.
                stop.setLeft(left);
            }
        }
    }

    private boolean handleNextStopChanged(final PartialRoute partialRoute,
                                          final Station currentStation,
                                          final Station nextStation) {
        if (partialRoute.isWalkwayOrInterchange()) {
            Timber.d("handleNextStopChanged walkway %s", partialRoute);
            if (partialRoute.getLastStation().equals(nextStation)) {
                setPartialRoutesArrived(partialRoute, true);
            }
            return false;
        }

        final Station firstStation = partialRoute.getFirstStation();
        final Station finalStation = partialRoute.getLastStation();
        if (firstStation != null && finalStation != null) {
            Timber.i("onDeparture: firstStation %s, lastStation %s, type %s, shortName %s, lineDirection %s, destinationId %s", firstStation, finalStation, partialRoute.getType(), partialRoute.getShortName(), partialRoute.getLineDirection(), partialRoute.getDestinationID());
            onRouteStatusChangeListener.onDeparture(firstStation, finalStation, partialRoute.getType(), partialRoute.getShortName(), partialRoute.getLineDirection(), partialRoute.getDestinationID());
        }

        final List<Station> stops = partialRoute.getStations();
        Timber.d("handleNextStopChanged partialRoute %s: currentStation %s, nextStation %s, lastStation %s", partialRoute, currentStation, nextStation, finalStation);

        for (final Station stop : stops) {
            if (stop.equals(currentStation) && !stop.isArrived()) {
                final boolean isLastStation = nextStation.equals(finalStation);
                Timber.i("onLeftIntermediateStation: nextStation %s, isLastStation %b", nextStation, isLastStation);
                onRouteStatusChangeListener.onLeftIntermediateStation(nextStation, isLastStation);
                if (isLastStation) {
                    onRouteStatusChangeListener.onDestinationIsNextStop(finalStation.getFullName(), bus);
                    locationControllerDelegate.onWaitForGps();
                }
                stop.setArrived(true);
                return true;
            }
        }
        return false;
    }

    /**
     * Linear scan for the station closest to the fix; on equal distances the earlier station is
     * kept, and a leg with no stations gives null.
     */
    private Station getNearestStation(final PartialRoute partialRoute,
                                      final Location location) {
        float minimal = Float.MAX_VALUE;
        Station nearest = null;
        for (final Station stop : partialRoute.getStations()) {
            final float distance = stop.getLocation().distanceTo(location);
            if (distance < minimal) {
                minimal = distance;
                nearest = stop;
            }
        }
        return nearest;
    }

    /**
     * Copies the repository route's legs and picks departure and destination. When the first leg
     * is a walkway, interchange or bike leg and more legs follow, departure is the first station
     * of the second leg; e.g. walk, bus, tram gives index 1. With the flag set and a transit first
     * leg, a walkway from a generated start station to a copy of departure is prepended and
     * written back to the route. GPS is requested whenever any leg exists.
     */
    private List<PartialRoute> initRoute(final boolean useEmulator) {
        final Route route = navigationRepository.getRoute();
        if (route == null) {
            final List<PartialRoute> result = new ArrayList<>(0);
            return result;
        }
        final List<PartialRoute> list = new ArrayList<>(route.getPartialRoutes());
        final int size = list.size();
        if (size == 0) {
            return list;
        }
        final PartialRoute first = list.get(0);
        final boolean startWalkway = first.isWalkwayOrInterchange() || first.isBike();
        // Example: a single walkway leg gives index 0, so departure is that leg's own first
        // station.
        int index = size == 1 ? 0 : (startWalkway ? 1 : 0);
        departure = list.size() == 1 && index == 1 ? route.getFirstStation() : list.get(index).getFirstStation();
        destination = route.getLastStation();

        if (useEmulator) {
            if (!startWalkway) {
                if (ListUtils.isNotEmpty(list)) {
                    if (!list.get(0).isWalkwayOrInterchange()) {
                        final List<Station> stationList = new ArrayList<>(2);
                        stationList.add(Station.Companion.createWalkwayStartStation(resources));
                        stationList.add(ApacheUtils.clone(departure));
                        list.add(0, PartialRoute.Companion.walkway(stationList));
                        route.setPartialRoutes(list);
                    }
                }
            }
        }

        Timber.i("Start route from %s to %s", departure, destination);
        if (ListUtils.isNotEmpty(list)) {
            locationControllerDelegate.onWaitForGps();
        }
        return list;
    }

    private PartialRoute getCurrentRoute(final String stopName) {
        for (final PartialRoute route : partialRoutes) {
            if (route.isWalkwayOrInterchange()) {
                continue;
            }
            final List<Station> stops = route.getStations();
            for (int i = 0, size = stops.size(); i < size; ++i) {
                final Station stop = stops.get(i);
                if (isStation(stop, stopName)) {
                    return route;
                }
            }
        }
        return null;
    }

    private boolean isStation(final Station stop, final String stopName) {
        if (stop == null) {
            return false;
        }
        final String stopstationName = stop.getName();
        final boolean result = stopName != null && stopstationName != null &&
                (stopName.equals(stopstationName) ||
                        stopName.contains(stopstationName) ||
                        stopstationName.contains(stopName));
        return result;
    }

    /**
     * The NavigationListener callbacks from here through onRerouting have empty bodies;
     * onDestinationReached is the only one that acts.
     */
    @Override
    public void onMatchedLocationChanged(final MatchedLocation matchedLocation) {

    }

    @Override
    public void onNextCommandChanged(final NavigationCommand nextCommand) {

    }

    @Override
    public void onBearingChanged(final double nextBearing) {

    }

    @Override
    public void onDistanceToRouteEndChanged(final double nextDistanceToRouteEnd) {

    }

    @Override
    public void onLinearDistanceToRouteEndChanged(double nextLinearDistanceToRouteEnd) {

    }

    @Override
    public void onDistanceToTrackChanged(double nextDistanceToTrack) {

    }

    @Override
    public void onDistanceToWaypointChanged(final double nextDistanceToWaypoint) {

    }

    @Override
    public void onStateChanged(final NavigationState nextState) {

    }

    @Override
    public void onStartStopFound(final TrackPoint startPoint, final TrackPoint endPoint) {

    }

    @Override
    public void onRerouting() {

    }

    /**
     * Reports the walk as done, then treats the position as a normal fix so destination and stop
     * checks still run.
     */
    @Override
    public void onDestinationReached(final Location location) {
        onRouteStatusChangeListener.onWalkwayDestination();
        onLocationChange(location);
    }
}
