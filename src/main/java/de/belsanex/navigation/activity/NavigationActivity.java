/*
 * Hosts a navigation map screen: onCreate reads route data from the launching Intent's extras,
 * builds a NavigationFragment from the track points, a color and a map tile URL template, and adds
 * it to the fragment container. Without extras the activity shows a route error toast and closes.
 * Pressing back asks for confirmation and stops the fragment's navigation before finishing. The
 * activity also acts as the fragment's ReroutingProvider.
 */
package de.belsanex.navigation.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.resources.LayoutResources;
import app.resources.ResourceIds;
import app.resources.StringRes;

import de.belsanex.navigation.beans.TrackPoint;
import de.belsanex.navigation.fragment.NavigationFragment;
import de.belsanex.navigation.fragment.rerouting.ReroutingProvider;

import java.util.ArrayList;

public class NavigationActivity extends AppCompatActivity implements ReroutingProvider {

	/**
	 * Set only in onCreate after the extras check, so it stays null when the activity closes
	 * early; the back dialog checks for that.
	 */
	private NavigationFragment mapFragment;

	@Override
	public void onBackPressed() {
		// Back never finishes directly; only the positive button ends the activity.
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(StringRes.stopNavigationMessage)
                .setPositiveButton(StringRes.positiveButton, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						if (mapFragment != null) {
							mapFragment.stopNavigation();
						}
						NavigationActivity.this.finish();
					}
				})
				.setNegativeButton(StringRes.negativeButton, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// User cancelled the dialog, so dont do anything
					}
				});
		// Create the AlertDialog object and show it
		builder.create().show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutResources.activityNavigation);

		final Bundle extras = getIntent().getExtras();
		if (extras == null) {
			Toast.makeText(this, StringRes.routeError, Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		// Passing this as the last argument makes the activity the fragment's rerouting source; a
		// missing TRACK_POINTS or COLOR extra arrives as null.
		mapFragment = NavigationFragment.newInstance(extras.getParcelableArrayList("TRACK_POINTS"),
				extras.getString("COLOR"),
                "https://tile.thunderforest.com/transport/%d/%d/%d@2x.png?apikey=YOUR_THUNDERFOREST_API_KEY",
				this);
		getSupportFragmentManager().beginTransaction()
				.add(ResourceIds.fragmentContainer, mapFragment)
				.commit();

		final ActionBar supportActionBar = getSupportActionBar();
		if(supportActionBar != null) {
			// The title changes only when the TITLE extra is present; otherwise the default title
			// stays.
			if (extras.containsKey("TITLE")) {
				supportActionBar.setTitle(extras.getString("TITLE"));
			}
		}
	}

	@Override
	public ArrayList<TrackPoint> getReroutingTrackPoints(Location lastLocation) {
		return null;
	}
}
