/*
 * Wraps the list_item_bike_box_check_term layout. bind finds a checkbox and a term TextView under
 * a LinearLayout root and fails fast when either is absent. Both inflate overloads end in bind,
 * and the private constructor is only reached from there, so every instance holds non-null views.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

public final class ListItemBikeBoxCheckTermBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.checkbox through findViewById, which searches all descendants of the root, not
   * only its direct children.
   */
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final TextView term;

  private ListItemBikeBoxCheckTermBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull TextView term) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.term = term;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBikeBoxCheckTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBikeBoxCheckTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root the parent's layout params but
    // returns the root rather than the parent. Adding it afterwards keeps that. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.list_item_bike_box_check_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBikeBoxCheckTermBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run in field order. If both views are missing, the message names the checkbox.
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.term;
      TextView term = rootView.findViewById(id);
      if (term == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. Any other root type throws ClassCastException even
      // when both children were found.
      return new ListItemBikeBoxCheckTermBinding((LinearLayout) rootView, checkbox, term);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
