/*
 * Wraps one price line of an order so callers set its name and price through typed fields. inflate
 * builds the row and hands it to bind, which looks up title and then price and throws with the
 * first missing id's resource name.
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

/**
 * A price line of an order: its name and price.
 */
public final class ListItemPriceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView price;

  private ListItemPriceInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView price) {
    this.rootView = rootView;
    this.title = title;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPriceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPriceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent give layout parameters while attaching stays
    // optional; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.list_item_price_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPriceInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      // Reached only after both lookups found a view, so the fields hold no null; the root must be
      // a LinearLayout or this cast throws ClassCastException.
      return new ListItemPriceInfoBinding((LinearLayout) rootView, title, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
