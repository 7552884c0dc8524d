/*
 * Binds the list_item_warnig layout, a LinearLayout root with a header LinearLayout, an
 * ExpandableLayout from the net.cachapa library, an AppCompatImageView, a WarningIcon and two
 * TextViews for title and text. The inflate overloads differ only in whether a parent is supplied
 * and attached, and both return bind's result. bind resolves the six ids in a fixed order and
 * throws a NullPointerException naming the first one it cannot find.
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
import de.belsanex.busguide.routeselection.list.WarningIcon;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ListItemWarnigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final LinearLayout header;

  /**
   * icon is a plain AppCompatImageView found under the id icon, while image below is the
   * WarningIcon type found under the id image, so the two fields are separate views.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final WarningIcon image;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private ListItemWarnigBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableLayout expandableLayout, @NonNull LinearLayout header,
      @NonNull AppCompatImageView icon, @NonNull WarningIcon image, @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.expandableLayout = expandableLayout;
    this.header = header;
    this.icon = icon;
    this.image = image;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWarnigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWarnigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true the root is added
    // with addView, which places it after the parent's existing children.
    View root = inflater.inflate(R.layout.list_item_warnig, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWarnigBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with the id of the missing view.
    int id;
    // The lookup order is expandableLayout, header, icon, image, text, title; if text and title
    // are both missing, text is reached first and is the one reported.
    missingId: {
      id = R.id.expandableLayout;
      ExpandableLayout expandableLayout = rootView.findViewById(id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      WarningIcon image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of another type throws a
      // ClassCastException here instead of the missing-view exception.
      return new ListItemWarnigBinding((LinearLayout) rootView, expandableLayout, header, icon,
          image, text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
