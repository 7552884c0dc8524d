/*
 * Binds the list_item_bus layout: a LinearLayout root and seven child views. Two of them are the
 * app's own widgets, a TransportTypeImageView icon and an AppCompatProgressBar loading indicator.
 * inflate creates the tree and passes it to bind, which finds the children in a fixed order and
 * builds the binding only when every one is present. checkBox is typed as a plain View, so callers
 * get only View methods on it unless they cast.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.AppCompatProgressBar;
import de.belsanex.busguide.core.widgets.imageview.TransportTypeImageView;

public final class ListItemBusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a View rather than a more specific widget type. bind looks it up as View, so a view of
   * any type under R.id.checkBox will do.
   */
  @NonNull
  public final View checkBox;

  @NonNull
  public final TextView destination;

  @NonNull
  public final TransportTypeImageView icon;

  @NonNull
  public final TextView lineName;

  @NonNull
  public final AppCompatProgressBar loading;

  @NonNull
  public final TextView nextStop;

  @NonNull
  public final AppCompatImageView startRoute;

  private ListItemBusBinding(@NonNull LinearLayout rootView, @NonNull View checkBox,
      @NonNull TextView destination, @NonNull TransportTypeImageView icon,
      @NonNull TextView lineName, @NonNull AppCompatProgressBar loading,
      @NonNull TextView nextStop, @NonNull AppCompatImageView startRoute) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.destination = destination;
    this.icon = icon;
    this.lineName = lineName;
    this.loading = loading;
    this.nextStop = nextStop;
    this.startRoute = startRoute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument lets the inflater make layout params for the root without attaching it.
    // Attaching follows only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.list_item_bus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBusBinding bind(@NonNull View rootView) {
    int id;
    // The order is checkBox, destination, icon, lineName, loading, nextStop, startRoute. The first
    // null stops the search, so if loading is missing the error names loading, even when nextStop
    // is also absent.
    missingId: {
      id = R.id.checkBox;
      View checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.destination;
      TextView destination = rootView.findViewById(id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.icon;
      // findViewById is generic, so this assignment casts to TransportTypeImageView. A view of
      // another class under this ID throws ClassCastException instead of being treated as missing.
      TransportTypeImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lineName;
      TextView lineName = rootView.findViewById(id);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.loading;
      AppCompatProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nextStop;
      TextView nextStop = rootView.findViewById(id);
      if (nextStop == null) {
        break missingId;
      }

      id = R.id.startRoute;
      AppCompatImageView startRoute = rootView.findViewById(id);
      if (startRoute == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type throws ClassCastException.
      return new ListItemBusBinding((LinearLayout) rootView, checkBox, destination, icon, lineName,
          loading, nextStop, startRoute);
    }
    // Builds the message from the resource name of the ID still held in id. For example, it ends
    // in id/startRoute when that is the only view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
