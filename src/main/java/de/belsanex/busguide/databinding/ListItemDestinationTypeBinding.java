/*
 * Binds list_item_destination_type, a layout whose root is itself the only view of interest, an
 * AppCompatImageView. bind does no child lookup: it casts the root and stores it twice, once as
 * the root and once as the image field, so both refer to the same object.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class ListItemDestinationTypeBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView image;

  private ListItemDestinationTypeBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDestinationTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDestinationTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_destination_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDestinationTypeBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would pass silently into
    // the holder.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    AppCompatImageView image = (AppCompatImageView) rootView;

    return new ListItemDestinationTypeBinding((AppCompatImageView) rootView, image);
  }
}
