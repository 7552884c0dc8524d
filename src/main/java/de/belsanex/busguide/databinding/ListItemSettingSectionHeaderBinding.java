/*
 * Inflates the setting section header item, whose root is a single text view, and exposes that
 * view as header.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class ListItemSettingSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, because the header text view is the layout root.
   */
  @NonNull
  public final TextView header;

  private ListItemSettingSectionHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSettingSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSettingSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching follows only if requested, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_setting_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSettingSectionHeaderBinding bind(@NonNull View rootView) {
    // Needed because the casts below let null through and would build a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView header = (TextView) rootView;

    return new ListItemSettingSectionHeaderBinding((TextView) rootView, header);
  }
}
