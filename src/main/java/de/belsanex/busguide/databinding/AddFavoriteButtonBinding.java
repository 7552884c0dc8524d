/*
 * Wraps the add-favorite button layout, whose root is itself the TextView, so the binding holds no
 * child views and bind does no id lookups.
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

/**
 * View binding for R.layout.add_favorite_button.
 */
public final class AddFavoriteButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;



  private AddFavoriteButtonBinding(@NonNull TextView rootView) {
    this.rootView = rootView;

  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFavoriteButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFavoriteButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned view is the TextView itself; attaching, if asked for,
    // follows separately.
    View root = inflater.inflate(R.layout.add_favorite_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFavoriteButtonBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView, before the
    // cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root that is not a TextView makes this cast throw ClassCastException.
    return new AddFavoriteButtonBinding((TextView) rootView);
  }
}
