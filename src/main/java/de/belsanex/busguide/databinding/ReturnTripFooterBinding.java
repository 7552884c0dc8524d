/*
 * Binds the return_trip_footer layout into an existing parent. inflate always attaches the
 * layout's views to the given parent and then binds that parent, so getRoot returns the parent
 * rather than a view from the layout. The only child is a Button found by id, and bind throws a
 * NullPointerException naming the id when it is absent.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class ReturnTripFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button button;

  private ReturnTripFooterBinding(@NonNull View rootView, @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnTripFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is inflated straight into it; there is no overload
    // without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.return_trip_footer, parent);
    // The layout's views now sit inside the parent, so the parent is searched for the button and
    // becomes the binding's root.
    return bind(parent);
  }

  @NonNull
  public static ReturnTripFooterBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      return new ReturnTripFooterBinding(rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
