/*
 * Binds the loading_button layout, a ConstraintLayout root holding a ContentLoadingProgressBar and
 * a TextView. inflate inflates the layout, adds it to a parent only on request, and calls bind.
 * bind looks up the progress bar and then the text by id and builds the holder only if both are
 * present. Otherwise it throws a NullPointerException naming the first missing view, so a layout
 * edit that removes either one fails immediately at bind.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

public final class LoadingButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView textView;

  private LoadingButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull TextView textView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated ConstraintLayout itself reaches bind; attaching here would
    // return the parent.
    View root = inflater.inflate(R.layout.loading_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // progressBar is looked up first, so if both views are absent the message names
    // R.id.progressBar; if only textView is absent, id has advanced to R.id.textView.
    missingId: {
      id = R.id.progressBar;
      // A view with this id that is not a ContentLoadingProgressBar throws a ClassCastException
      // here rather than the missing-view error.
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a ConstraintLayout for this cast to pass.
      return new LoadingButtonBinding((ConstraintLayout) rootView, progressBar, textView);
    }
    // getResourceName gives the full name of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
