/*
 * Wraps the list_item_bike_box_place_detail layout. bind resolves two TextViews, a RecyclerView
 * and an included header under a LinearLayout root. It throws with the resource name of the first
 * missing id. The header is not stored as a raw view; it is handed to
 * ListItemTicketHeaderBinding.bind and kept as that nested binding. Both inflate overloads finish
 * in bind, so a built instance has every field set.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

public final class ListItemBikeBoxPlaceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView availableBoxes;

  @NonNull
  public final RecyclerView gallery;

  /**
   * Holds a nested binding rather than a View, so the header's children are reached through
   * headerLayout's own fields.
   */
  @NonNull
  public final ListItemTicketHeaderBinding headerLayout;

  @NonNull
  public final TextView textView;

  private ListItemBikeBoxPlaceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView availableBoxes, @NonNull RecyclerView gallery,
      @NonNull ListItemTicketHeaderBinding headerLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.availableBoxes = availableBoxes;
    this.gallery = gallery;
    this.headerLayout = headerLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBikeBoxPlaceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBikeBoxPlaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false applies the parent's layout params to the root while
    // returning the root. Attaching then happens by hand. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_bike_box_place_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBikeBoxPlaceDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Checked in the order availableBoxes, gallery, headerLayout, textView. The first one
      // missing is the only one reported.
      id = R.id.availableBoxes;
      TextView availableBoxes = rootView.findViewById(id);
      if (availableBoxes == null) {
        break missingId;
      }

      id = R.id.gallery;
      RecyclerView gallery = rootView.findViewById(id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      // Looked up as a plain View because only the nested binding needs its concrete type. A null
      // here still breaks out before the nested bind is attempted.
      View headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }
      // The nested binding is created before textView is checked, so if textView is then missing,
      // this binding is dropped and the exception names textView.
      ListItemTicketHeaderBinding binding_headerLayout = ListItemTicketHeaderBinding.bind(headerLayout);

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new ListItemBikeBoxPlaceDetailBinding((LinearLayout) rootView, availableBoxes,
          gallery, binding_headerLayout, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
