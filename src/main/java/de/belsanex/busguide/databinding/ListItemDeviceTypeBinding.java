/*
 * Binds list_item_device_type, a LinearLayout row holding an AppCompatImageView named check and a
 * TextView named title. Both inflate overloads delegate to bind. bind resolves the two children by
 * id, check first, and throws a NullPointerException naming the first one that is absent.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class ListItemDeviceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView check;

  @NonNull
  public final TextView title;

  private ListItemDeviceTypeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView check, @NonNull TextView title) {
    this.rootView = rootView;
    this.check = check;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row itself rather than the parent. A true
    // attachToParent then adds the row to the parent, and with a null parent that call throws.
    View root = inflater.inflate(R.layout.list_item_device_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDeviceTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.check;
      AppCompatImageView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast requires the layout root to be a
      // LinearLayout.
      return new ListItemDeviceTypeBinding((LinearLayout) rootView, check, title);
    }
    // If check is found but title is not, id is still R.id.title at this point, so title is the
    // name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
