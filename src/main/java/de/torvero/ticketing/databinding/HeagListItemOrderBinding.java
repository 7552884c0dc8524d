/*
 * Holds typed references to the views of one order row built from the heag_list_item_order layout,
 * whose root is a RelativeLayout. Callers either inflate the layout through an inflate overload or
 * pass an already inflated view to bind, and both routes end in bind. bind resolves all twelve
 * child views by ID and fails fast if any one is absent. The only constructor is private, so every
 * instance comes out of bind with all fields set and non-null. getRoot returns the root, for use
 * as a list item or for adding to a parent.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

public final class HeagListItemOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView end;

  @NonNull
  public final TableRow endRow;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView start;

  @NonNull
  public final TableRow startRow;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView validity;

  @NonNull
  public final TextView via;

  @NonNull
  public final TableRow viaRow;

  /**
   * Only stores views that bind has already found and null-checked; it does no lookups of its own.
   */
  private HeagListItemOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView description, @NonNull TextView end, @NonNull TableRow endRow,
      @NonNull ImageView icon, @NonNull TextView price, @NonNull LinearLayout priceLayout,
      @NonNull TextView start, @NonNull TableRow startRow, @NonNull TextView title,
      @NonNull TextView validity, @NonNull TextView via, @NonNull TableRow viaRow) {
    this.rootView = rootView;
    this.description = description;
    this.end = end;
    this.endRow = endRow;
    this.icon = icon;
    this.price = price;
    this.priceLayout = priceLayout;
    this.start = start;
    this.startRow = startRow;
    this.title = title;
    this.validity = validity;
    this.via = via;
    this.viaRow = viaRow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeagListItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeagListItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build the root's layout params
    // from that parent, while attaching is left to the explicit addView below. attachToParent set
    // to true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.heag_list_item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeagListItemOrderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block
    // and its ID is reported.
    int id;
    missingId: {
      // The lookups stop at the first failure, so a layout lacking both endRow and title reports
      // only endRow.
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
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

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = rootView.findViewById(id);
      if (priceLayout == null) {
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

      return new HeagListItemOrderBinding((RelativeLayout) rootView, description, end, endRow,
          icon, price, priceLayout, start, startRow, title, validity, via, viaRow);
    }
    // The ID still holds the first lookup that failed, so the message names exactly one missing
    // view, for example "de.torvero.ticketing:id/endRow".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resolved resource name rather than the bare integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
