/*
 * Binds list_item_next_bike_price, a LinearLayout with text views price and title, to typed
 * fields. inflate builds the root unattached, adds it to parent only on request, and passes it to
 * bind. bind resolves price and then title, and throws naming the first one not found.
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

public final class ListItemNextBikePriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  private ListItemNextBikePriceBinding(@NonNull LinearLayout rootView, @NonNull TextView price,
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
  public static ListItemNextBikePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNextBikePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout parameters. A true attachToParent needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.list_item_next_bike_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNextBikePriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // If price is missing, title is never looked up and the message names price.
    missingId: {
      TextView price = rootView.findViewById(R.id.price);
      if (price == null) {
        id = R.id.price;
        break missingId;
      }

      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException; both children are
      // non-null here.
      return new ListItemNextBikePriceBinding((LinearLayout) rootView, price, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
