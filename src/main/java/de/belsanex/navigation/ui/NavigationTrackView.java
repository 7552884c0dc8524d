/*
 * Builds a horizontal panel from the navigationTrack layout on the secondary background and finds
 * the distance text view and the track bearing arrow once. It then sets the arrow's sound and
 * vibration from the stored bearing status, and callers update both views through the getters.
 */
package de.belsanex.navigation.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.resources.ColorRes;
import app.resources.LayoutResources;
import app.resources.ResourceIds;
import app.navigation.map.NavigationPreferences;
import de.belsanex.bearing.ui.BearingArrow;

/*
The <code>NavigationTrackView</code> shows the distance to the track
together with a bearing arrow.
 */
public class NavigationTrackView extends LinearLayout {

    private BearingArrow bearingArrow;
    private TextView distanceToTrackTextView;

    public NavigationTrackView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        inflate(context, LayoutResources.navigationTrack, this);
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundColor(ContextCompat.getColor(context, ColorRes.secondaryBackground));

        distanceToTrackTextView = findViewById(ResourceIds.distanceToTrack);
        bearingArrow = findViewById(ResourceIds.trackBearingArrow);

        NavigationPreferences prefs = new NavigationPreferences(context);
        // Status 0 enables sound only, 1 vibration only and 2 neither; any other value matches no
        // case and leaves the arrow's settings unchanged. Unlike the target panel, the arrow's
        // color is not set here.
        switch (prefs.getBearingStatus()){
            case 0:
                bearingArrow.setSound(true);
                bearingArrow.setVibrator(false);
                break;
            case 1:
                bearingArrow.setSound(false);
                bearingArrow.setVibrator(true);
                break;
            case 2:
                bearingArrow.setSound(false);
                bearingArrow.setVibrator(false);
                break;
        }
    }

    public BearingArrow getBearingArrow(){
        return bearingArrow;
    }

    public TextView getDistanceToTrackTextView(){
        return distanceToTrackTextView;
    }
}
