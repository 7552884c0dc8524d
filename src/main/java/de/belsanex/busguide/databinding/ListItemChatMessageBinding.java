/*
 * Binds the list_item_chat_message layout. Under a FrameLayout root it holds date, message and
 * title TextViews and an AppCompatImageView reply. inflate creates the views, attaches them to
 * parent if asked, and hands the root to bind. bind finds the four children and builds the binding
 * only if all are present; otherwise it throws with the name of the missing ID.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class ListItemChatMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView message;

  @NonNull
  public final AppCompatImageView reply;

  @NonNull
  public final TextView title;

  private ListItemChatMessageBinding(@NonNull FrameLayout rootView, @NonNull TextView date,
      @NonNull TextView message, @NonNull AppCompatImageView reply, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.message = message;
    this.reply = reply;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout params that match it. Attaching is left to the
    // addView step, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChatMessageBinding bind(@NonNull View rootView) {
    int id;
    // Views are found in the order date, message, reply, title. Any null jumps to the throw with
    // id still set to that view's ID, and later views are not checked.
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.reply;
      AppCompatImageView reply = rootView.findViewById(id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast expects a FrameLayout; another root type throws ClassCastException.
      return new ListItemChatMessageBinding((FrameLayout) rootView, date, message, reply, title);
    }
    // The resource name makes the failure readable, for example one ending in id/reply when that
    // view is the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
