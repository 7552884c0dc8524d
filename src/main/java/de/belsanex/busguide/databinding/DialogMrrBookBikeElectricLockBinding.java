/*
 * Binds the dialog_mrr_book_bike_electric_lock layout: a ConstraintLayout root holding one
 * required image view with id mrr_logo. Both inflate overloads build the view tree detached,
 * optionally add it to a parent, and hand the root to bind. bind finds the image, casts the root
 * and wraps both.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class DialogMrrBookBikeElectricLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mrrLogo;

  private DialogMrrBookBikeElectricLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mrrLogo) {
    this.rootView = rootView;
    this.mrrLogo = mrrLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMrrBookBikeElectricLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMrrBookBikeElectricLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the new tree detached while still using parent for layout parameters;
    // attaching when asked requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_mrr_book_bike_electric_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMrrBookBikeElectricLockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // mrr_logo is the only required child, so a break out of the block can only ever report this
      // id.
      id = R.id.mrr_logo;
      ImageView mrrLogo = rootView.findViewById(id);
      if (mrrLogo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException even though the image was found.
      return new DialogMrrBookBikeElectricLockBinding((ConstraintLayout) rootView, mrrLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
