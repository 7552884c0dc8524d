/*
 * Binds the counter layout, whose views are inflated straight into a caller-supplied parent, so
 * the parent becomes the binding's root. inflate adds the views to the parent first and then binds
 * the parent. bind looks up the decrease and increase buttons in that order and fails on the first
 * one missing.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.counter.CounterButton;

public final class CounterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CounterButton decrease;

  @NonNull
  public final CounterButton increase;

  private CounterBinding(@NonNull View rootView, @NonNull CounterButton decrease,
      @NonNull CounterButton increase) {
    this.rootView = rootView;
    this.decrease = decrease;
    this.increase = increase;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CounterBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout's views are added directly into it; without one
    // there would be no root to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument call attaches the inflated views to parent, which is why the next line can
    // find them by searching parent.
    inflater.inflate(R.layout.counter, parent);
    return bind(parent);
  }

  @NonNull
  public static CounterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.decrease;
      CounterButton decrease = rootView.findViewById(id);
      if (decrease == null) {
        break missingId;
      }

      id = R.id.increase;
      CounterButton increase = rootView.findViewById(id);
      if (increase == null) {
        break missingId;
      }

      return new CounterBinding(rootView, decrease, increase);
    }
    // Turns the failing numeric id into its resource name, so a missing increase button yields a
    // message naming that id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
