/*
 * Wraps the list_item_category_multi_ticket layout. bind resolves an image, a
 * MultiTicketIndicatorView and a title TextView by id under a ConstraintLayout root, and throws a
 * NullPointerException with the resource name of the first one missing. Both inflate overloads end
 * in bind, and the private constructor is only called from there, so each instance has all three
 * views.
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

public final class ListItemCategoryMultiTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as the app's own widget class. The findViewById result is assigned to this type, so a
   * view with this id of another class would throw ClassCastException.
   */
  @NonNull
  public final MultiTicketIndicatorView multiTicketIndicatorView;

  @NonNull
  public final TextView title;

  private ListItemCategoryMultiTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView,
      @NonNull MultiTicketIndicatorView multiTicketIndicatorView, @NonNull TextView title) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.multiTicketIndicatorView = multiTicketIndicatorView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCategoryMultiTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCategoryMultiTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params while still
    // returning the root. The root is then added by hand. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_category_multi_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCategoryMultiTicketBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Order is imageView, multiTicketIndicatorView, title. For example, if only the indicator
      // and title are missing, the loop breaks at the indicator, and that id alone is named.
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.multiTicketIndicatorView;
      MultiTicketIndicatorView multiTicketIndicatorView = rootView.findViewById(id);
      if (multiTicketIndicatorView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout, unlike the LinearLayout roots of the other list
      // items. Another root type throws ClassCastException.
      return new ListItemCategoryMultiTicketBinding((ConstraintLayout) rootView, imageView,
          multiTicketIndicatorView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
