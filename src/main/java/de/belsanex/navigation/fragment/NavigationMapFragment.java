/*
 * Draws a track on a map as two stacked polylines with an end marker, and moves the camera to
 * follow device location fixes. The map object arrives asynchronously through getMapAsync
 * callbacks; until one has run, map is null and the camera helpers, showTrack and the marker
 * helper return without acting. onLocation zooms to the first fix and later recentres only while
 * the centre-on-map preference is set. A wrapping FrameLayout watches touches: a move or release
 * more than 200 ms after touch-down clears that preference and notifies an outer listener, so
 * panning by hand stops the camera following. setBearing rotates the camera around the last fix
 * only while following is on.
 */
package de.belsanex.navigation.fragment;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;

import de.belsanex.busguide.R;
import app.navigation.map.MarkerFactory;
import app.navigation.map.NavigationPreferences;

import de.belsanex.navigation.beans.TrackPoint;
import de.belsanex.navigation.service.LocationUpdater;

import permissions.dispatcher.PermissionUtils;

import java.util.ArrayList;

public class NavigationMapFragment extends SupportMapFragment
                                   implements LocationUpdater.LocationListener {

    /**
     * Created in onCreate; its updates are stopped in onStop.
     */
    private LocationUpdater locationService;
    private String tileUrl;
    /**
     * Holds the centre-on-map flag that onLocation, setBearing and the touch handler all read, and
     * that the touch handler clears.
     */
    private NavigationPreferences cameraFollower;
    private NavigationMapFragment.TouchListener touchListener;
    /**
     * Null until a getMapAsync callback assigns it.
     */
    private GoogleMap map;
    /**
     * Last fix passed to onLocation; while it is null, the next fix zooms in instead of just
     * recentring.
     */
    private Location currentLocation;
    /**
     * Kept across calls, so showTrack reuses the colour last chosen by showTrackWithColor, or
     * primaryColor if none was chosen yet.
     */
    private Integer polylineColor;

    /**
     * Expects map to be set already, since the polyline calls below do not check it. A null list
     * draws nothing but still enables the my-location layer; an empty list returns before that
     * step.
     */
    private void drawTrack(final ArrayList<TrackPoint> trackPoints, boolean adjustBounds) {
        if (trackPoints != null) {
            int trackSize = trackPoints.size();

            if(trackSize == 0) {
                return;
            }

            PolylineOptions polylineOptions = new PolylineOptions();
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            for (int nTrackPoint = 0; nTrackPoint < trackSize; nTrackPoint++) {
                TrackPoint trackPoint = trackPoints.get(nTrackPoint);
                LatLng latLng = new LatLng(trackPoint.getLat(), trackPoint.getLon());

                polylineOptions.add(latLng);
                boundsBuilder.include(latLng);
                // Only the last point gets a marker, so a one-point track gets its marker on that
                // single point.
                if (nTrackPoint == trackSize - 1) {
                    addEndMarker(latLng);
                }
            }
            polylineOptions.color(Color.WHITE);
            polylineOptions.width(getResources().getDimension(R.dimen.markerWidth));
            map.addPolyline(polylineOptions).setZIndex(2);

            if(polylineColor == null) {
                polylineColor = ContextCompat.getColor(requireContext(), R.color.primaryColor);
            }

            // The same options object is reused, so the coloured line has exactly the points of
            // the white one and differs only in colour and width.
            polylineOptions.color(polylineColor);
            polylineOptions.width(getResources().getDimension(R.dimen.markerHeight));
            map.addPolyline(polylineOptions).setZIndex(2);

            if (adjustBounds) {
                LatLngBounds bounds = boundsBuilder.build();
                try {
                    int width = getResources().getDisplayMetrics().widthPixels;
                    int height = getResources().getDisplayMetrics().heightPixels;
                    // Padding is 12% of screen width, truncated: on a 1080 px wide screen, 1080 *
                    // 0.12 = 129.6 gives 129 px on each side.
                    map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, (int) (width * 0.12)));
                } catch (IllegalStateException e) {
                    Log.e("NavigationMapFragment", "addPolyline", e);
                    try {
                        // Fallback variant uses the map view's own size with no padding; if it
                        // also throws, the camera stays where it was and only a log entry remains.
                        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
                    } catch (IllegalStateException e2) {
                        Log.e("NavigationMapFragment", "addPolyline", e2);
                    }
                }
            }
        }
        setMyLocationEnabled();
    }

    private void addEndMarker(LatLng latLng) {
        if(map == null) {
            return;
        }
        map.addMarker(MarkerFactory.createMarkerOptions(requireContext(), latLng.latitude, latLng.longitude));
    }

    /**
     * The permission is checked at run time just below, and the layer is only ever switched on
     * here, never off.
     */
    @SuppressLint("MissingPermission")
    private void setMyLocationEnabled() {
        if(map == null) {
            return;
        }
        if(PermissionUtils.hasSelfPermissions(getContext(), ACCESS_FINE_LOCATION)) {
            map.setMyLocationEnabled(true);
        }
    }

    private void moveCamera(LatLng latLng) {
        if(map == null) {
            return;
        }
        map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
    }

    /**
     * Keeps the current zoom. When the bearing already matches, a plain recentre is used so the
     * existing tilt is kept; the full CameraPosition path leaves tilt at the builder default.
     */
    private void moveCameraWithBearing(LatLng latLng, float bearing) {
        if(map == null) {
            return;
        }
        float zoom = map.getCameraPosition().zoom;
        if(map.getCameraPosition().bearing != bearing) {
            CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(zoom).bearing(bearing).build();
            map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        } else {
            map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        }
    }

    private void moveCameraToZoom(LatLng latLng, int zoom) {
        if(map == null) {
            return;
        }
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    /**
     * The overlay is added again on every call because map.clear in showTrack and
     * showTrackWithColor removes tile overlays too. With a tile URL the secondary style applies,
     * otherwise the primary one.
     */
    private void applyMapStyle(Context context, GoogleMap map) {
        if (context == null || map == null) {
            return;
        }

        boolean hasTileUrl = !TextUtils.isEmpty(tileUrl);
        if(hasTileUrl) {
            map.addTileOverlay(new TileOverlayOptions().tileProvider(new TemplateTileProvider(tileUrl)));
        }

        try {
            boolean success = map.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(context,
                            hasTileUrl ? R.raw.secondary_map_style : R.raw.primary_map_style));

            if (!success) {
                Log.e("NAVIGATION", "Style parsing failed.");
            }
        } catch (Throwable e) {
            Log.e("NAVIGATION", "Can't find style. Error: ", e);
        }
    }

    public void setTouchListener(NavigationMapFragment.TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void showTrack(final ArrayList<TrackPoint> trackPoints) {
        if (map == null) {
            return;
        }
        // Removes earlier polylines, markers and overlays before redrawing; the camera is left
        // unchanged because drawTrack gets false.
        map.clear();

        applyMapStyle(getContext(), map);

        drawTrack(trackPoints, false);
    }

    public void setTileUrl(String tileUrl) {
        this.tileUrl = tileUrl;
    }

    @Override
    public void onLocation(Location location) {
        // Logs the previous fix, not the new one, because currentLocation is only updated at the
        // end.
        Log.i("NavigationMapFragment", "onLocationChanged currentLocation " + currentLocation);
        if (currentLocation == null) {
            // First fix: zoom level 17 is applied regardless of the follow flag.
            moveCameraToZoom(new LatLng(location.getLatitude(), location.getLongitude()), 17);
        } else {
            if (cameraFollower.isCenterOnMap()) {
                moveCamera(new LatLng(location.getLatitude(), location.getLongitude()));
            }
        }
        currentLocation = location;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationService = new LocationUpdater(getContext());
        cameraFollower = new NavigationPreferences(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The inner listener acts only while following is on, so the outer listener hears once per
        // switch from following to free panning, not on every drag event.
        TouchInterceptLayout touchInterceptLayout = new TouchInterceptLayout(getActivity(), new TouchListener() {
            @Override
            public void onMapTouched() {
                if(cameraFollower.isCenterOnMap()) {
                    cameraFollower.setCenterOnMap(false);
                    if(touchListener != null) {
                        touchListener.onMapTouched();
                    }
                }
            }
        });
        // The map view sits inside the intercepting layout, so every touch passes through
        // dispatchTouchEvent before the map sees it.
        touchInterceptLayout.addView(view);
        return touchInterceptLayout;
    }

    interface TouchListener {

        void onMapTouched();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onCreate's construction; updates stop whenever the fragment leaves the
        // foreground.
        locationService.stopUpdates();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map = googleMap;

                applyMapStyle(getContext(), map);

                setMyLocationEnabled();

                UiSettings uiSettings = map.getUiSettings();
                // The my-location dot stays enabled, but its button, the compass and the map
                // toolbar are hidden.
                uiSettings.setMyLocationButtonEnabled(false);
                uiSettings.setCompassEnabled(false);
                uiSettings.setMapToolbarEnabled(false);
            }
        });
    }

    public Location getCurrentLocation() {
        return currentLocation;
    }

    private static class TouchInterceptLayout extends FrameLayout {
        /**
         * Zero until the first ACTION_DOWN; uptime-based so clock changes do not affect the 200 ms
         * check.
         */
        private long lastTouchDownTime = 0;
        private final TouchListener listener;
        public TouchInterceptLayout(Context context, TouchListener touchListener) {
            super(context);
            this.listener = touchListener;
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            if(ev == null) {
                return false;
            }
            switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchDownTime = SystemClock.uptimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                // Short taps are ignored: with a down at 1000 ms, a move at 1150 ms does nothing,
                // while one at 1250 ms reports a touch.
                if(SystemClock.uptimeMillis() - lastTouchDownTime > 200) {
                    listener.onMapTouched();
                }
                break;
            case MotionEvent.ACTION_UP:
                if(SystemClock.uptimeMillis() - lastTouchDownTime > 200) {
                    listener.onMapTouched();
                }
                break;
            default:
                break;
            }
            // Events are always passed on, so the map still pans and zooms while this layout
            // observes them.
            return super.dispatchTouchEvent(ev);
        }
    }


    /**
     * Requests the map again, so this works even before the first callback has set map.
     * Color.parseColor accepts strings such as "#FF0000" and throws IllegalArgumentException on
     * unknown text; a null colour falls back to primaryColor.
     */
    public void showTrackWithColor(ArrayList<TrackPoint> points, String color) {
        this.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map = googleMap;
                map.clear();

                applyMapStyle(getContext(), map);

                if(color != null) {
                    polylineColor = Color.parseColor(color);
                } else {
                    polylineColor = ContextCompat.getColor(requireContext(), R.color.primaryColor);
                }

                // True here, so the camera is fitted to the whole track, unlike showTrack.
                drawTrack(points, true);
            }
        });
    }

    public void setBearing(float bearing) {
        // Guards against calls after detach, when resources and preferences may no longer be
        // reachable.
        if(getActivity() == null) {
            return;
        }
        // Bearing changes are dropped while not following or before any fix has arrived.
        if(cameraFollower.isCenterOnMap() && currentLocation != null) {
            moveCameraWithBearing(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), bearing);
        }
    }
}
