/*
 * Wraps list_item_next_bike_price_header, whose LinearLayout root has no child referenced by ID,
 * so the binding exposes only the root through getRoot. inflate creates the view detached and
 * optionally attaches it, then bind checks for null and casts.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class ListItemNextBikePriceHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListItemNextBikePriceHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNextBikePriceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNextBikePriceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_next_bike_price_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNextBikePriceHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children to look up, this cast is the only check on the layout. It throws
    // ClassCastException for a root that is not a LinearLayout.
    return new ListItemNextBikePriceHeaderBinding((LinearLayout) rootView);
  }
}
