/*
 * Runs the turn-by-turn navigation screen. It shows a map child fragment and swaps a status panel
 * (waiting for GPS, route commands, track distance or finished) in and out according to the state
 * reported by a bound NavigationService. Once connected, the service receives the track points and
 * this fragment as its delegate, then drives the UI through the NavigationListener callbacks.
 * Separately, the permission check at the end of onViewCreated starts a LocationUpdater that feeds
 * raw fixes to the map. A bearing arrow from the active panel shows heading with sound, vibration
 * or silent feedback chosen in a radio group and stored in NavigationPreferences; binding happens
 * in onResume and is undone in onPause, which also cancels rerouting.
 */
package de.belsanex.navigation.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.PorterDuff;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.navigation.core.ColorResources;
import app.navigation.core.DrawableResources;
import app.resources.LayoutResources;
import app.resources.ResourceIds;
import app.navigation.core.StringResources;
import app.navigation.listener.NavigationListener;
import app.navigation.map.NavigationPreferences;
import app.navigation.model.NavigationState;

import de.belsanex.bearing.BearingStringResources;
import de.belsanex.bearing.ui.BearingArrow;
import de.belsanex.bearing.ui.SegmentedGroup;
import de.belsanex.navigation.beans.MatchedLocation;
import de.belsanex.navigation.beans.NavigationCommand;
import de.belsanex.navigation.beans.TrackPoint;
import de.belsanex.navigation.fragment.rerouting.ReroutingProvider;
import de.belsanex.navigation.service.LocationUpdater;
import de.belsanex.navigation.service.NavigationService;
import de.belsanex.navigation.ui.NavigationDirectionView;
import de.belsanex.navigation.ui.NavigationHeaderView;
import de.belsanex.navigation.ui.NavigationMenu;
import de.belsanex.navigation.ui.NavigationTargetView;
import de.belsanex.navigation.ui.NavigationTitleView;
import de.belsanex.navigation.ui.NavigationTrackView;

import java.util.ArrayList;

