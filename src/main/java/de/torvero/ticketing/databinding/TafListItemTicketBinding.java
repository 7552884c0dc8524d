/*
 * Gives typed access to the eleven child views of the ticket list-item layout: arrow, icon, name
 * and price texts, validity dates, box number, error text, a detail container and the multi-ticket
 * indicator. inflate builds the layout and can add it to a parent, then hands off to bind. bind
 * looks up each child by ID in alphabetical order and throws at the first one that is missing. The
 * constructor is private, so bind is the only place an instance is created.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;
import de.torvero.ticketing.core.widget.MultiTicketIndicatorView;

public final class TafListItemTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final TextView boxNumber;

  /**
   * A container view, not a text field; its children are not bound individually.
   */
  @NonNull
  public final LinearLayout detail;

  @NonNull
  public final TextView error;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MultiTicketIndicatorView multiTicketIndicatorView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceLevel;

  @NonNull
  public final TextView validFrom;

  @NonNull
  public final TextView validTo;

  private TafListItemTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull TextView boxNumber, @NonNull LinearLayout detail,
      @NonNull TextView error, @NonNull ImageView icon,
      @NonNull MultiTicketIndicatorView multiTicketIndicatorView, @NonNull TextView name,
      @NonNull TextView price, @NonNull TextView priceLevel, @NonNull TextView validFrom,
      @NonNull TextView validTo) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.boxNumber = boxNumber;
    this.detail = detail;
    this.error = error;
    this.icon = icon;
    this.multiTicketIndicatorView = multiTicketIndicatorView;
    this.name = name;
    this.price = price;
    this.priceLevel = priceLevel;
    this.validFrom = validFrom;
    this.validTo = validTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TafListItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request on to the full inflate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TafListItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off makes the inflater return the item root itself. The parent is used
    // only for layout parameters unless attachToParent asks for the explicit addView below, and
    // that path needs a non-null parent.
    View root = inflater.inflate(R.layout.taf_list_item_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TafListItemTicketBinding bind(@NonNull View rootView) {
    // Trace: if the layout lacked validFrom, the nine earlier lookups would succeed and id would
    // stay at R.id.validFrom. The break would skip the constructor call, and the exception would
    // name that ID; validTo would never be checked.
    int id;
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.boxNumber;
      TextView boxNumber = rootView.findViewById(id);
      if (boxNumber == null) {
        break missingId;
      }

      id = R.id.detail;
      LinearLayout detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.multiTicketIndicatorView;
      MultiTicketIndicatorView multiTicketIndicatorView = rootView.findViewById(id);
      if (multiTicketIndicatorView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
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

      id = R.id.validFrom;
      TextView validFrom = rootView.findViewById(id);
      if (validFrom == null) {
        break missingId;
      }

      id = R.id.validTo;
      TextView validTo = rootView.findViewById(id);
      if (validTo == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed, so a non-ConstraintLayout root
      // fails here with ClassCastException.
      return new TafListItemTicketBinding((ConstraintLayout) rootView, arrow, boxNumber, detail,
          error, icon, multiTicketIndicatorView, name, price, priceLevel, validFrom, validTo);
    }
    // The resource name turns the numeric ID into a readable package:id/entry string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
