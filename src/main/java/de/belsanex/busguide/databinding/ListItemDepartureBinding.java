/*
 * Binds the list_item_departure layout, a LinearLayout root with nine required children of several
 * view types, including app-specific view classes alongside plain TextViews. Both inflate
 * overloads create the views and delegate to bind. bind resolves every child by id in a fixed
 * order and builds the holder only once all nine are found. The holder's public final fields then
 * give the caller direct references, so a row can be filled without repeated lookups.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.imageview.TransportTypeImageView;
import de.belsanex.busguide.departure.CustomDelayInfoDateTextView;
import de.belsanex.busguide.departure.DelayInfoDateTextView;
import de.belsanex.busguide.departure.WarningImageView;
import de.belsanex.busguide.routeselection.list.InfoIcon;

public final class ListItemDepartureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delayDepartureInfo;

  @NonNull
  public final CustomDelayInfoDateTextView delayInfo;

  @NonNull
  public final DelayInfoDateTextView departureDate;

  @NonNull
  public final TextView destination;

  @NonNull
  public final TransportTypeImageView iconIv;

  @NonNull
  public final InfoIcon info;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView platform;

  @NonNull
  public final WarningImageView warningIv;

  /**
   * Only bind calls this, and only after every reference has been checked to be non-null, so the
   * annotations hold for the fields.
   */
  private ListItemDepartureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView delayDepartureInfo, @NonNull CustomDelayInfoDateTextView delayInfo,
      @NonNull DelayInfoDateTextView departureDate, @NonNull TextView destination,
      @NonNull TransportTypeImageView iconIv, @NonNull InfoIcon info, @NonNull TextView nameTv,
      @NonNull TextView platform, @NonNull WarningImageView warningIv) {
    this.rootView = rootView;
    this.delayDepartureInfo = delayDepartureInfo;
    this.delayInfo = delayInfo;
    this.departureDate = departureDate;
    this.destination = destination;
    this.iconIv = iconIv;
    this.info = info;
    this.nameTv = nameTv;
    this.platform = platform;
    this.warningIv = warningIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDepartureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDepartureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent. Attaching,
    // when requested, is done separately below.
    View root = inflater.inflate(R.layout.list_item_departure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDepartureBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. The lookup order
    // decides which id is reported when several are missing: delayDepartureInfo is checked first
    // and warningIv last.
    missingId: {
      id = R.id.delayDepartureInfo;
      TextView delayDepartureInfo = rootView.findViewById(id);
      if (delayDepartureInfo == null) {
        break missingId;
      }

      id = R.id.delayInfo;
      CustomDelayInfoDateTextView delayInfo = rootView.findViewById(id);
      if (delayInfo == null) {
        break missingId;
      }

      id = R.id.departureDate;
      DelayInfoDateTextView departureDate = rootView.findViewById(id);
      if (departureDate == null) {
        break missingId;
      }

      id = R.id.destination;
      TextView destination = rootView.findViewById(id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.iconIv;
      // findViewById searches the root and its subtree. Its generic result is cast on assignment,
      // so a view with this id but of another class throws ClassCastException here.
      TransportTypeImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.info;
      InfoIcon info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.platform;
      TextView platform = rootView.findViewById(id);
      if (platform == null) {
        break missingId;
      }

      id = R.id.warningIv;
      WarningImageView warningIv = rootView.findViewById(id);
      if (warningIv == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root type
      // throws ClassCastException.
      return new ListItemDepartureBinding((LinearLayout) rootView, delayDepartureInfo, delayInfo,
          departureDate, destination, iconIv, info, nameTv, platform, warningIv);
    }
    // getResourceName yields the full package:type/entry form, so the exception names the exact id
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
