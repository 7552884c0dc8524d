/*
 * Binds a layout holding a PhotoView and an included toolbar under a LinearLayout root. inflate
 * creates the root and passes it to bind. bind looks up the image view first, then wraps the
 * toolbar root in ToolBarBinding and constructs the binding. The first missing id raises a
 * NullPointerException carrying its resource name.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

import de.torvero.ticketing.R;

public final class FragmentUrlImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as PhotoView, so the view with this id must be that class or a subclass; another type
   * fails with ClassCastException at lookup.
   */
  @NonNull
  public final PhotoView imageView;

  @NonNull
  public final ToolBarBinding toolbarLayout;

  private FragmentUrlImageBinding(@NonNull LinearLayout rootView, @NonNull PhotoView imageView,
      @NonNull ToolBarBinding toolbarLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUrlImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUrlImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; the optional addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_url_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUrlImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      PhotoView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolBarBinding binding_toolbarLayout = ToolBarBinding.bind(toolbarLayout);

      return new FragmentUrlImageBinding((LinearLayout) rootView, imageView,
          binding_toolbarLayout);
    }
    // Reached only after a break, with id set to imageView or toolbarLayout depending on which
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
