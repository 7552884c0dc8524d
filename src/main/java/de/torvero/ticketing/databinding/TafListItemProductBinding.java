/*
 * Holds typed references to the four child views of the product list-item layout, so callers skip
 * repeated lookups. A binding comes from inflating that layout or from wrapping a view that is
 * already inflated. Both paths end in bind, which finds each child by ID in a fixed order and
 * stops at the first one missing. The root must be a ConstraintLayout because bind casts it.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;
import de.torvero.ticketing.core.widget.MultiTicketIndicatorView;

public final class TafListItemProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final MultiTicketIndicatorView multiTicketIndicatorView;

  @NonNull
  public final TextView priceLevel;

  @NonNull
  public final TextView title;

  private TafListItemProductBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull MultiTicketIndicatorView multiTicketIndicatorView, @NonNull TextView priceLevel,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.multiTicketIndicatorView = multiTicketIndicatorView;
    this.priceLevel = priceLevel;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TafListItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Form without a parent: the root gets no layout parameters from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TafListItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the layout's own root, not the parent, while a
    // non-null parent still supplies layout parameters. Attaching is done by hand afterwards, so
    // calling with a null parent and attachToParent true fails with a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.taf_list_item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TafListItemProductBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so when a lookup breaks out, id still names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.multiTicketIndicatorView;
      MultiTicketIndicatorView multiTicketIndicatorView = rootView.findViewById(id);
      if (multiTicketIndicatorView == null) {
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

      // The root is cast only after all four children are found, so a root of the wrong type
      // raises ClassCastException rather than the missing-view message.
      return new TafListItemProductBinding((ConstraintLayout) rootView, arrow,
          multiTicketIndicatorView, priceLevel, title);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing price level
    // shows up as something like package:id/priceLevel in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
