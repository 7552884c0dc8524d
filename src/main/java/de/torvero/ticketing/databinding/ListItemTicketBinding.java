/*
 * Holds typed references to the views of the list_item_ticket layout, so callers reach them
 * through fields instead of repeated id lookups. Both inflate overloads inflate that layout,
 * optionally add it to a parent, and pass the root to bind. bind looks up each required child by
 * id in a fixed order and builds the holder only if every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first absent id, so a layout edit that drops or renames one of
 * these views fails as soon as a row is created. The root must be a RelativeLayout because bind
 * casts it to one.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;
import de.torvero.ticketing.core.widget.MultiTicketIndicatorView;

/**
 * Only bind can create an instance, since the constructor is private, and every field is final, so
 * a holder keeps pointing at the views found when it was bound.
 */
public final class ListItemTicketBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is non-null once an instance exists, because bind throws before
   * construction if any lookup returns null.
   */
  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final TextView end;

  @NonNull
  public final TableRow endRow;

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
  public final TextView purchasedDate;

  @NonNull
  public final TextView start;

  @NonNull
  public final TableRow startRow;

  @NonNull
  public final TextView validity;

  /**
   * Despite its name this field holds a TableRow, matching the lookup of R.id.validityView in
   * bind.
   */
  @NonNull
  public final TableRow validityView;

  @NonNull
  public final TextView via;

  @NonNull
  public final TableRow viaRow;

  /**
   * Stores the views exactly as bind passes them and checks nothing itself, so the non-null
   * guarantee rests entirely on bind.
   */
  private ListItemTicketBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView arrow,
      @NonNull TextView end, @NonNull TableRow endRow, @NonNull TextView error,
      @NonNull ImageView icon, @NonNull MultiTicketIndicatorView multiTicketIndicatorView,
      @NonNull TextView name, @NonNull TextView price, @NonNull TextView priceLevel,
      @NonNull TextView purchasedDate, @NonNull TextView start, @NonNull TableRow startRow,
      @NonNull TextView validity, @NonNull TableRow validityView, @NonNull TextView via,
      @NonNull TableRow viaRow) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.end = end;
    this.endRow = endRow;
    this.error = error;
    this.icon = icon;
    this.multiTicketIndicatorView = multiTicketIndicatorView;
    this.name = name;
    this.price = price;
    this.priceLevel = priceLevel;
    this.purchasedDate = purchasedDate;
    this.start = start;
    this.startRow = startRow;
    this.validity = validity;
    this.validityView = validityView;
    this.via = via;
    this.viaRow = viaRow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout parameters declared on the layout's root are not resolved against
   * any container, so use the three-argument form when the eventual parent is known.
   */
  @NonNull
  public static ListItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the view is added afterwards only when asked, because
    // inflating with attach true would return the parent rather than this layout's root, and bind
    // needs the root.
    View root = inflater.inflate(R.layout.list_item_ticket, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and all of its descendants, and the order of the lookups below
   * decides which id is reported when several are missing.
   */
  @NonNull
  public static ListItemTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so after a break it still holds the failing id; for example,
    // if arrow and end are found but endRow is not, the break leaves id at R.id.endRow and the
    // message names that resource.
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.end;
      TextView end = rootView.findViewById(id);
      if (end == null) {
        break missingId;
      }

      id = R.id.endRow;
      TableRow endRow = rootView.findViewById(id);
      if (endRow == null) {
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

      id = R.id.purchasedDate;
      TextView purchasedDate = rootView.findViewById(id);
      if (purchasedDate == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.startRow;
      TableRow startRow = rootView.findViewById(id);
      if (startRow == null) {
        break missingId;
      }

      id = R.id.validity;
      TextView validity = rootView.findViewById(id);
      if (validity == null) {
        break missingId;
      }

      id = R.id.validityView;
      TableRow validityView = rootView.findViewById(id);
      if (validityView == null) {
        break missingId;
      }

      id = R.id.via;
      TextView via = rootView.findViewById(id);
      if (via == null) {
        break missingId;
      }

      id = R.id.viaRow;
      TableRow viaRow = rootView.findViewById(id);
      if (viaRow == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the cast throws a ClassCastException
      // if the layout's root is not a RelativeLayout.
      return new ListItemTicketBinding((RelativeLayout) rootView, arrow, end, endRow, error, icon,
          multiTicketIndicatorView, name, price, priceLevel, purchasedDate, start, startRow,
          validity, validityView, via, viaRow);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form, so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
