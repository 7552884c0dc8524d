/*
 * Binds the fragment_list_progress_bar layout, a LinearLayout root with a loading indicator, a
 * RecyclerView and an included toolbar wrapped in LayoutToolbarBinding. bind looks them up in that
 * order and throws naming the first one missing, so a returned instance never has an absent view.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.AppCompatProgressBar;

public final class FragmentListProgressBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatProgressBar loading;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding over the included toolbar view; its own children are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  private FragmentListProgressBarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatProgressBar loading, @NonNull RecyclerView recyclerView,
      @NonNull LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated view as the root given to bind; attaching to parent,
    // when asked, follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_list_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListProgressBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.loading;
      AppCompatProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // recyclerView is checked only after loading was found; with both missing the message names
      // loading.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar view is wrapped last, after both other lookups succeeded.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      // The cast expects a LinearLayout root.
      return new FragmentListProgressBarBinding((LinearLayout) rootView, loading, recyclerView,
          binding_toolbarLayout);
    }
    // Each break leaves id on the failed lookup; getResourceName turns it into a full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
