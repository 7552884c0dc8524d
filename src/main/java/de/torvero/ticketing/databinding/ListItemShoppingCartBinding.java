/*
 * Wraps one cart ticket row so callers can set title, description, price, price level, validity,
 * info, link and count and drive the DevalueCounter and devalueLayout. inflate builds
 * list_item_shopping_cart and passes its root to bind, the only path to the private constructor.
 * bind checks ten children in a fixed order and fails on the first that is missing, so a layout
 * change that drops or renames any of these ids breaks every row at inflation time.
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
import de.torvero.ticketing.core.widget.DevalueCounter;

/**
 * Typed references for list_item_shopping_cart: one ticket of an order with its price, validity, info, link and devalue count.
 */
public final class ListItemShoppingCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  /**
   * The layout must use exactly this DevalueCounter class (or a subclass) for this id, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DevalueCounter counter;

  @NonNull
  public final TextView description;

  /**
   * Typed as LinearLayout, so the view with id devalueLayout must be a LinearLayout, not just any
   * ViewGroup.
   */
  @NonNull
  public final LinearLayout devalueLayout;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView link;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceLevel;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView validity;

  private ListItemShoppingCartBinding(@NonNull LinearLayout rootView, @NonNull TextView count, @NonNull DevalueCounter counter, @NonNull TextView description, @NonNull LinearLayout devalueLayout, @NonNull TextView info, @NonNull TextView link, @NonNull TextView price, @NonNull TextView priceLevel, @NonNull TextView title, @NonNull TextView validity) {
    this.rootView = rootView;
    this.count = count;
    this.counter = counter;
    this.description = description;
    this.devalueLayout = devalueLayout;
    this.info = info;
    this.link = link;
    this.price = price;
    this.priceLevel = priceLevel;
    this.title = title;
    this.validity = validity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters come from parent at this point; the row joins parent below when
    // attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemShoppingCartBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order and each sets id before searching, so when both count
    // and validity are absent the message names R.id.count, the first one checked.
    missingId: {
      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.counter;
      DevalueCounter counter = rootView.findViewById(id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.devalueLayout;
      LinearLayout devalueLayout = rootView.findViewById(id);
      if (devalueLayout == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = rootView.findViewById(id);
      if (link == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceLevel;
      TextView priceLevel = rootView.findViewById(id);
      if (priceLevel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.validity;
      TextView validity = rootView.findViewById(id);
      if (validity == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root itself must be a LinearLayout or
      // this cast throws ClassCastException.
      return new ListItemShoppingCartBinding((LinearLayout) rootView, count, counter, description, devalueLayout, info, link, price, priceLevel, title, validity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
