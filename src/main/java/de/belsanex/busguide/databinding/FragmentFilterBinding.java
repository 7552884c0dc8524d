/*
 * Inflates the filter layout and binds a progress bar, a RecyclerView and an included toolbar, the
 * last held as a nested LayoutToolbarBinding. Both inflate overloads finish through bind. bind
 * looks up the three ids in order and throws a NullPointerException naming the first one absent.
 * The layout root must be a LinearLayout for the cast in bind to succeed.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.AppCompatProgressBar;

public final class FragmentFilterBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatProgressBar loading;

  public final RecyclerView recyclerView;

  /**
   * Holds the nested binding built from the included toolbar view, not the view itself.
   */
  public final LayoutToolbarBinding toolbarLayout;

  private FragmentFilterBinding(LinearLayout rootView,
      AppCompatProgressBar loading, RecyclerView recyclerView,
      LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentFilterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFilterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root for bind. Attachment happens
    // only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFilterBinding bind(View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.loading;
      AppCompatProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Taken as a plain View because it is passed whole to LayoutToolbarBinding.bind. The null
      // check first lets this method report a missing toolbar by name.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      // Reached only after all three lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentFilterBinding((LinearLayout) rootView, loading, recyclerView,
          binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
