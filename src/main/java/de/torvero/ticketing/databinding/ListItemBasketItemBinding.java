/*
 * Holds typed references to the thirteen child views of a basket row built from
 * list_item_basket_item, rooted at a RelativeLayout. Two of them are DevalueCounter widgets; the
 * rest are nine TextViews, one ImageView and one LinearLayout. Either inflate overload inflates
 * the layout and delegates to bind. bind resolves the IDs in alphabetical order of the field names
 * and returns a binding only when all are present; otherwise it throws with the first missing ID.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;
import de.torvero.ticketing.core.widget.DevalueCounter;

public final class ListItemBasketItemBinding implements ViewBinding {
  /**
   * Root of the row, handed out by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView devalue;

  /**
   * Same widget class as quantityCounter; the two are told apart only by their IDs.
   */
  @NonNull
  public final DevalueCounter devalueCounter;

  @NonNull
  public final LinearLayout devalueLayout;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView paymentNotice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceLevel;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final DevalueCounter quantityCounter;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind, once all thirteen views have been found.
   */
  private ListItemBasketItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView description, @NonNull TextView devalue,
      @NonNull DevalueCounter devalueCounter, @NonNull LinearLayout devalueLayout,
      @NonNull TextView hint, @NonNull ImageView icon, @NonNull TextView info,
      @NonNull TextView paymentNotice, @NonNull TextView price, @NonNull TextView priceLevel,
      @NonNull TextView quantity, @NonNull DevalueCounter quantityCounter,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.devalue = devalue;
    this.devalueCounter = devalueCounter;
    this.devalueLayout = devalueLayout;
    this.hint = hint;
    this.icon = icon;
    this.info = info;
    this.paymentNotice = paymentNotice;
    this.price = price;
    this.priceLevel = priceLevel;
    this.quantity = quantity;
    this.quantityCounter = quantityCounter;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBasketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBasketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent but attach set to false, the inflater derives the root's layout params from
    // that parent. attachToParent set to true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.list_item_basket_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBasketItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block
    // and its ID is reported.
    int id;
    missingId: {
      // Only the first failed lookup is reported: if description and title are both absent, the
      // message names description.
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.devalue;
      TextView devalue = rootView.findViewById(id);
      if (devalue == null) {
        break missingId;
      }

      id = R.id.devalueCounter;
      // findViewById's generic result is cast to DevalueCounter on assignment. A different view
      // class at this ID throws ClassCastException instead of reaching the missing-view report.
      DevalueCounter devalueCounter = rootView.findViewById(id);
      if (devalueCounter == null) {
        break missingId;
      }

      id = R.id.devalueLayout;
      LinearLayout devalueLayout = rootView.findViewById(id);
      if (devalueLayout == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.paymentNotice;
      TextView paymentNotice = rootView.findViewById(id);
      if (paymentNotice == null) {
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

      id = R.id.quantity;
      TextView quantity = rootView.findViewById(id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.quantityCounter;
      // The same cast rule applies to this second DevalueCounter lookup.
      DevalueCounter quantityCounter = rootView.findViewById(id);
      if (quantityCounter == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even though every
      // child lookup passed.
      return new ListItemBasketItemBinding((RelativeLayout) rootView, description, devalue,
          devalueCounter, devalueLayout, hint, icon, info, paymentNotice, price, priceLevel,
          quantity, quantityCounter, title);
    }
    // For example, if only priceLevel is absent, the message ends with
    // "de.torvero.ticketing:id/priceLevel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
