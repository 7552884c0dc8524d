/*
 * Wraps the list_item_voucher_header layout, whose root is a TextView that is also exposed as the
 * voucherHeader field. inflate inflates the layout, adds it to a parent only when asked, and calls
 * bind. bind needs no id lookup: it checks the root for null and casts it, so both fields always
 * refer to the same view.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

public final class ListItemVoucherHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView voucherHeader;

  private ListItemVoucherHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView voucherHeader) {
    this.rootView = rootView;
    this.voucherHeader = voucherHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVoucherHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's declared layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVoucherHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the TextView root itself, which bind requires; addView
    // joins it to the parent afterwards if requested.
    View root = inflater.inflate(R.layout.list_item_voucher_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVoucherHeaderBinding bind(@NonNull View rootView) {
    // Reports a null root by name, because the non-null annotation does not prevent one at
    // runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with a ClassCastException.
    TextView voucherHeader = (TextView) rootView;

    return new ListItemVoucherHeaderBinding((TextView) rootView, voucherHeader);
  }
}
