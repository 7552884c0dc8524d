/*
 * Holds typed references to one product row: its title, detail text and price level, all TextViews
 * inside a LinearLayout root. inflate creates the row from list_item_product and passes it to
 * bind, which fails with a NullPointerException naming the first child it cannot find.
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

public final class ListItemProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView priceLevel;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances only come from bind, after every child lookup succeeded.
   */
  private ListItemProductBinding(@NonNull LinearLayout rootView, @NonNull TextView detail,
      @NonNull TextView priceLevel, @NonNull TextView title) {
    this.rootView = rootView;
    this.detail = detail;
    this.priceLevel = priceLevel;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProductBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every missing view; id keeps the last id tried, e.g.
    // R.id.priceLevel when detail was found but priceLevel was not, and that id's resource name
    // ends the message.
    missingId: {
      id = R.id.detail;
      TextView detail = rootView.findViewById(id);
      if (detail == null) {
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

      return new ListItemProductBinding((LinearLayout) rootView, detail, priceLevel, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
