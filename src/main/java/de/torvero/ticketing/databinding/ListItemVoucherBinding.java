/*
 * Binds the list_item_voucher layout, a ConstraintLayout root that must contain a
 * TextInputEditText with id voucherEdit. inflate inflates the layout, optionally adds it to a
 * parent, and calls bind. bind finds the edit field by id and returns a holder, or throws a
 * NullPointerException naming the id when that field is missing, so a layout change that drops it
 * fails at bind time rather than on first use.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import de.torvero.ticketing.R;

public final class ListItemVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText voucherEdit;

  private ListItemVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText voucherEdit) {
    this.rootView = rootView;
    this.voucherEdit = voucherEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the ConstraintLayout root, not the parent that attaching
    // would return.
    View root = inflater.inflate(R.layout.list_item_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVoucherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Only one view is required, so the only id that can reach the error path is R.id.voucherEdit.
    missingId: {
      id = R.id.voucherEdit;
      TextInputEditText voucherEdit = rootView.findViewById(id);
      if (voucherEdit == null) {
        break missingId;
      }

      // The lookup succeeded; the root must be a ConstraintLayout or this cast throws a
      // ClassCastException.
      return new ListItemVoucherBinding((ConstraintLayout) rootView, voucherEdit);
    }
    // Turns R.id.voucherEdit into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
