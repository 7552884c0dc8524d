/*
 * Wraps a layout whose root is itself the one exposed view, so container and getRoot() return the
 * same FrameLayout object.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class FragmentContainerRefactoringBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout container;

  private FragmentContainerRefactoringBinding(FrameLayout rootView,
      FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentContainerRefactoringBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentContainerRefactoringBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_container_refactoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentContainerRefactoringBinding bind(View rootView) {
    // Unlike the other bindings in this package, bind does no id lookup. It checks only for null
    // and throws NullPointerException with the text rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout. Both constructor arguments are
    // this same object.
    FrameLayout container = (FrameLayout) rootView;

    return new FragmentContainerRefactoringBinding((FrameLayout) rootView, container);
  }
}
