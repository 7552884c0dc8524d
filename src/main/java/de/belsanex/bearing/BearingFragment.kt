/*
 * Shows the direction and distance to a destination point. The destination comes in as a GeoPoint
 * argument and is copied into a Location. Fused location updates pass each new position to the
 * tracker and to the distance text, and the tracker reports compass availability and rotation back
 * through BearingListener. Tracking starts from onResume once the location permission is held, and
 * onPause stops the arrow, the location updates and the tracker. The radio group picks sound,
 * vibration or no feedback for the arrow and saves that choice in BearingPreferences.
 */
package de.belsanex.bearing

import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import de.belsanex.bearing.databinding.BearingBinding
import de.belsanex.busguide.R
import de.belsanex.bearing.geo.GeoPoint
import de.belsanex.bearing.util.BearingPreferences

class BearingFragment : Fragment(), RadioGroup.OnCheckedChangeListener, BearingSensorTracker.BearingListener {

	private lateinit var repository: BearingSensorTracker
	private lateinit var locationProviderClient: FusedLocationProviderClient
	private lateinit var bearingPreferences: BearingPreferences
	private lateinit var binding: BearingBinding

	/**
	 * Stays at 0,0 when no destination was passed, which formatDistance shows as a waiting text.
	 */
	private lateinit var destination: Location

	private val locationCallback: LocationCallback = object : LocationCallback() {

		override fun onLocationResult(locationResult: LocationResult) {
			updateDistance(locationResult.lastLocation)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		repository = BearingSensorTracker(activity)
		locationProviderClient = LocationServices.getFusedLocationProviderClient(context!!)
		bearingPreferences = BearingPreferences(context!!)
		val config = arguments?.getSerializable(GEO_POINT_CONFIG) as? GeoPoint
		// Created before the null check, so destination is initialized even without a config.
		destination = Location("")
		if (config == null) return
		destination.latitude = config.latitude
		destination.longitude = config.longitude
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val view = inflater.inflate(R.layout.bearing, container, false)
		binding = BearingBinding.bind(view)
		return view
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.bearingArrow.setColor(R.color.bearing_arrow)
		// The listener is set before check, so checking the saved radio also applies that feedback
		// mode to the arrow.
		binding.feedbackGroup.setOnCheckedChangeListener(this)
		binding.feedbackGroup.check(selectedRadioId())
	}

	override fun onPause() {
		binding.bearingArrow.release()
		stopTracking()
		super.onPause()
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// Hands off to the extension in PermissionsKt, which starts location updates if the
		// request was granted.
		onRequestPermissionsResult(requestCode, grantResults)
	}

	override fun onResume() {
		super.onResume()
		// Starts location updates and the tracker only when the permission is already held;
		// otherwise it only asks for it.
		requestLocationPermission()
		binding.bearingArrow.initialize(context!!)
	}

	@SuppressLint("MissingPermission")
	fun startLocationUpdates() {
		val locationRequest = LocationRequest.create()
			.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
			.setInterval(UPDATE_INTERVAL)
			.setFastestInterval(FASTEST_UPDATE_INTERVAL)
		// Callbacks run on the main looper, so updateDistance can change views directly. Updates
		// are requested every 10 s and accepted as often as every 2 s.
		locationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
		repository.startTracking(destination, this)
	}

	override fun onAvailabilityChanged(hasCompass: Boolean) {
		// Without a compass, the distance, arrow and feedback controls are hidden and only the
		// noCompass view is shown.
		if (hasCompass) {
			binding.bearingArrow.start()
			binding.noCompass.visibility = View.GONE
		}
		else {
			binding.distance.visibility = View.GONE
			binding.bearingArrow.visibility = View.GONE
			binding.feedbackGroup.visibility = View.GONE
			binding.noCompass.visibility = View.VISIBLE
		}
	}

	override fun onBearingChanged(rotation: Int) {
		binding.bearingArrow.setAngle(rotation.toFloat())
	}

	fun showWaitingMessage() {
		binding.distance.setText(R.string.no_location_permission_to_request_location)
	}

	fun resetDistanceText() {
		binding.distance.setText(R.string.no_location_permission_to_request_location)
	}

	private fun updateDistance(location: Location) {
		// Gives the tracker the latest fix as its start point before the text is updated.
		repository.setStart(location)
		binding.distance.text = location.formatDistance(destination)
	}

	/**
	 * A destination of exactly 0,0 counts as not set. Otherwise the text is the distance wrapped
	 * in distance_format, followed by the fix accuracy rounded to whole metres.
	 */
	private fun Location.formatDistance(destination: Location): String =
		if (destination.latitude == 0.0 && destination.longitude == 0.0) getString(R.string.title_waiting_gps)
		else distanceTo(destination)
			.let {
				// Below 1000 m the metre format gets the raw float. From 1000 m up the value is
				// divided, so 2500 m passes 2.5 to the km format.
				if (it < 1000f) getString(R.string.bearing_distance_format_m, it)
				else getString(R.string.bearing_distance_format_km, it / 1000f)
			}
			.let { distance ->
				"${getString(R.string.distance_format, distance)}${
					getString(R.string.position_accuracy_format, Math.round(accuracy))
				}"
			}

	private fun selectedRadioId(): Int =
		when (bearingPreferences.getStatus()) {
			// Stored status 1 selects vibration and 0 selects sound; any other value selects off.
			1 -> R.id.radio_vibration
			0 -> R.id.radio_sound
			else -> R.id.radio_off
		}

	private fun setFeedback(sound: Boolean, vibration: Boolean) {
		binding.bearingArrow.setVibrator(vibration)
		binding.bearingArrow.setSound(sound)
	}

	private fun stopLocationUpdates() {
		locationProviderClient.removeLocationUpdates(locationCallback)
	}

	/**
	 * Stops the arrow first, then location updates, then the tracker.
	 */
	private fun stopTracking() {
		binding.bearingArrow.stop()
		stopLocationUpdates()
		repository.stopTracking()
	}

	/**
	 * Each choice sets the arrow's sound and vibration flags and records the mode that
	 * selectedRadioId reads back. Unknown ids change nothing.
	 */
	override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
		when (checkedId) {
			R.id.radio_off -> {
				setFeedback(false, false)
				bearingPreferences.resetStatus()
			}
			R.id.radio_vibration -> {
				setFeedback(false, true)
				bearingPreferences.setStatusOn()
			}
			R.id.radio_sound -> {
				setFeedback(true, false)
				bearingPreferences.setStatusOff()
			}
		}
	}

	companion object {

		private const val GEO_POINT_CONFIG = "BEARING_CONFIG"

		private const val UPDATE_INTERVAL = 10000L
		private const val FASTEST_UPDATE_INTERVAL = 2000L

		/**
		 * A null destination is stored as well, and onCreate then leaves the destination at 0,0.
		 */
		fun newInstance(destination: GeoPoint?): BearingFragment = BearingFragment().apply {
			this.arguments = Bundle().apply {
				putSerializable(GEO_POINT_CONFIG, destination)
			}
		}
	}
}
