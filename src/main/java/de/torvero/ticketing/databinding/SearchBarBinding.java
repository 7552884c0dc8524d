/*
 * Wraps the search_bar layout, whose root is a FrameLayout also exposed as the searchBar field.
 * inflate inflates the layout, adds it to a parent only when asked, and calls bind. bind checks
 * the root for null and casts it without any id lookup, so searchBar and the root are always the
 * same view.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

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
    // Passing no parent leaves the root's declared layout parameters unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the FrameLayout root, not the parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // The non-null annotation is not enforced at runtime, so a null root is reported here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // searchBar is the root itself; a root that is not a FrameLayout throws a ClassCastException
    // here.
    FrameLayout searchBar = (FrameLayout) rootView;

    return new SearchBarBinding((FrameLayout) rootView, searchBar);
  }
}
