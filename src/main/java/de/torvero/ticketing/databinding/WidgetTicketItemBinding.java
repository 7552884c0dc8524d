/*
 * Gives typed access to the twenty-two views of one widget_ticket_item row, plus the root itself.
 * The inflate overloads create the layout and hand it to bind. bind checks each required child by
 * ID in declaration order and builds the binding only when all are present. Otherwise it throws
 * with the resource name of the first absent ID. Callers then write into the fields directly and
 * never search the tree again.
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

public final class WidgetTicketItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView boxNumber;

  @NonNull
  public final TextView error;

  @NonNull
  public final ImageView icArrow;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final LinearLayout multiTickets;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceLevel;

  /**
   * First of ten fixed image slots, ticket0 to ticket9. bind checks every slot, so adding or
   * removing one means changing the layout, this field list, the constructor and bind together.
   */
  @NonNull
  public final ImageView ticket0;

  @NonNull
  public final ImageView ticket1;

  @NonNull
  public final ImageView ticket2;

  @NonNull
  public final ImageView ticket3;

  @NonNull
  public final ImageView ticket4;

  @NonNull
  public final ImageView ticket5;

  @NonNull
  public final ImageView ticket6;

  @NonNull
  public final ImageView ticket7;

  @NonNull
  public final ImageView ticket8;

  @NonNull
  public final ImageView ticket9;

  @NonNull
  public final TextView validFrom;

  @NonNull
  public final TextView validTo;

  /**
   * Refers to the same object as rootView: bind assigns the root itself here, not a child found by
   * ID.
   */
  @NonNull
  public final RelativeLayout widgetItemContainer;

  /**
   * Only bind calls this, after every lookup has succeeded. Its parameter order must match the
   * argument order in bind's return statement, because many parameters share a type and a swap
   * would still compile.
   */
  private WidgetTicketItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView boxNumber,
      @NonNull TextView error, @NonNull ImageView icArrow, @NonNull ImageView icon,
      @NonNull LinearLayout info, @NonNull LinearLayout multiTickets, @NonNull TextView name,
      @NonNull TextView price, @NonNull TextView priceLevel, @NonNull ImageView ticket0,
      @NonNull ImageView ticket1, @NonNull ImageView ticket2, @NonNull ImageView ticket3,
      @NonNull ImageView ticket4, @NonNull ImageView ticket5, @NonNull ImageView ticket6,
      @NonNull ImageView ticket7, @NonNull ImageView ticket8, @NonNull ImageView ticket9,
      @NonNull TextView validFrom, @NonNull TextView validTo,
      @NonNull RelativeLayout widgetItemContainer) {
    this.rootView = rootView;
    this.boxNumber = boxNumber;
    this.error = error;
    this.icArrow = icArrow;
    this.icon = icon;
    this.info = info;
    this.multiTickets = multiTickets;
    this.name = name;
    this.price = price;
    this.priceLevel = priceLevel;
    this.ticket0 = ticket0;
    this.ticket1 = ticket1;
    this.ticket2 = ticket2;
    this.ticket3 = ticket3;
    this.ticket4 = ticket4;
    this.ticket5 = ticket5;
    this.ticket6 = ticket6;
    this.ticket7 = ticket7;
    this.ticket8 = ticket8;
    this.ticket9 = ticket9;
    this.validFrom = validFrom;
    this.validTo = validTo;
    this.widgetItemContainer = widgetItemContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTicketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only provides layout params. Attaching
    // happens through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_ticket_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTicketItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break always leaves the ID of the view that failed. Views
    // checked earlier are known to exist.
    int id;
    missingId: {
      id = R.id.boxNumber;
      TextView boxNumber = rootView.findViewById(R.id.boxNumber);
      if (boxNumber == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = rootView.findViewById(R.id.error);
      if (error == null) {
        break missingId;
      }

      id = R.id.ic_arrow;
      ImageView icArrow = rootView.findViewById(R.id.ic_arrow);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = rootView.findViewById(R.id.info);
      if (info == null) {
        break missingId;
      }

      id = R.id.multi_tickets;
      LinearLayout multiTickets = rootView.findViewById(R.id.multi_tickets);
      if (multiTickets == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(R.id.price);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceLevel;
      TextView priceLevel = rootView.findViewById(R.id.priceLevel);
      if (priceLevel == null) {
        break missingId;
      }

      // The ten slot lookups run in index order. If both ticket_3 and ticket_7 were absent, the
      // exception would name ticket_3 only.
      id = R.id.ticket_0;
      ImageView ticket0 = rootView.findViewById(R.id.ticket_0);
      if (ticket0 == null) {
        break missingId;
      }

      id = R.id.ticket_1;
      ImageView ticket1 = rootView.findViewById(R.id.ticket_1);
      if (ticket1 == null) {
        break missingId;
      }

      id = R.id.ticket_2;
      ImageView ticket2 = rootView.findViewById(R.id.ticket_2);
      if (ticket2 == null) {
        break missingId;
      }

      id = R.id.ticket_3;
      ImageView ticket3 = rootView.findViewById(R.id.ticket_3);
      if (ticket3 == null) {
        break missingId;
      }

      id = R.id.ticket_4;
      ImageView ticket4 = rootView.findViewById(R.id.ticket_4);
      if (ticket4 == null) {
        break missingId;
      }

      id = R.id.ticket_5;
      ImageView ticket5 = rootView.findViewById(R.id.ticket_5);
      if (ticket5 == null) {
        break missingId;
      }

      id = R.id.ticket_6;
      ImageView ticket6 = rootView.findViewById(R.id.ticket_6);
      if (ticket6 == null) {
        break missingId;
      }

      id = R.id.ticket_7;
      ImageView ticket7 = rootView.findViewById(R.id.ticket_7);
      if (ticket7 == null) {
        break missingId;
      }

      id = R.id.ticket_8;
      ImageView ticket8 = rootView.findViewById(R.id.ticket_8);
      if (ticket8 == null) {
        break missingId;
      }

      id = R.id.ticket_9;
      ImageView ticket9 = rootView.findViewById(R.id.ticket_9);
      if (ticket9 == null) {
        break missingId;
      }

      id = R.id.validFrom;
      TextView validFrom = rootView.findViewById(R.id.validFrom);
      if (validFrom == null) {
        break missingId;
      }

      id = R.id.validTo;
      TextView validTo = rootView.findViewById(R.id.validTo);
      if (validTo == null) {
        break missingId;
      }

      // No lookup is made for the container; the root is reused, and both casts throw
      // ClassCastException if it is not a RelativeLayout.
      RelativeLayout widgetItemContainer = (RelativeLayout) rootView;

      return new WidgetTicketItemBinding((RelativeLayout) rootView, boxNumber, error, icArrow, icon,
          info, multiTickets, name, price, priceLevel, ticket0, ticket1, ticket2, ticket3, ticket4,
          ticket5, ticket6, ticket7, ticket8, ticket9, validFrom, validTo, widgetItemContainer);
    }
    // getResourceName maps the stored ID back to its resource name, so the message names the
    // missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
