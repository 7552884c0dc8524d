/*
 * Binds an event row with day, month and year fields plus a title and description, all TextViews
 * under a LinearLayout root. bind looks them up in a fixed order: day, description, month, title,
 * year. It builds the binding only once all five are found. The first absent id stops the lookups
 * and is named in a NullPointerException.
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

public final class ListItemGheEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView year;

  private ListItemGheEventBinding(@NonNull LinearLayout rootView, @NonNull TextView day, @NonNull TextView description, @NonNull TextView month, @NonNull TextView title, @NonNull TextView year) {
    this.rootView = rootView;
    this.day = day;
    this.description = description;
    this.month = month;
    this.title = title;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGheEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGheEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row layout params from that parent
    // while keeping the row as the returned view for bind.
    View root = inflater.inflate(R.layout.list_item_ghe_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGheEventBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the view that failed. If
    // both month and year are missing, the message reports month because it is checked first.
    missingId: {
      id = R.id.day;
      TextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // The constructor takes the views in alphabetical id order; a root that is not a
      // LinearLayout throws ClassCastException.
      return new ListItemGheEventBinding((LinearLayout) rootView, day, description, month, title, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
