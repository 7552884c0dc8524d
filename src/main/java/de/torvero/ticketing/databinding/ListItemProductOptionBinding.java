/*
 * Wraps one product option row so callers can show the chosen value, toggle the loading progress
 * bar and style icon and arrow without id lookups. Construction always runs through bind: inflate
 * builds the row and bind finds icon, title, loadingProgressBar and arrow in that order, throwing
 * at the first that is missing.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

/**
 * A product option row (day, stop or zone): icon, the chosen value or a prompt, a progress bar while loading and an arrow.
 */
public final class ListItemProductOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * ContentLoadingProgressBar delays its show and hide calls, so a load that ends quickly may
   * never make it visible.
   */
  @NonNull
  public final ContentLoadingProgressBar loadingProgressBar;

  @NonNull
  public final ImageView arrow;

  private ListItemProductOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView title, @NonNull ContentLoadingProgressBar loadingProgressBar, @NonNull ImageView arrow) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.loadingProgressBar = loadingProgressBar;
    this.arrow = arrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProductOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row gets layout parameters from parent but is added only when attachToParent is true,
    // which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_product_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProductOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // The type is only checked by the assignment: a view with this id that is not a
      // ContentLoadingProgressBar throws ClassCastException rather than reaching the missing-id
      // message.
      id = R.id.loadingProgressBar;
      ContentLoadingProgressBar loadingProgressBar = rootView.findViewById(id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      return new ListItemProductOptionBinding((LinearLayout) rootView, icon, title, loadingProgressBar, arrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
