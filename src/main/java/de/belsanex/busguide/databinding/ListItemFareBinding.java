/*
 * Binds list_item_fare, a LinearLayout row with five required children: a MultiTicketIndicatorView
 * from the ticketing core widget package, three TextViews (price, priceLevel, title) and an
 * AppCompatImageView (shoppingCart). Both inflate overloads produce the row and call bind. bind
 * resolves the children by id in that order and builds the holder only when all five exist.
 * Otherwise it throws a NullPointerException carrying the resource name of the first missing id.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.torvero.ticketing.core.widget.MultiTicketIndicatorView;

public final class ListItemFareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiTicketIndicatorView multiTicketIndicatorView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceLevel;

  @NonNull
  public final AppCompatImageView shoppingCart;

  @NonNull
  public final TextView title;

  /**
   * Private so that construction goes through bind, which has already checked each reference for
   * null.
   */
  private ListItemFareBinding(@NonNull LinearLayout rootView,
      @NonNull MultiTicketIndicatorView multiTicketIndicatorView, @NonNull TextView price,
      @NonNull TextView priceLevel, @NonNull AppCompatImageView shoppingCart,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.multiTicketIndicatorView = multiTicketIndicatorView;
    this.price = price;
    this.priceLevel = priceLevel;
    this.shoppingCart = shoppingCart;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the row itself, with the parent used only for layout
    // parameters. A true attachToParent then adds the row, and with a null parent that call
    // throws.
    View root = inflater.inflate(R.layout.list_item_fare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run in the order multiTicketIndicatorView, price, priceLevel, shoppingCart, title,
    // so when several are missing the earliest one is reported.
    missingId: {
      id = R.id.multiTicketIndicatorView;
      MultiTicketIndicatorView multiTicketIndicatorView = rootView.findViewById(id);
      if (multiTicketIndicatorView == null) {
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

      id = R.id.shoppingCart;
      // The found view must be assignable to AppCompatImageView, or the assignment throws
      // ClassCastException.
      AppCompatImageView shoppingCart = rootView.findViewById(id);
      if (shoppingCart == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new ListItemFareBinding((LinearLayout) rootView, multiTicketIndicatorView, price,
          priceLevel, shoppingCart, title);
    }
    // For example, if only title is absent, the four earlier lookups pass, id ends as R.id.title,
    // and its full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
