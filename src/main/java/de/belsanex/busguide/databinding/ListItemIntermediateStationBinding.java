/*
 * Binds one intermediate station row under a LinearLayout root. It holds a line view of type
 * IntermediateStationLine, date and name texts, a DelayInfoTextView for departure delay, a
 * canceledInfo text and the accessible ImageView. Inflation always goes through bind, which
 * fetches the six children in declaration order and returns a binding only if every one exists.
 * The first missing child stops the chain and is named in a NullPointerException.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.textview.DelayInfoTextView;
import de.belsanex.busguide.routeselection.detail.IntermediateStationLine;

/**
 * View binding for R.layout.list_item_intermediate_station.
 */
public final class ListItemIntermediateStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IntermediateStationLine line;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  @NonNull
  public final DelayInfoTextView departureDelayInfo;

  @NonNull
  public final TextView canceledInfo;

  @NonNull
  public final ImageView accessible;

  private ListItemIntermediateStationBinding(@NonNull LinearLayout rootView, @NonNull IntermediateStationLine line, @NonNull TextView date, @NonNull TextView name, @NonNull DelayInfoTextView departureDelayInfo, @NonNull TextView canceledInfo, @NonNull ImageView accessible) {
    this.rootView = rootView;
    this.line = line;
    this.date = date;
    this.name = name;
    this.departureDelayInfo = departureDelayInfo;
    this.canceledInfo = canceledInfo;
    this.accessible = accessible;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemIntermediateStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemIntermediateStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent contributes layout params only; false keeps the returned view the row itself, and
    // the optional addView attaches it afterwards.
    View root = inflater.inflate(R.layout.list_item_intermediate_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemIntermediateStationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup, so on a break id names exactly the child that was
      // absent. For example, a layout lacking both canceledInfo and accessible reports
      // canceledInfo, which is tried fifth.
      id = R.id.line;
      IntermediateStationLine line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }
      id = R.id.departureDelayInfo;
      // findViewById is generic, so the result is assigned straight to the custom view type. A
      // view with this id of another type throws ClassCastException here.
      DelayInfoTextView departureDelayInfo = rootView.findViewById(id);
      if (departureDelayInfo == null) {
        break missingId;
      }
      id = R.id.canceledInfo;
      TextView canceledInfo = rootView.findViewById(id);
      if (canceledInfo == null) {
        break missingId;
      }
      id = R.id.accessible;
      ImageView accessible = rootView.findViewById(id);
      if (accessible == null) {
        break missingId;
      }
      // The root cast throws ClassCastException for any root that is not a LinearLayout.
      return new ListItemIntermediateStationBinding((LinearLayout) rootView, line, date, name, departureDelayInfo, canceledInfo, accessible);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