public class NavigationFragment extends Fragment implements NavigationListener, RadioGroup.OnCheckedChangeListener,
		LocationUpdater.LocationListener {
	private static final String TAG = NavigationFragment.class.getSimpleName();

	/**
	 * Held statically, so it outlives any single fragment instance; onCreateView detaches it from
	 * its old parent before inflating a new one.
	 */
	private static View sharedView;

	private NavigationMapFragment mapFragment;
	private NavigationTargetView commandView;
	private NavigationTrackView trackView;
	private NavigationDirectionView finishedView;
	private NavigationTitleView waitForGpsView;

	private NavigationState navigationState;
	private NavigationService navigationService;
	private boolean serviceBound;
	/**
	 * The service only starts the tour and reports to this fragment after binding completes, so
	 * trackPoints must already be set when onResume binds.
	 */
	private final ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			navigationService = ((NavigationService.LocalBinder) service).getService();
			// Runs on every successful connection, so each resume that rebinds starts the tour
			// again from the fragment's current trackPoints.
			navigationService.startTour(trackPoints);

			navigationService.setSpeechEnabled(true);
			// Registering as delegate routes the service's state, command, distance and rerouting
			// callbacks into this fragment.
			navigationService.addDelegate(NavigationFragment.this);

			navigationService.requestLocationUpdate();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			navigationService = null;
		}
	};

	/**
	 * Starts empty, so a fragment given no track never binds the service in onResume and shows the
	 * header panel instead of the waiting panel.
	 */
	private ArrayList<TrackPoint> trackPoints = new ArrayList<>();
	/**
	 * Set in onCreate and cleared after the first onViewCreated, so the initial track is drawn
	 * once per fragment instance rather than on every view recreation.
	 */
	private boolean trackPending = false;

	private ReroutingProvider rerouteCallback;
	/**
	 * Only one task is kept; an AsyncTask can execute once, so onRerouting replaces a finished
	 * one.
	 */
	private AsyncTask<Void, Void, ArrayList<TrackPoint>> reroutingTask;

	private String color;
	private String mapStyle;
	private BearingArrow bearingArrow;
	private NavigationPreferences navigationSettings;
	private LocationUpdater locationTracker;

	private void bindNavigationService() {
		if (getActivity() != null) {
			Intent navigationIntent = new Intent(getActivity(), NavigationService.class);
			getActivity().bindService(navigationIntent, serviceConnection, Context.BIND_AUTO_CREATE);
		}
		// Lets unbindNavigationService skip the unbind call and delegate removal when no bind was
		// made.
		serviceBound = true;
	}

	private void unbindNavigationService() {
		if (serviceBound) {
			if (navigationService != null) {
				navigationService.removeDelegate(this);
			}
			if (getActivity() != null) {
				getActivity().unbindService(serviceConnection);
			}
			serviceBound = false;
		}
	}

	/**
	 * Maps the stored bearing status to a radio button: 0 gives sound, 1 vibration, and 2 or any
	 * other value silent, matching the values written in onCheckedChanged.
	 */
	private int getCheckedRadioId() {
		switch (navigationSettings.getBearingStatus()) {
			case 0:
				return ResourceIds.radio_sound;
			case 1:
				return ResourceIds.radio_vibration;
			default:
			case 2:
				return ResourceIds.radio_silent;
		}
	}

	private FrameLayout.LayoutParams createFullWidthParams() {
		return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * Only the colour goes into the arguments bundle; the track, map style and rerouting provider
	 * are stored directly in fields.
	 */
	public static NavigationFragment newInstance(ArrayList<TrackPoint> trackPoints, String color, String mapStyle, ReroutingProvider rerouteCallback) {
		Bundle args = new Bundle();
		args.putString("COLOR", color);

		NavigationFragment fragment = new NavigationFragment();
		fragment.setArguments(args);
		fragment.setTrackPoints(trackPoints);
		fragment.setMapStyle(mapStyle);
		fragment.setRerouteCallback(rerouteCallback);
		return fragment;
	}

	/**
	 * Does nothing until a bearing arrow has been chosen by onBearingChanged or onStateChanged;
	 * both reapply the stored setting when they pick one.
	 */
	private void applyFeedback(boolean sound, boolean vibrator) {
		if (bearingArrow == null) {
			Log.d(TAG, "bearingArrow is null");
			return;
		}

		bearingArrow.setVibrator(vibrator);
		bearingArrow.setSound(sound);
	}

	/**
	 * Status 0 enables sound only, 1 vibration only, 2 neither; for example, status 1 calls
	 * applyFeedback(false, true).
	 */
	private void applyStoredFeedback() {
		int status = navigationSettings.getBearingStatus();
		applyFeedback(status == 0, status == 1);
	}

	private void setTrackPoints(ArrayList<TrackPoint> trackPoints) {
		this.trackPoints = trackPoints;
	}

	/**
	 * Switches unit at 1000: a distance of 1500 passes 1.5 to the kilometre string, while 999
	 * passes 999 to the metre string.
	 */
	private String formatDistance(double distance) {
		if (distance >= 1000) {
			return getString(StringResources.distance_kilometers, distance / 1000);
		}
		return getString(StringResources.distance_meters, distance);
	}

	public void setMapStyle(String mapStyle) {
		this.mapStyle = mapStyle;
	}

	@Override
	public void onLocation(Location location) {
		mapFragment.onLocation(location);
	}

	@Override
	public void onBearingChanged(double bearing) {
		// The arrow is picked lazily from the panel matching the current state the first time a
		// bearing arrives; stopping and then starting restarts it after the stored feedback is
		// applied.
		if (bearingArrow == null) {
			bearingArrow = navigationState == NavigationState.RouteNavigation
				? commandView.getBearingArrow() : trackView.getBearingArrow();
			applyStoredFeedback();

			bearingArrow.stop();
			bearingArrow.start();
		}
		// Negated so the arrow turns against the heading; for example, a bearing of 90 sets an
		// angle of -90.
		bearingArrow.setAngle((float)(-bearing));
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each choice updates the live arrow and persists the status that getCheckedRadioId reads
		// back: silent 2, vibration 1, sound 0.
		if (checkedId == ResourceIds.radio_silent) {
			applyFeedback(false, false);
			navigationSettings.setBearingStatusTwo();
		} else if (checkedId == ResourceIds.radio_vibration) {
			applyFeedback(false, true);
			navigationSettings.setBearingStatusOne();
		} else if (checkedId == ResourceIds.radio_sound) {
			applyFeedback(true, false);
			navigationSettings.setBearingStatusZero();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Created here but only started once location permission is available, through
		// PermissionHelper.
		locationTracker = new LocationUpdater(getContext());

		trackPending = true;

		Bundle args = getArguments();
		if (args == null) {
			return;
		}

		final String ARG_COLOR = "COLOR";

		if (args.containsKey(ARG_COLOR)) {
			color = args.getString(ARG_COLOR);
		}

		if (getActivity() == null) return;
		getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		if (sharedView != null) {
			ViewGroup parent = (ViewGroup) sharedView.getParent();
			if (parent != null) {
				parent.removeView(sharedView);
			}
		}
		try {
			sharedView = inflater.inflate(LayoutResources.fragment_navigation, container, false);
		} catch (InflateException e) {
			/* inflation failed, keep returning the previously inflated view */
		}
		return sharedView;
	}

	@Override
	public void onDestinationReached(Location location) {
		Log.i(TAG, "onDestinationReached");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		locationTracker.stopUpdates();
	}

	@Override
	public void onDistanceToRouteEndChanged(double distance) {
		Log.d(TAG, "onDistanceToRouteEndChanged: " + distance);
		// Prefixes the formatted distance to the route end with a fixed label.
		commandView.getFinishDistanceTextView().setText(String.format("Ziel: %s", formatDistance(distance)));
	}

	@Override
	public void onDistanceToTrackChanged(double distance) {
		Log.d(TAG, "onDistanceToTrackChanged: " + distance);
		if (trackView == null)
			return;
		trackView.getDistanceToTrackTextView().setText((formatDistance(distance)));
	}

	@Override
	public void onDistanceToWaypointChanged(double distance) {
		Log.d(TAG, "onDistanceToWaypointChanged: " + distance);
		commandView.getCommandDistanceTextView().setText(formatDistance(distance));
	}

	@Override
	public void onLinearDistanceToRouteEndChanged(double distance) {
	}

	@Override
	public void onMatchedLocationChanged(MatchedLocation matchedLocation) {
		Log.d(TAG, "onMatchedLocationChanged: " + matchedLocation);
		// A null result from the service leaves the track on the map unchanged.
		ArrayList<TrackPoint> routingTrackPoints = navigationService.getChangedTourFrom(matchedLocation);

		if (routingTrackPoints != null) {
			mapFragment.showTrack(routingTrackPoints);
		}
	}

	@Override
	public void onNextCommandChanged(NavigationCommand command) {
		if (commandView == null)
			return;

		Log.d(TAG, "onNextCommandChanged: " + command);

		// Each known command sets an icon and a content description for accessibility; any other
		// command clears the image.
		switch (command.command) {
			case TurnLeft:
				commandView.getImageView().setImageResource(DrawableResources.ic_turn_left);
				commandView.getImageView().setContentDescription("links abbiegen");
				break;
			case TurnLeftHalf:
				commandView.getImageView().setImageResource(DrawableResources.ic_turn_left_half);
				commandView.getImageView().setContentDescription("halb links abbiegen");
				break;
			case TurnRight:
				commandView.getImageView().setImageResource(DrawableResources.ic_turn_right);
				commandView.getImageView().setContentDescription("rechts abbiegen");
				break;
			case TurnRightHalf:
				commandView.getImageView().setImageResource(DrawableResources.ic_turn_right_half);
				commandView.getImageView().setContentDescription("halb rechts abbiegen");
				break;

			case DestinationReached:
				commandView.getImageView().setImageResource(DrawableResources.ic_destination_reached);
				commandView.getImageView().setContentDescription("Ziel erreicht");
				break;
			default:
				commandView.getImageView().setImageDrawable(null);
				break;
		}

		// Skips tinting when the default branch cleared the drawable; MULTIPLY blends the icon
		// with the command tint colour.
		if (commandView.getImageView() != null && commandView.getImageView().getDrawable() != null) {
			commandView.getImageView().getDrawable().setColorFilter(ContextCompat.getColor(requireContext(), ColorResources.command_icon_tint), PorterDuff.Mode.MULTIPLY);
		}
	}

	@Override
	public void onPause() {
		// Unbinding removes this fragment as delegate, so service callbacks stop while paused;
		// onResume binds again.
		unbindNavigationService();

		//Abort rerouting Task
		if (reroutingTask != null) {
			reroutingTask.cancel(true);
			reroutingTask = null;
		}

		//Stop bearing arrow
		if (bearingArrow != null) {
			bearingArrow.stop();
		}
		super.onPause();
	}

	@Override
	public void onRequestPermissionsResult(
			int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		PermissionHelper.handlePermissionResult(this, requestCode, grantResults);
	}

	@Override
	public void onRerouting() {
		final String tag = TAG;
		Log.d(tag, "onRerouting...");

		if (rerouteCallback == null) {
			return;
		}

		// An AsyncTask can run only once, so the status decides: PENDING runs the current task,
		// FINISHED replaces it with a new one and runs that, and RUNNING leaves the request in
		// flight alone, so overlapping reroute requests are dropped.
		if (reroutingTask == null) {
			reroutingTask = new ReroutingTask(navigationService, mapFragment, rerouteCallback);
		}

		AsyncTask.Status status = reroutingTask.getStatus();
		Log.d(tag, "ReRoutingTask Status " + status);

		if (status == AsyncTask.Status.PENDING) {
			Log.d(tag, "Execute ReRoutingTask...");
			reroutingTask.execute();
		} else if (status == AsyncTask.Status.FINISHED) {
			reroutingTask = new ReroutingTask(navigationService, mapFragment, rerouteCallback);
			Log.d(tag, "Execute ReRoutingTask...");
			reroutingTask.execute();
		}

		if (reroutingTask.getStatus() == AsyncTask.Status.RUNNING) {
			Log.d(tag, "ReRoutingTask is running...");
		}
	}

	@Override
	public void onResume() {
		// Binding needs a non-empty track because onServiceConnected starts the tour with it.
		if (trackPoints != null && trackPoints.size() > 0) bindNavigationService();

		if (bearingArrow != null) {
			bearingArrow.start();
		}

		super.onResume();
	}

	@Override
	public void onStartStopFound(TrackPoint startLocation, TrackPoint stopLocation) {
		Log.d(TAG, "onStartStopFound: startLocation " + startLocation + ", stopLocation " + stopLocation);
	}

	@Override
	public void onStateChanged(NavigationState state) {
		Log.d(TAG, "onStateChanged: " + navigationState);

		navigationState = state;
		final View view = getView();
		if (view == null) {
			return;
		}

		// WaitForGPS and NavigationFinished return early, so no bearing arrow is started for them;
		// every other state takes the arrow of its panel and starts it after the stored feedback
		// is reapplied. NavigationFinished still matches its own label even though it follows
		// default.
		switch (navigationState) {
			case WaitForGPS: {
				FrameLayout container = view.findViewById(ResourceIds.navigation_container);
				container.removeAllViews();
				container.addView(waitForGpsView, createFullWidthParams());
				return;
			}

			case RouteNavigation: {
				if (bearingArrow != null) {
					bearingArrow.stop();
				}

				FrameLayout container = view.findViewById(ResourceIds.navigation_container);
				container.removeAllViews();
				container.addView(commandView, createFullWidthParams());

				bearingArrow = commandView.getBearingArrow();
				break;
			}

			default: {
				if (bearingArrow != null) {
					bearingArrow.stop();
				}

				FrameLayout container = view.findViewById(ResourceIds.navigation_container);
				container.removeAllViews();
				container.addView(trackView, createFullWidthParams());

				bearingArrow = trackView.getBearingArrow();
				break;
			}

			case NavigationFinished: {
				FrameLayout container = view.findViewById(ResourceIds.navigation_container);
				container.removeAllViews();
				container.addView(finishedView, createFullWidthParams());
				return;
			}
		}

		applyStoredFeedback();
		bearingArrow.start();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The panels are built in code and later swapped into navigation_container by
		// onStateChanged; until then the waiting panel shows when a track exists, and the header
		// otherwise.
		final Context context = getContext();
		navigationSettings = new NavigationPreferences(context);

		FrameLayout container = view.findViewById(ResourceIds.navigation_container);
		trackView = new NavigationTrackView(context);
		waitForGpsView = new NavigationTitleView(context);
		commandView = new NavigationTargetView(context);
		finishedView = new NavigationDirectionView(context);
		NavigationHeaderView headerView = new NavigationHeaderView(context);

		boolean hasTrack = trackPoints != null && trackPoints.size() != 0;
		container.addView(hasTrack ? waitForGpsView : headerView, createFullWidthParams());

		// The layout must declare the map fragment under navigation_map; it is set up before
		// permissions are requested because location fixes are forwarded to it.
		mapFragment = (NavigationMapFragment) getChildFragmentManager().findFragmentById(ResourceIds.navigation_map);
		mapFragment.setTileUrl(mapStyle);
		if (trackPending) {
			mapFragment.showTrackWithColor(trackPoints, color);
		}
		trackPending = false;

		final NavigationMenu menu = view.findViewById(ResourceIds.navigation_menu);
		mapFragment.setTouchListener(new NavigationMapFragment.TouchListener() {
			@Override
			public void onMapTouched() {
				menu.setLocationButtonSelected(false);
			}
		});

		final NavigationPreferences preferences = new NavigationPreferences(context);
		menu.setLocationLockButtonListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Toggles the stored centring flag; turning it on also resets the map bearing to
				// 0.
				boolean centerOnMap = !preferences.isCenterOnMap();
				preferences.setCenterOnMap(centerOnMap);

				if (view != null) {
					view.setSelected(centerOnMap);
				}

				if (centerOnMap) {
					mapFragment.setBearing(0);
				}
			}
		});
		menu.setSoundButtonListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Toggles the stored sound flag; turning it on asks a bound service to reset its
				// announcement.
				boolean enabled = !preferences.isSoundEnabled();
				preferences.setSoundEnabled(enabled);

				view.setSelected(enabled);

				if (enabled && navigationService != null) {
					navigationService.resetAnnouncement();
				}
			}
		});
		SegmentedGroup radioGroup = view.findViewById(ResourceIds.feedback_group);
		radioGroup.setOnCheckedChangeListener(this);
		radioGroup.setColors(ContextCompat.getColor(context, ColorResources.segment_primary), ContextCompat.getColor(context, ColorResources.segment_secondary));
		// If this changes the selection, it fires onCheckedChanged, which writes the same status
		// back; applyFeedback only logs here because no arrow has been chosen yet.
		radioGroup.check(getCheckedRadioId());

		// Kept last: when permission is already held, location updates start immediately and need
		// mapFragment to exist.
		PermissionHelper.requestPermission(this);
	}

	/**
	 * Package-private so PermissionHelper can start updates once permission is available; fixes
	 * then arrive in onLocation.
	 */
	void startLocationUpdates() {
		locationTracker.startUpdates(this);
	}

	public void setRerouteCallback(ReroutingProvider callback) {
		rerouteCallback = callback;
	}

	/**
	 * Skipped when the view, and with it the waiting panel, has not been created yet.
	 */
	void showWaitingTitle() {
		if (waitForGpsView == null) {
			return;
		}
		waitForGpsView.setTitle(getString(BearingStringResources.permission_denied_title));
	}

	void refreshWaitingTitle() {
		if (waitForGpsView == null) {
			return;
		}
		waitForGpsView.setTitle(getString(BearingStringResources.permission_denied_title));
	}

	/**
	 * Stops the service itself rather than unbinding; serviceBound stays set, so the next onPause
	 * still unbinds the connection.
	 */
	public void stopNavigation() {
		if (navigationService != null) {
			navigationService.removeDelegate(this);

			navigationService.stopTracking();
			navigationService.stopSelf();

			navigationService = null;
		}
	}

	/**
	 * An inner class, so onPostExecute reads the fragment's current colour; the service and map
	 * references are captured at construction, and a task built while no service is connected only
	 * redraws the map.
	 */
	private class ReroutingTask extends AsyncTask<Void, Void, ArrayList<TrackPoint>> {
		final NavigationService navigationService;
		final NavigationMapFragment mapFragment;
		final ReroutingProvider rerouteCallback;

		ReroutingTask(NavigationService navigationService, NavigationMapFragment mapFragment, ReroutingProvider rerouteCallback) {
			this.navigationService = navigationService;
			this.mapFragment = mapFragment;
			this.rerouteCallback = rerouteCallback;
		}

		@Override
		protected ArrayList<TrackPoint> doInBackground(Void... params) {
			if (rerouteCallback != null && mapFragment != null) {
				// Runs off the main thread; the provider computes a new track from the map's
				// current location.
				return rerouteCallback.getReroutingTrackPoints(mapFragment.getCurrentLocation());
			}

			return null;
		}

		@Override
		protected void onPostExecute(ArrayList<TrackPoint> result) {
			// A null result, from a missing provider or map or from the provider itself, leaves
			// both tour and map unchanged.
			if (result == null) {
				return;
			}
			if (navigationService != null) {
				navigationService.startTour(result);
			}
			if (mapFragment != null) {
				mapFragment.showTrackWithColor(result, color);
			}
		}
	}
}
