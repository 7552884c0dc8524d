/*
 * Binds list_item_fare_info, a LinearLayout row with two TextViews, price and title. Both inflate
 * overloads delegate to bind. bind looks up price before title and builds the holder only if both
 * exist; otherwise it throws a NullPointerException naming the first missing id.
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

public final class ListItemFareInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  private ListItemFareInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView price,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFareInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFareInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false makes inflate return the row rather than the parent; attaching, if requested,
    // happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_fare_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFareInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new ListItemFareInfoBinding((LinearLayout) rootView, price, title);
    }
    // If price is present but title is not, id is R.id.title here and title is named; if both are
    // missing, only price is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
