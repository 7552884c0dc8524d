/*
 * Wraps the list_item_bike_box_place layout, holding three TextViews found by id under a
 * LinearLayout root. bind checks them one after another and throws a NullPointerException naming
 * the first id not found. Both inflate overloads end in bind, so only fully resolved instances are
 * ever built.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

public final class ListItemBikeBoxPlaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ListItemBikeBoxPlaceBinding(@NonNull LinearLayout rootView, @NonNull TextView distance,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.distance = distance;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBikeBoxPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // own layout_ attributes are not applied until a parent gives it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBikeBoxPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params and
    // returns the root itself. The explicit addView then attaches it. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_bike_box_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBikeBoxPlaceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups go distance, subtitle, title. For example, with subtitle and title both missing,
      // the break happens at subtitle, so only subtitle's resource name appears in the message.
      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Cast to LinearLayout; a different root type throws ClassCastException even though all
      // three children were found.
      return new ListItemBikeBoxPlaceBinding((LinearLayout) rootView, distance, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
