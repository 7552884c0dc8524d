/*
 * Wraps the list_item_bike_box_period layout. bind resolves a period TextView and a periodCheck
 * image by id under a LinearLayout root, throwing with the missing id's resource name if either is
 * absent. Both inflate overloads funnel into bind, so every constructed instance has both views
 * set.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

public final class ListItemBikeBoxPeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView period;

  /**
   * Looked up by R.id.periodCheck. findViewById returns the first match anywhere in the root's
   * subtree, so a duplicate id deeper in the layout could resolve to a different view.
   */
  @NonNull
  public final AppCompatImageView periodCheck;

  private ListItemBikeBoxPeriodBinding(@NonNull LinearLayout rootView, @NonNull TextView period,
      @NonNull AppCompatImageView periodCheck) {
    this.rootView = rootView;
    this.period = period;
    this.periodCheck = periodCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBikeBoxPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBikeBoxPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false lets the inflater build layout params from the parent
    // while still returning the new root. The root is then added by hand. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_bike_box_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBikeBoxPeriodBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // period is checked before periodCheck, so if both are missing the error names period.
      id = R.id.period;
      TextView period = rootView.findViewById(id);
      if (period == null) {
        break missingId;
      }

      id = R.id.periodCheck;
      AppCompatImageView periodCheck = rootView.findViewById(id);
      if (periodCheck == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; another root type throws ClassCastException after
      // both lookups succeed.
      return new ListItemBikeBoxPeriodBinding((LinearLayout) rootView, period, periodCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
