/*
 * Wraps the list_item_catalog_header layout, whose root is a single TextView exposed both as root
 * and as header. Instances come from either inflate overload or from bind.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

public final class ListItemCatalogHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView header;

  private ListItemCatalogHeaderBinding(@NonNull TextView rootView, @NonNull TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCatalogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCatalogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent without attaching lets the inflater set the parent's layout params on the
    // root and return the root itself. addView then attaches it. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_catalog_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCatalogHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here; the root is cast directly, so a non-TextView root throws
    // ClassCastException. header and getRoot() are one object.
    TextView header = (TextView) rootView;

    return new ListItemCatalogHeaderBinding((TextView) rootView, header);
  }
}
