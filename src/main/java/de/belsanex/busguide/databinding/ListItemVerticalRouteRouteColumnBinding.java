/*
 * Binds the list_item_vertical_route_route_column layout, a LinearLayout root carrying nine
 * required children: three TextViews for changes, duration and price, a header and an info
 * LinearLayout, two InfoIcon views, a RouteColumnView and a WarningIcon. Each inflate overload
 * loads the layout and ends in bind. bind looks up the nine ids one after another and builds the
 * binding only when every lookup succeeds. The first id that returns null stops the search and is
 * reported by resource name in a NullPointerException, so later ids are not checked.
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
import de.belsanex.busguide.routeselection.list.InfoIcon;
import de.belsanex.busguide.routeselection.list.WarningIcon;
import de.belsanex.busguide.routeselection.list.vertical.RouteColumnView;

public final class ListItemVerticalRouteRouteColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changesTv;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final InfoIcon infoIcon;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * linkIcon has the same InfoIcon type as infoIcon but is found under its own id, so the two
   * fields refer to different views.
   */
  @NonNull
  public final InfoIcon linkIcon;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final RouteColumnView routeColumn;

  @NonNull
  public final WarningIcon warningIcon;

  private ListItemVerticalRouteRouteColumnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changesTv, @NonNull TextView durationTv, @NonNull LinearLayout header,
      @NonNull InfoIcon infoIcon, @NonNull LinearLayout infoLayout, @NonNull InfoIcon linkIcon,
      @NonNull TextView priceTv, @NonNull RouteColumnView routeColumn,
      @NonNull WarningIcon warningIcon) {
    this.rootView = rootView;
    this.changesTv = changesTv;
    this.durationTv = durationTv;
    this.header = header;
    this.infoIcon = infoIcon;
    this.infoLayout = infoLayout;
    this.linkIcon = linkIcon;
    this.priceTv = priceTv;
    this.routeColumn = routeColumn;
    this.warningIcon = warningIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVerticalRouteRouteColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVerticalRouteRouteColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters to the root; attachToParent true
    // with a null parent throws a NullPointerException on the addView call.
    View root = inflater.inflate(R.layout.list_item_vertical_route_route_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVerticalRouteRouteColumnBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with the id of the missing view.
    int id;
    // Checks follow the alphabetical order of the field names, so if both header and warningIcon
    // are absent, header is reached third and warningIcon ninth, and the exception names header.
    missingId: {
      id = R.id.changesTv;
      TextView changesTv = rootView.findViewById(id);
      if (changesTv == null) {
        break missingId;
      }

      id = R.id.durationTv;
      TextView durationTv = rootView.findViewById(id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      InfoIcon infoIcon = rootView.findViewById(id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.linkIcon;
      InfoIcon linkIcon = rootView.findViewById(id);
      if (linkIcon == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.routeColumn;
      RouteColumnView routeColumn = rootView.findViewById(id);
      if (routeColumn == null) {
        break missingId;
      }

      id = R.id.warningIcon;
      WarningIcon warningIcon = rootView.findViewById(id);
      if (warningIcon == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups returned non-null views, which is what
      // lets every field be marked @NonNull.
      return new ListItemVerticalRouteRouteColumnBinding((LinearLayout) rootView, changesTv,
          durationTv, header, infoIcon, infoLayout, linkIcon, priceTv, routeColumn, warningIcon);
    }
    // id still holds the value set just before the failed lookup, so this line names exactly one
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
