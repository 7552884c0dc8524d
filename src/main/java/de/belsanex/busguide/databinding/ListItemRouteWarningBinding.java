/*
 * Inflates the route warning list item and exposes its warning icon and title text as typed
 * fields. bind is the only way to get an instance, whether reached from an inflate overload or
 * called directly. It throws if either child cannot be found under the root.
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
import de.belsanex.busguide.routeselection.list.WarningIcon;

public final class ListItemRouteWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WarningIcon image;

  @NonNull
  public final TextView title;

  private ListItemRouteWarningBinding(@NonNull LinearLayout rootView, @NonNull WarningIcon image,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRouteWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRouteWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. The root is added below only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_route_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRouteWarningBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out with id still set to the missing child, so the exception after
    // the block names it. image is checked before title.
    missingId: {
      id = R.id.image;
      WarningIcon image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ListItemRouteWarningBinding((LinearLayout) rootView, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
