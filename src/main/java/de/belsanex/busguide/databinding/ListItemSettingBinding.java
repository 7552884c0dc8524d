/*
 * Inflates the setting list item and exposes its delete image, its handle image and its header
 * text as typed fields. Both inflate overloads pass the inflated root to bind. bind looks up the
 * three children in the order delete, handle, header and builds the binding only when all are
 * present.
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

public final class ListItemSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnDelete;

  @NonNull
  public final AppCompatImageView handle;

  @NonNull
  public final TextView header;

  private ListItemSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnDelete, @NonNull AppCompatImageView handle,
      @NonNull TextView header) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.handle = handle;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and attachToParent false, so nothing is attached and no parent
    // layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID here is btn_delete while the field is btnDelete. A lookup miss reports the resource
      // name, not the field name.
      id = R.id.btn_delete;
      AppCompatImageView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.handle;
      AppCompatImageView handle = rootView.findViewById(id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // all children were found.
      return new ListItemSettingBinding((LinearLayout) rootView, btnDelete, handle, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
