/*
 * Binds the list_item_dasdies layout: a LinearLayout root with combiPrice, normalPrice and title
 * TextViews. inflate creates the tree and hands it to bind. bind finds the three views by ID and
 * builds the binding once all are present; if not, it throws a NullPointerException naming the
 * first missing ID.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class ListItemDasdiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView combiPrice;

  @NonNull
  public final TextView normalPrice;

  @NonNull
  public final TextView title;

  private ListItemDasdiesBinding(@NonNull LinearLayout rootView, @NonNull TextView combiPrice,
      @NonNull TextView normalPrice, @NonNull TextView title) {
    this.rootView = rootView;
    this.combiPrice = combiPrice;
    this.normalPrice = normalPrice;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDasdiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDasdiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params without attaching. The addView below attaches the root and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_dasdies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDasdiesBinding bind(@NonNull View rootView) {
    int id;
    // The order is combiPrice, normalPrice, title. The first null breaks out with id left at that
    // view's ID; for example, it is R.id.normalPrice when combiPrice exists but normalPrice does
    // not.
    missingId: {
      id = R.id.combiPrice;
      TextView combiPrice = rootView.findViewById(id);
      if (combiPrice == null) {
        break missingId;
      }

      id = R.id.normalPrice;
      TextView normalPrice = rootView.findViewById(id);
      if (normalPrice == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout; any other type throws ClassCastException.
      return new ListItemDasdiesBinding((LinearLayout) rootView, combiPrice, normalPrice, title);
    }
    // Turns that ID into its resource name and throws, so no partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
