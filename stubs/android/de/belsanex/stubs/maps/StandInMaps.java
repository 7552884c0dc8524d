// Stand-in for the map renderer of Google Play services, which no machine here has: Play services
// loads the engine behind SupportMapFragment/MapView at run time, so under Robolectric getMapAsync
// never answers. StandInMaps.install() hands play-services-maps (kept on the class path: GoogleMap,
// Marker, CameraUpdateFactory, BitmapDescriptorFactory ... are the real classes) a plain in-process
// engine instead: markers, tile overlays, camera, projection and the click listeners, drawn as one
// view per visible marker (content description = marker title; a click is a marker click, and a
// click on the shown info window an info-window click). Runs and tests call install() before a map
// screen opens. Written from the app's calls.
package de.belsanex.stubs.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public final class StandInMaps {

    private StandInMaps() { }

    /** The engine's maps, newest last (a test may read the markers of the shown map). */
    public static final List<Engine> MAPS = new ArrayList<>();

    /** Makes play-services-maps use this engine instead of loading Play services' one. */
    public static void install() {
        try {
            Class<?> loader = Class.forName("com.google.android.gms.maps.internal.zzbz");
            for (Field field : loader.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())
                        && field.getType() == com.google.android.gms.maps.internal.zze.class) {
                    field.setAccessible(true);
                    field.set(null, proxy(com.google.android.gms.maps.internal.zze.class, new Creator()));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("play-services-maps changed its loader", e);
        }
    }

    /**
     * Implements an engine interface by forwarding each call to the target's public method of the
     * same name and arity; any other call answers the type's default (nothing to do for it here).
     */
    @SuppressWarnings("unchecked")
    static <T> T proxy(Class<T> type, Object target) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, method, args) -> {
            int arity = args == null ? 0 : args.length;
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals": return self == args[0];
                    case "hashCode": return System.identityHashCode(self);
                    default: return type.getSimpleName() + " stand-in";
                }
            }
            Method match = null;
            for (Method candidate : target.getClass().getMethods()) {
                if (!candidate.getName().equals(method.getName()) || candidate.getParameterCount() != arity
                        || candidate.getDeclaringClass() == Object.class) continue;
                Class<?>[] wanted = candidate.getParameterTypes();
                Class<?>[] given = method.getParameterTypes();
                boolean fits = true;
                for (int i = 0; i < arity; i++) fits &= wanted[i] == given[i] || (!given[i].isPrimitive() && wanted[i].isAssignableFrom(given[i]));
                if (fits) match = candidate;
            }
            if (match == null) return defaultValue(method.getReturnType());
            try {
                return match.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }

    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == long.class) return 0L;
        if (type == double.class) return 0d;
        if (type.isInterface() && type.getName().startsWith("com.google.android.gms")) return proxy(type, new Object());
        return null;
    }

    /** ICreator: the engine's entry point. */
    public static final class Creator {
        public com.google.android.gms.maps.internal.IMapFragmentDelegate zzc(IObjectWrapper activity) {
            return proxy(com.google.android.gms.maps.internal.IMapFragmentDelegate.class, new Host());
        }

        public com.google.android.gms.maps.internal.IMapViewDelegate zza(IObjectWrapper context, com.google.android.gms.maps.GoogleMapOptions options) {
            Host host = new Host();
            host.view = host.engine.createView(ObjectWrapper.unwrap(context));
            return proxy(com.google.android.gms.maps.internal.IMapViewDelegate.class, host);
        }

        public com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate zze() {
            return proxy(com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate.class, new CameraUpdates());
        }

        public com.google.android.gms.internal.maps.zze zzf() {
            return proxy(com.google.android.gms.internal.maps.zze.class, new Bitmaps());
        }
    }

    /** IMapFragmentDelegate / IMapViewDelegate: owns one engine and its view. */
    public static final class Host {
        final Engine engine = new Engine();
        View view;

        public IGoogleMapDelegate getMap() {
            return engine.delegate;
        }

        public IObjectWrapper onCreateView(IObjectWrapper inflater, IObjectWrapper container, android.os.Bundle state) {
            ViewGroup parent = ObjectWrapper.unwrap(container);
            android.view.LayoutInflater layoutInflater = ObjectWrapper.unwrap(inflater);
            view = engine.createView(parent != null ? parent.getContext() : layoutInflater.getContext());
            return ObjectWrapper.wrap(view);
        }

        public IObjectWrapper getView() {
            return ObjectWrapper.wrap(view);
        }

        public boolean isReady() {
            return true;
        }

        public void getMapAsync(com.google.android.gms.maps.internal.zzap callback) throws android.os.RemoteException {
            callback.zza(engine.delegate);
        }
    }

    /** The map: camera, markers, overlays, listeners, and the view that shows the markers. */
    public static final class Engine {
        public final IGoogleMapDelegate delegate = proxy(IGoogleMapDelegate.class, this);
        public final List<MarkerState> markers = new ArrayList<>();
        public final List<TileOverlayOptions> overlays = new ArrayList<>();
        public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
        public String mapStyle;
        private final Handler main = new Handler(Looper.getMainLooper());
        private FrameLayout view;
        private com.google.android.gms.maps.internal.zzar markerClick;
        private com.google.android.gms.maps.internal.zzab infoWindowClick;
        private com.google.android.gms.maps.internal.zzaj mapClick;
        private com.google.android.gms.maps.internal.zzan mapLongClick;
        private com.google.android.gms.maps.internal.zzn cameraIdle;
        private com.google.android.gms.maps.internal.zzh infoWindowAdapter;
        private MarkerState infoWindow;
        private int nextId;

        Engine() {
            MAPS.add(this);
        }

        View createView(Context context) {
            view = new FrameLayout(context);
            view.setOnClickListener(v -> {
                try {
                    // A map click reports the camera's centre here, unlike Google Maps, which
                    // reports the position that was tapped.
                    if (mapClick != null) mapClick.onMapClick(camera.target);
                } catch (android.os.RemoteException ignored) { }
            });
            return view;
        }

        // --- IGoogleMapDelegate ---

        public CameraPosition getCameraPosition() {
            return camera;
        }

        public void moveCamera(IObjectWrapper update) {
            CameraUpdates.Update move = ObjectWrapper.unwrap(update);
            camera = move.apply(camera, this);
            render();
            main.post(() -> {
                try {
                    if (cameraIdle != null) cameraIdle.onCameraIdle();
                } catch (android.os.RemoteException ignored) { }
            });
        }

        public void animateCamera(IObjectWrapper update) {
            moveCamera(update);
        }

        /**
         * The camera jumps at once and the callback is never called, unlike Google Maps, which
         * animates the move and calls the callback's onFinish when it ends.
         */
        public void animateCameraWithCallback(IObjectWrapper update, Object callback) {
            moveCamera(update);
        }

        /**
         * The duration is ignored too, so the move is instant.
         */
        public void animateCameraWithDurationAndCallback(IObjectWrapper update, int duration, Object callback) {
            moveCamera(update);
        }

        public com.google.android.gms.internal.maps.zzt addMarker(MarkerOptions options) {
            MarkerState marker = new MarkerState(this, "m" + nextId++, options);
            markers.add(marker);
            render();
            return marker.delegate;
        }

        public com.google.android.gms.internal.maps.zzac addTileOverlay(TileOverlayOptions options) {
            overlays.add(options);
            // Tile overlays are only kept in a list, and no tile is ever requested or drawn,
            // unlike Google Maps.
            return proxy(com.google.android.gms.internal.maps.zzac.class, new Overlay(this, options));
        }

        public void clear() {
            markers.clear();
            overlays.clear();
            infoWindow = null;
            render();
        }

        public boolean setMapStyle(com.google.android.gms.maps.model.MapStyleOptions style) {
            // Any style counts as applied in this stub, unlike Google Maps, which returns false
            // when the style cannot be parsed.
            mapStyle = style == null ? null : style.toString();
            return true;
        }

        public com.google.android.gms.maps.internal.IProjectionDelegate getProjection() {
            return proxy(com.google.android.gms.maps.internal.IProjectionDelegate.class, new Projection(this));
        }

        public void setOnMarkerClickListener(com.google.android.gms.maps.internal.zzar listener) {
            markerClick = listener;
        }

        public void setOnInfoWindowClickListener(com.google.android.gms.maps.internal.zzab listener) {
            infoWindowClick = listener;
        }

        public void setOnMapClickListener(com.google.android.gms.maps.internal.zzaj listener) {
            mapClick = listener;
        }

        public void setOnMapLongClickListener(com.google.android.gms.maps.internal.zzan listener) {
            // The long-click listener is stored but never fired in this stub, unlike Google Maps,
            // which calls it on a long press.
            mapLongClick = listener;
        }

        public void setOnCameraIdleListener(com.google.android.gms.maps.internal.zzn listener) {
            cameraIdle = listener;
        }

        public void setInfoWindowAdapter(com.google.android.gms.maps.internal.zzh adapter) {
            infoWindowAdapter = adapter;
        }

        // --- drawing ---

        int width() {
            return view != null && view.getWidth() > 0 ? view.getWidth() : 1080;
        }

        int height() {
            return view != null && view.getHeight() > 0 ? view.getHeight() : 1920;
        }

        /** Degrees of longitude per pixel at the camera's zoom (256-pixel world tile). */
        double degreesPerPixel() {
            // The projection in this stub is linear in both latitude and longitude and ignores
            // tilt and bearing, unlike the Web Mercator projection of Google Maps. Positions far
            // from the camera's latitude therefore land elsewhere on screen than they would in
            // Google Maps.
            return 360d / (256d * Math.pow(2, camera.zoom));
        }

        Point toScreen(LatLng position) {
            double scale = degreesPerPixel();
            return new Point((int) Math.round(width() / 2d + (position.longitude - camera.target.longitude) / scale),
                    (int) Math.round(height() / 2d - (position.latitude - camera.target.latitude) / scale));
        }

        LatLng fromScreen(Point point) {
            double scale = degreesPerPixel();
            return new LatLng(camera.target.latitude - (point.y - height() / 2d) * scale,
                    camera.target.longitude + (point.x - width() / 2d) * scale);
        }

        void render() {
            if (view == null) return;
            view.removeAllViews();
            for (MarkerState marker : markers) {
                if (!marker.visible) continue;
                ImageView icon = new ImageView(view.getContext());
                Object image = marker.icon == null ? null : ObjectWrapper.unwrap(marker.icon);
                if (image instanceof Bitmap) icon.setImageBitmap((Bitmap) image);
                else if (image instanceof Integer) icon.setImageResource((Integer) image);
                icon.setContentDescription(marker.title);
                Point at = toScreen(marker.position);
                // Every marker is a 48-pixel square centred on its position, whatever its anchor,
                // while Google Maps anchors a marker at its bottom centre by default.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(48, 48);
                params.leftMargin = at.x - 24;
                params.topMargin = at.y - 24;
                icon.setOnClickListener(v -> click(marker));
                view.addView(icon, params);
            }
            if (infoWindow != null && markers.contains(infoWindow)) {
                View window = infoWindowView(infoWindow);
                window.setOnClickListener(v -> {
                    try {
                        if (infoWindowClick != null) infoWindowClick.zze(infoWindow.delegate);
                    } catch (android.os.RemoteException ignored) { }
                });
                view.addView(window);
            }
        }

        private View infoWindowView(MarkerState marker) {
            try {
                if (infoWindowAdapter != null) {
                    IObjectWrapper window = infoWindowAdapter.zzh(marker.delegate);
                    if (window == null || ObjectWrapper.unwrap(window) == null) window = infoWindowAdapter.zzi(marker.delegate);
                    // A contents view is shown bare here, while Google Maps frames the contents in
                    // its default info window.
                    View custom = window == null ? null : ObjectWrapper.unwrap(window);
                    if (custom != null) {
                        if (custom.getParent() instanceof ViewGroup) ((ViewGroup) custom.getParent()).removeView(custom);
                        return custom;
                    }
                }
            } catch (android.os.RemoteException ignored) { }
            TextView text = new TextView(view.getContext());
            text.setText(marker.snippet == null ? marker.title : marker.title + "\n" + marker.snippet);
            return text;
        }

        /** A tap on a marker: its listener first; unless it consumed the tap, the info window shows. */
        void click(MarkerState marker) {
            try {
                // When the tap is not consumed, Google Maps also moves the camera to centre the
                // marker, but this stub only shows the info window.
                boolean consumed = markerClick != null && markerClick.zza(marker.delegate);
                if (!consumed) marker.showInfoWindow();
            } catch (android.os.RemoteException ignored) { }
        }

        void showInfoWindow(MarkerState marker) {
            infoWindow = marker;
            render();
        }

        void hideInfoWindow(MarkerState marker) {
            if (infoWindow == marker) infoWindow = null;
            render();
        }

        boolean isInfoWindowShown(MarkerState marker) {
            return infoWindow == marker;
        }

        /** The shown info window's view, or null. */
        public View infoWindowView() {
            return infoWindow == null || view == null || view.getChildCount() == 0 ? null : view.getChildAt(view.getChildCount() - 1);
        }
    }

    /** IMarkerDelegate. */
    public static final class MarkerState {
        private final Engine engine;
        final com.google.android.gms.internal.maps.zzt delegate;
        private final String id;
        public LatLng position;
        public String title;
        public String snippet;
        public boolean visible;
        IObjectWrapper icon;
        private IObjectWrapper tag;

        MarkerState(Engine engine, String id, MarkerOptions options) {
            this.engine = engine;
            this.id = id;
            position = options.getPosition();
            title = options.getTitle();
            snippet = options.getSnippet();
            visible = options.isVisible();
            icon = options.getIcon() == null ? null : options.getIcon().zzb();
            delegate = proxy(com.google.android.gms.internal.maps.zzt.class, this);
        }

        public void remove() {
            engine.markers.remove(this);
            engine.hideInfoWindow(this);
        }

        public String getId() { return id; }
        public void setPosition(LatLng position) { this.position = position; engine.render(); }
        public LatLng getPosition() { return position; }
        public void setTitle(String title) { this.title = title; }
        public String getTitle() { return title; }
        public void setSnippet(String snippet) { this.snippet = snippet; }
        public String getSnippet() { return snippet; }
        public void showInfoWindow() { engine.showInfoWindow(this); }
        public void hideInfoWindow() { engine.hideInfoWindow(this); }
        public boolean isInfoWindowShown() { return engine.isInfoWindowShown(this); }
        public void setVisible(boolean visible) { this.visible = visible; engine.render(); }
        public boolean isVisible() { return visible; }

        /** equalsRemote / hashCodeRemote. */
        public boolean zzj(com.google.android.gms.internal.maps.zzt other) { return other == delegate; }
        public int zzj() { return id.hashCode(); }

        /** setIcon. */
        public void zzg(IObjectWrapper icon) { this.icon = icon; engine.render(); }

        /** setTag / getTag. */
        public void zze(IObjectWrapper tag) { this.tag = tag; }
        public IObjectWrapper zzk() { return tag; }
    }

    /** ITileOverlayDelegate. */
    public static final class Overlay {
        private final Engine engine;
        private final TileOverlayOptions options;
        private boolean visible;

        Overlay(Engine engine, TileOverlayOptions options) {
            this.engine = engine;
            this.options = options;
            visible = options.isVisible();
        }

        public void remove() { engine.overlays.remove(options); }
        public void setVisible(boolean visible) { this.visible = visible; }
        public boolean isVisible() { return visible; }
    }

    /** IProjectionDelegate. */
    public static final class Projection {
        private final Engine engine;

        Projection(Engine engine) { this.engine = engine; }

        public LatLng fromScreenLocation(IObjectWrapper point) {
            return engine.fromScreen(ObjectWrapper.unwrap(point));
        }

        public IObjectWrapper toScreenLocation(LatLng position) {
            return ObjectWrapper.wrap(engine.toScreen(position));
        }

        public VisibleRegion getVisibleRegion() {
            LatLng nearLeft = engine.fromScreen(new Point(0, engine.height()));
            LatLng nearRight = engine.fromScreen(new Point(engine.width(), engine.height()));
            LatLng farLeft = engine.fromScreen(new Point(0, 0));
            LatLng farRight = engine.fromScreen(new Point(engine.width(), 0));
            return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
        }
    }

    /** ICameraUpdateFactoryDelegate: each update is a function of the current camera. */
    public static final class CameraUpdates {
        public interface Update {
            CameraPosition apply(CameraPosition camera, Engine engine);
        }

        private static IObjectWrapper wrap(Update update) {
            return ObjectWrapper.wrap(update);
        }

        public IObjectWrapper zoomTo(float zoom) { return wrap((c, e) -> new CameraPosition(c.target, zoom, c.tilt, c.bearing)); }
        public IObjectWrapper newCameraPosition(CameraPosition position) { return wrap((c, e) -> position); }
        public IObjectWrapper newLatLng(LatLng target) { return wrap((c, e) -> new CameraPosition(target, c.zoom, c.tilt, c.bearing)); }
        public IObjectWrapper newLatLngZoom(LatLng target, float zoom) { return wrap((c, e) -> new CameraPosition(target, zoom, c.tilt, c.bearing)); }

        public IObjectWrapper newLatLngBounds(LatLngBounds bounds, int padding) {
            // Before the view is laid out, the size falls back to 1080 by 1920 here, while Google
            // Maps throws IllegalStateException for this update on a map that has not been laid
            // out.
            return newLatLngBoundsWithSize(bounds, -1, -1, padding);
        }

        /** Centres the bounds and picks the largest zoom at which they fit. */
        public IObjectWrapper newLatLngBoundsWithSize(LatLngBounds bounds, int width, int height, int padding) {
            return wrap((c, e) -> {
                double w = Math.max(1, (width > 0 ? width : e.width()) - 2 * padding);
                double spanLon = Math.max(1e-6, bounds.northeast.longitude - bounds.southwest.longitude);
                double spanLat = Math.max(1e-6, bounds.northeast.latitude - bounds.southwest.latitude);
                double h = Math.max(1, (height > 0 ? height : e.height()) - 2 * padding);
                double zoom = Math.min(Math.log(360d * w / (256d * spanLon)), Math.log(360d * h / (256d * spanLat))) / Math.log(2);
                return new CameraPosition(bounds.getCenter(), (float) Math.min(21, zoom), c.tilt, c.bearing);
            });
        }
    }

    /** IBitmapDescriptorFactoryDelegate: a descriptor wraps the bitmap or resource id it shows. */
    public static final class Bitmaps {
        public IObjectWrapper zza(int resourceId) { return ObjectWrapper.wrap(resourceId); }
        public IObjectWrapper zza(Bitmap bitmap) { return ObjectWrapper.wrap(bitmap); }
        /**
         * A default marker, hued or not, wraps no image in this stub, so its view stays blank,
         * where Google Maps draws its standard pin.
         */
        public IObjectWrapper zzi() { return ObjectWrapper.wrap(null); }
        public IObjectWrapper zza(float hue) { return ObjectWrapper.wrap(null); }
    }
}
