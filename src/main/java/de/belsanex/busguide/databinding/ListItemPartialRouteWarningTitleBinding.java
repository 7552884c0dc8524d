/*
 * Binds list_item_partial_route_warning_title, a LinearLayout holding a TransportTypeImageView,
 * imageView, and a TextView, name, to typed fields. inflate builds the root unattached, optionally
 * adds it to parent, and hands it to bind. bind resolves imageView and then name, and throws a
 * NullPointerException naming the first one that is absent.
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

public final class ListItemPartialRouteWarningTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TransportTypeImageView imageView;

  @NonNull
  public final TextView name;

  private ListItemPartialRouteWarningTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TransportTypeImageView imageView, @NonNull TextView name) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPartialRouteWarningTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPartialRouteWarningTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. addView attaches the view when asked and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_partial_route_warning_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPartialRouteWarningTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // findViewById's generic result is assigned to TransportTypeImageView, so a view of another
      // type under this ID throws ClassCastException here. If imageView is missing, name is not
      // checked.
      TransportTypeImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        id = R.id.imageView;
        break missingId;
      }

      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ListItemPartialRouteWarningTitleBinding((LinearLayout) rootView, imageView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
