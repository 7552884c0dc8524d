/*
 * Builds a horizontal panel from the navigationTarget layout and sets up its bearing arrow from
 * the stored bearing status: 0 turns on sound only, 1 vibration only, 2 neither. The arrow, the
 * two distance text views and the image are looked up once and kept in fields. Callers update
 * these views through the getters.
 */
package de.belsanex.navigation.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.resources.ColorRes;
import app.resources.LayoutResources;
import app.resources.ResourceIds;
import app.navigation.map.NavigationPreferences;
import de.belsanex.bearing.ui.BearingArrow;

/*
The <code>NavigationTargetView</code> shows a bearing arrow together with the distance
to the next command and to the finish.
 */
public class NavigationTargetView extends LinearLayout {

    private BearingArrow bearingArrow;
    private TextView commandDistanceTextView;
    private TextView finishDistanceTextView;
    private ImageView imageView;

    public NavigationTargetView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        inflate(context, LayoutResources.navigationTarget, this);
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundColor(ContextCompat.getColor(context, ColorRes.panelBackground));

        bearingArrow = findViewById(ResourceIds.bearingArrow);

        NavigationPreferences prefs = new NavigationPreferences(context);
        // Any status other than 0, 1 or 2 matches no case, so the arrow keeps whatever sound and
        // vibration settings it had after inflation.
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

        bearingArrow.setColor(ColorRes.accent);

        // These lookups, like the arrow's, rely on the inflate call above having added the
        // layout's views as children.
        commandDistanceTextView = findViewById(ResourceIds.commandDistance);
        finishDistanceTextView = findViewById(ResourceIds.finishDistance);
        imageView = findViewById(ResourceIds.navigationImage);
    }

    public BearingArrow getBearingArrow(){
        return bearingArrow;
    }

    public TextView getCommandDistanceTextView(){
        return commandDistanceTextView;
    }

    public TextView getFinishDistanceTextView() {
        return finishDistanceTextView;
    }

    public ImageView getImageView(){
        return imageView;
    }
}
