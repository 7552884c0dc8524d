/*
 * Wraps the view tree of the list_item_mobil_station_link layout so callers reach its single
 * TextView, link, as a typed field instead of looking it up by ID. Both inflate overloads build
 * the tree and hand it to bind, which finds the child and returns the holder. Callers can also
 * call bind directly on a view inflated elsewhere.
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

public final class ListItemMobilStationLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView link;

  private ListItemMobilStationLinkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView link) {
    this.rootView = rootView;
    this.link = link;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMobilStationLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMobilStationLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater read the parent's layout parameters without
    // adding the view. Attaching happens below and needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.list_item_mobil_station_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMobilStationLinkBinding bind(@NonNull View rootView) {
    TextView link = rootView.findViewById(R.id.link);
    // Rather than storing a null field, a missing child fails at once with its resource name in
    // the message.
    if (link == null) {
      String missingId = rootView.getResources().getResourceName(R.id.link);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ListItemMobilStationLinkBinding((LinearLayout) rootView, link);
  }
}
