/*
 * Binds a list screen layout: a root LinearLayout with a floating action button, a FrameLayout
 * listLayout, a notification info text, a push switch, a RecyclerView, a SwipeRefreshLayout and an
 * included toolbar. The inflate overloads build the root from the layout and pass it to bind. bind
 * resolves each child by ID, wraps the toolbar child in a LayoutToolbarBinding and builds the
 * binding only when all seven are present. Otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.belsanex.busguide.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SubscriptionListBinding implements ViewBinding {
  @NotNull
  private final LinearLayout rootView;

  @NotNull
  public final FloatingActionButton fab;

  @NotNull
  public final FrameLayout listLayout;

  @NotNull
  public final TextView notificationInfo;

  @NotNull
  public final SwitchCompat pushSwitch;

  @NotNull
  public final RecyclerView recyclerView;

  @NotNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Nested binding for the included toolbar, created by LayoutToolbarBinding.bind from the child
   * found under R.id.toolbarLayout.
   */
  @NotNull
  public final LayoutToolbarBinding toolbarLayout;

  private SubscriptionListBinding(@NotNull LinearLayout rootView,
      @NotNull FloatingActionButton fab, @NotNull FrameLayout listLayout,
      @NotNull TextView notificationInfo, @NotNull SwitchCompat pushSwitch,
      @NotNull RecyclerView recyclerView, @NotNull SwipeRefreshLayout swipeRefreshLayout,
      @NotNull LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.fab = fab;
    this.listLayout = listLayout;
    this.notificationInfo = notificationInfo;
    this.pushSwitch = pushSwitch;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static SubscriptionListBinding inflate(@NotNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NotNull
  public static SubscriptionListBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives parent-fitted layout params without
    // adding the view; addView attaches it only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.subscription_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static SubscriptionListBinding bind(@NotNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // id is updated before each findViewById, so a break leaves it holding the ID that failed. For
    // example, if fab, listLayout and notificationInfo are found but pushSwitch is not, the
    // message names R.id.pushSwitch. Checks run in field order, so that order decides which view
    // is named when several are missing.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }
      id = R.id.listLayout;
      FrameLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }
      id = R.id.notificationInfo;
      TextView notificationInfo = rootView.findViewById(id);
      if (notificationInfo == null) {
        break missingId;
      }
      id = R.id.pushSwitch;
      SwitchCompat pushSwitch = rootView.findViewById(id);
      if (pushSwitch == null) {
        break missingId;
      }
      // The layout ID is recycler_view while the field is recyclerView; renaming either side must
      // keep this lookup pointing at the layout's ID.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // toolbarLayout is known to be non-null here, so LayoutToolbarBinding.bind always receives
      // the view found under R.id.toolbarLayout.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);
      // Reached only when all seven lookups succeeded; the root must be a LinearLayout, or this
      // cast throws a ClassCastException.
      return new SubscriptionListBinding((LinearLayout) rootView, fab, listLayout,
          notificationInfo, pushSwitch, recyclerView, swipeRefreshLayout, binding_toolbarLayout);
    }
    // getResourceName converts the numeric ID to its package:type/entry name for the message and
    // throws Resources.NotFoundException if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
