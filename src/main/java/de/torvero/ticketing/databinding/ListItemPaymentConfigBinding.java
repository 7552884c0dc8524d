/*
 * Binds list_item_payment_config, whose LinearLayout root holds two ImageViews, check and icon,
 * and two TextViews, detail and title. bind checks the IDs in the order check, detail, icon,
 * title, and that order decides which ID is reported when more than one is absent. Every public
 * field is non-null in a returned instance, because construction happens only after the last
 * lookup succeeds.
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
import de.torvero.ticketing.R;

/**
 * Typed references for list_item_payment_config: one payment method row with icon, title, detail and check mark.
 */
public final class ListItemPaymentConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * check and icon are both plain ImageViews and are told apart only by ID, so swapping their IDs
   * in the layout would not make binding fail.
   */
  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView detail;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private ListItemPaymentConfigBinding(@NonNull LinearLayout rootView, @NonNull ImageView check, @NonNull TextView detail, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.check = check;
    this.detail = detail;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPaymentConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaymentConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_payment_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root rather than parent, so the lookups search only this row even
    // when it was added to a larger container.
    return bind(root);
  }

  @NonNull
  public static ListItemPaymentConfigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check;
      ImageView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ListItemPaymentConfigBinding((LinearLayout) rootView, check, detail, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
