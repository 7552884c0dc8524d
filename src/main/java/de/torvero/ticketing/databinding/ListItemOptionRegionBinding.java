/*
 * Wraps the list_item_option_region row: a LinearLayout root holding an ImageView named check, a
 * Base64ImageView and a TextView named region. Both inflate overloads use list_item_option_region
 * and defer to bind, which checks check, imageView and region in that order. A missing view stops
 * the lookup with a NullPointerException carrying that view's resource name, so a returned binding
 * has all three fields set.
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
import androidx.viewbinding.ViewBinding;
import de.torvero.ticketing.taf.payment.view.ui.Base64ImageView;

import de.torvero.ticketing.R;

/**
 * A region or zone option row: its map image, name and a check mark when chosen.
 */
public final class ListItemOptionRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView check;

  /**
   * Declared as Base64ImageView, so the view with ID imageView in this layout must be that class
   * or a subclass. If it is another class, the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Base64ImageView imageView;

  @NonNull
  public final TextView region;

  private ListItemOptionRegionBinding(@NonNull LinearLayout rootView, @NonNull ImageView check, @NonNull Base64ImageView imageView, @NonNull TextView region) {
    this.rootView = rootView;
    this.check = check;
    this.imageView = imageView;
    this.region = region;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOptionRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOptionRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_option_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOptionRegionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check;
      ImageView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.imageView;
      Base64ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.region;
      TextView region = rootView.findViewById(id);
      if (region == null) {
        break missingId;
      }

      return new ListItemOptionRegionBinding((LinearLayout) rootView, check, imageView, region);
    }
    // getResourceName turns the numeric ID into its full name, such as package:id/region, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
