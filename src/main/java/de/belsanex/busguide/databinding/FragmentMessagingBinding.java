/*
 * Binds the messaging layout: a topic label, a refreshable message list, a text input with a reply
 * button inside an input row, and an included toolbar. inflate produces the view tree and passes
 * its root to bind, which resolves each view by ID in a fixed order. The first missing view ends
 * binding with a NullPointerException carrying that view's resource name. Callers therefore either
 * get every field filled or no object at all.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class FragmentMessagingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText editText;

  public final LinearLayout inputLayout;

  public final RecyclerView recyclerView;

  public final ImageButton reply;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final LayoutToolbarBinding toolbarLayout;

  public final TextView topic;

  private FragmentMessagingBinding(LinearLayout rootView, EditText editText,
      LinearLayout inputLayout, RecyclerView recyclerView,
      ImageButton reply, SwipeRefreshLayout swipeRefreshLayout,
      LayoutToolbarBinding toolbarLayout, TextView topic) {
    this.rootView = rootView;
    this.editText = editText;
    this.inputLayout = inputLayout;
    this.recyclerView = recyclerView;
    this.reply = reply;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarLayout = toolbarLayout;
    this.topic = topic;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentMessagingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMessagingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_messaging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMessagingBinding bind(View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so when the block is left early id names exactly
      // the view that failed, and the checks after it are not run.
      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reply;
      ImageButton reply = rootView.findViewById(id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // The toolbar is an included layout, so it is fetched as a plain View and wrapped in its own
      // binding through LayoutToolbarBinding.bind before the remaining lookup runs.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.topic;
      TextView topic = rootView.findViewById(id);
      if (topic == null) {
        break missingId;
      }

      // The fields are public final and set once here, so the binding exposes the same view
      // instances for its whole lifetime.
      return new FragmentMessagingBinding((LinearLayout) rootView, editText, inputLayout,
          recyclerView, reply, swipeRefreshLayout, binding_toolbarLayout, topic);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, which gives a
    // readable name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
