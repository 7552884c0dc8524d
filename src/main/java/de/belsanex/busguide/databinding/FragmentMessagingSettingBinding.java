/*
 * Binds the messaging settings layout: a switch, a refreshable list, save and cancel buttons
 * inside a button row, and an included toolbar. Callers inflate through either overload or bind an
 * existing root. bind looks the views up in a fixed order and throws a NullPointerException naming
 * the first absent ID, so no binding with null fields is returned. The root is exposed through
 * getRoot as a LinearLayout.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class FragmentMessagingSettingBinding implements ViewBinding {
  /**
   * The root is kept private and read through getRoot, whose covariant return type spares callers
   * a cast.
   */
  private final LinearLayout rootView;

  public final LinearLayout buttonLayout;

  public final Button cancel;

  public final RecyclerView recyclerView;

  public final Button save;

  public final SwitchCompat setting;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final LayoutToolbarBinding toolbarLayout;

  private FragmentMessagingSettingBinding(LinearLayout rootView,
      LinearLayout buttonLayout, Button cancel,
      RecyclerView recyclerView, Button save, SwitchCompat setting,
      SwipeRefreshLayout swipeRefreshLayout,
      LayoutToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cancel = cancel;
    this.recyclerView = recyclerView;
    this.save = save;
    this.setting = setting;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentMessagingSettingBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  public static FragmentMessagingSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_messaging_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMessagingSettingBinding bind(View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    missingId: {
      // The check order decides which ID is reported when several views are missing. For example,
      // with both cancel and save absent, the message names cancel because it is looked up first.
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.setting;
      SwitchCompat setting = rootView.findViewById(id);
      if (setting == null) {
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
      // The included toolbar root is wrapped in a nested binding, so callers reach its views
      // through toolbarLayout rather than through this class.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      // The cast to LinearLayout is only attempted after every lookup has succeeded.
      return new FragmentMessagingSettingBinding((LinearLayout) rootView, buttonLayout, cancel,
          recyclerView, save, setting, swipeRefreshLayout, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
