/*
 * Binds a detail screen layout: a root LinearLayout containing a RecyclerView list, a FrameLayout
 * named loading and an included toolbar layout. Both inflate overloads build the root and pass it
 * to bind. bind finds each child by ID and wraps the toolbar child in its own
 * LayoutToolbarBinding. Any absent child stops bind with a NullPointerException that names its
 * resource.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SubscriptionDetailBinding implements ViewBinding {
  @NotNull
  private final LinearLayout rootView;

  @NotNull
  public final RecyclerView list;

  @NotNull
  public final FrameLayout loading;

  /**
   * Nested binding for the included toolbar, built by LayoutToolbarBinding.bind from the view
   * found under R.id.toolbarLayout.
   */
  @NotNull
  public final LayoutToolbarBinding toolbarLayout;

  private SubscriptionDetailBinding(@NotNull LinearLayout rootView, @NotNull RecyclerView list,
      @NotNull FrameLayout loading, @NotNull LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.list = list;
    this.loading = loading;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static SubscriptionDetailBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static SubscriptionDetailBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; addView attaches the root afterwards if
    // attachToParent is true, so a parent must be given in that case.
    View root = inflater.inflate(R.layout.subscription_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static SubscriptionDetailBinding bind(@NotNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before every lookup, so after a break it still names the child that was not
    // found; the order list, loading, toolbarLayout decides which one is reported if several are
    // absent.
    missingId: {
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }
      id = R.id.loading;
      FrameLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar view is null-checked above before this call, so LayoutToolbarBinding.bind
      // always gets the view found under R.id.toolbarLayout.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);
      // Reached only after all three lookups succeeded; the root must be a LinearLayout or the
      // cast throws a ClassCastException.
      return new SubscriptionDetailBinding((LinearLayout) rootView, list, loading,
          binding_toolbarLayout);
    }
    // The numeric ID becomes a readable resource name for the message; getResourceName throws
    // Resources.NotFoundException if the ID matches no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
