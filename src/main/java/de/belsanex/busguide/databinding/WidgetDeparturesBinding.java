/*
 * Binds the departures widget layout: a LinearLayout root holding a header label, a refresh icon,
 * a loading spinner, three fixed station entries, a departure list and an empty-state text. The
 * inflate overloads create the view and defer to bind, which resolves all eighteen children by id
 * in a fixed order and stops at the first missing one. The resulting object holds only final
 * references, so each view is found once and then read directly by callers.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class WidgetDeparturesBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Bound through the platform id android.R.id.empty rather than an app resource, so the layout
   * must declare that id for bind to succeed.
   */
  public final TextView empty;

  /**
   * Each station slot is a container plus icon, title and distance views. Slots 0 to 2 are looked
   * up the same way and held in no collection, so a fourth slot needs new fields, constructor
   * parameters and lookups.
   */
  public final LinearLayout station0;

  public final TextView station0Distance;

  public final ImageView station0Icon;

  public final TextView station0Title;

  public final LinearLayout station1;

  public final TextView station1Distance;

  public final ImageView station1Icon;

  public final TextView station1Title;

  public final LinearLayout station2;

  public final TextView station2Distance;

  public final ImageView station2Icon;

  public final TextView station2Title;

  public final TextView widgetDepartureLabel;

  public final ListView widgetDepartureListView;

  public final ImageView widgetDeparturesRefresh;

  public final ProgressBar widgetLoading;

  /**
   * Container of the three station slots; it is looked up by its own id, unlike the root, which is
   * only cast.
   */
  public final LinearLayout widgetStations;

  private WidgetDeparturesBinding(LinearLayout rootView, TextView empty,
      LinearLayout station0, TextView station0Distance,
      ImageView station0Icon, TextView station0Title,
      LinearLayout station1, TextView station1Distance,
      ImageView station1Icon, TextView station1Title,
      LinearLayout station2, TextView station2Distance,
      ImageView station2Icon, TextView station2Title,
      TextView widgetDepartureLabel, ListView widgetDepartureListView,
      ImageView widgetDeparturesRefresh, ProgressBar widgetLoading,
      LinearLayout widgetStations) {
    this.rootView = rootView;
    this.empty = empty;
    this.station0 = station0;
    this.station0Distance = station0Distance;
    this.station0Icon = station0Icon;
    this.station0Title = station0Title;
    this.station1 = station1;
    this.station1Distance = station1Distance;
    this.station1Icon = station1Icon;
    this.station1Title = station1Title;
    this.station2 = station2;
    this.station2Distance = station2Distance;
    this.station2Icon = station2Icon;
    this.station2Title = station2Title;
    this.widgetDepartureLabel = widgetDepartureLabel;
    this.widgetDepartureListView = widgetDepartureListView;
    this.widgetDeparturesRefresh = widgetDeparturesRefresh;
    this.widgetLoading = widgetLoading;
    this.widgetStations = widgetStations;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static WidgetDeparturesBinding inflate(LayoutInflater inflater) {
    // Creates the view with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  public static WidgetDeparturesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below rather than by the inflater; a true attachToParent with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.widget_departures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a freshly inflated view or one supplied by the caller. findViewById searches the whole
   * subtree, so children may sit nested inside the station containers.
   */
  public static WidgetDeparturesBinding bind(View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookup order decides which id is reported: the platform empty id is checked first, then
      // the station slots, then the widget controls, ending with widgetStations.
      id = android.R.id.empty;
      TextView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.station_0;
      LinearLayout station0 = rootView.findViewById(id);
      if (station0 == null) {
        break missingId;
      }

      id = R.id.station_0_distance;
      TextView station0Distance = rootView.findViewById(id);
      if (station0Distance == null) {
        break missingId;
      }

      id = R.id.station_0_icon;
      ImageView station0Icon = rootView.findViewById(id);
      if (station0Icon == null) {
        break missingId;
      }

      id = R.id.station_0_title;
      TextView station0Title = rootView.findViewById(id);
      if (station0Title == null) {
        break missingId;
      }

      id = R.id.station_1;
      LinearLayout station1 = rootView.findViewById(id);
      if (station1 == null) {
        break missingId;
      }

      id = R.id.station_1_distance;
      TextView station1Distance = rootView.findViewById(id);
      if (station1Distance == null) {
        break missingId;
      }

      id = R.id.station_1_icon;
      ImageView station1Icon = rootView.findViewById(id);
      if (station1Icon == null) {
        break missingId;
      }

      id = R.id.station_1_title;
      TextView station1Title = rootView.findViewById(id);
      if (station1Title == null) {
        break missingId;
      }

      id = R.id.station_2;
      LinearLayout station2 = rootView.findViewById(id);
      if (station2 == null) {
        break missingId;
      }

      id = R.id.station_2_distance;
      TextView station2Distance = rootView.findViewById(id);
      if (station2Distance == null) {
        break missingId;
      }

      id = R.id.station_2_icon;
      ImageView station2Icon = rootView.findViewById(id);
      if (station2Icon == null) {
        break missingId;
      }

      id = R.id.station_2_title;
      TextView station2Title = rootView.findViewById(id);
      if (station2Title == null) {
        break missingId;
      }

      id = R.id.widgetDepartureLabel;
      TextView widgetDepartureLabel = rootView.findViewById(id);
      if (widgetDepartureLabel == null) {
        break missingId;
      }

      id = R.id.widgetDepartureListView;
      ListView widgetDepartureListView = rootView.findViewById(id);
      if (widgetDepartureListView == null) {
        break missingId;
      }

      id = R.id.widgetDeparturesRefresh;
      ImageView widgetDeparturesRefresh = rootView.findViewById(id);
      if (widgetDeparturesRefresh == null) {
        break missingId;
      }

      id = R.id.widgetLoading;
      ProgressBar widgetLoading = rootView.findViewById(id);
      if (widgetLoading == null) {
        break missingId;
      }

      id = R.id.widgetStations;
      LinearLayout widgetStations = rootView.findViewById(id);
      if (widgetStations == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a LinearLayout,
      // even when every child was found.
      return new WidgetDeparturesBinding((LinearLayout) rootView, empty, station0,
          station0Distance, station0Icon, station0Title, station1, station1Distance, station1Icon,
          station1Title, station2, station2Distance, station2Icon, station2Title,
          widgetDepartureLabel, widgetDepartureListView, widgetDeparturesRefresh, widgetLoading,
          widgetStations);
    }
    // Reachable only through a break, so id holds the failed lookup: with station_1 present but
    // station_1_distance missing, the message names station_1_distance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
