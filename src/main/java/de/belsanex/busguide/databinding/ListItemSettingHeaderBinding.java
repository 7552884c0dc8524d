/*
 * Inflates the setting header list item and exposes its title text and handle image as typed
 * fields. An instance comes only from bind, which requires both children under the root and
 * reports the first missing one by resource name.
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

public final class ListItemSettingHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstTabTitle;

  @NonNull
  public final AppCompatImageView handle;

  private ListItemSettingHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstTabTitle, @NonNull AppCompatImageView handle) {
    this.rootView = rootView;
    this.firstTabTitle = firstTabTitle;
    this.handle = handle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSettingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout parameters but not attached. Passing attachToParent
    // true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.list_item_setting_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSettingHeaderBinding bind(@NonNull View rootView) {
    // Tracks the current lookup. If firstTabTitle is present but handle is not, the exception
    // names R.id.handle.
    int id;
    missingId: {
      id = R.id.firstTabTitle;
      TextView firstTabTitle = rootView.findViewById(id);
      if (firstTabTitle == null) {
        break missingId;
      }

      id = R.id.handle;
      AppCompatImageView handle = rootView.findViewById(id);
      if (handle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root has another type.
      return new ListItemSettingHeaderBinding((LinearLayout) rootView, firstTabTitle, handle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
