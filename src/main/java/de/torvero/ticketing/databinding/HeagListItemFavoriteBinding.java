/*
 * Binds the heag_list_item_favorite layout, a RelativeLayout with an icon, an arrow, a title,
 * three TableRow views and start, via and end TextViews. The rows and the texts are kept as
 * separate fields. bind resolves the nine ids alphabetically and throws NullPointerException for
 * the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

public final class HeagListItemFavoriteBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout. bind casts to this type, so the layout's top element must be
   * one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView end;

  /**
   * Each TableRow is stored apart from the TextView of the same name stem, because the row and its
   * text are distinct views with distinct ids.
   */
  @NonNull
  public final TableRow endRow;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView start;

  @NonNull
  public final TableRow startRow;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView via;

  @NonNull
  public final TableRow viaRow;

  private HeagListItemFavoriteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView end, @NonNull TableRow endRow, @NonNull ImageView icon,
      @NonNull TextView start, @NonNull TableRow startRow, @NonNull TextView title,
      @NonNull TextView via, @NonNull TableRow viaRow) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.end = end;
    this.endRow = endRow;
    this.icon = icon;
    this.start = start;
    this.startRow = startRow;
    this.title = title;
    this.via = via;
    this.viaRow = viaRow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeagListItemFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the XML's layout_ sizes on the root are not turned into layout parameters.
    // The three-argument overload with a parent and attachToParent false keeps them without adding
    // the view yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeagListItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the row itself, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.heag_list_item_favorite, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeagListItemFavoriteBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // The lookups follow alphabetical id order: arrow, end, endRow, icon, start, startRow, title,
    // via, viaRow. If endRow and viaRow are both missing, the message names endRow.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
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

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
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

      // Reached only when all nine ids resolved. The cast to RelativeLayout fails with
      // ClassCastException for any other root type.
      return new HeagListItemFavoriteBinding((RelativeLayout) rootView, arrow, end, endRow, icon,
          start, startRow, title, via, viaRow);
    }
    // Turns the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
