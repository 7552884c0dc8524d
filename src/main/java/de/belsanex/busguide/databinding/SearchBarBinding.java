/*
 * Binds the search_bar layout, whose root is itself a FrameLayout, and exposes that view both as
 * the root and as searchBar without any id lookup. The inflate overloads load the layout, add it
 * to the parent only when asked, and return bind's result.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout searchBar;

  private SearchBarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout searchBar) {
    this.rootView = rootView;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException that names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // searchBar and the root are the same object; a root of another type fails this cast with a
    // ClassCastException.
    FrameLayout searchBar = (FrameLayout) rootView;

    return new SearchBarBinding((FrameLayout) rootView, searchBar);
  }
}
