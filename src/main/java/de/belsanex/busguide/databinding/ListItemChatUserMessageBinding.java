/*
 * Binds the list_item_chat_user_message layout, a FrameLayout root that holds sender and
 * senderDate TextViews. inflate builds the tree and calls bind, which finds both by ID. The
 * binding is built only when both exist; otherwise a NullPointerException names the missing one.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class ListItemChatUserMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView sender;

  @NonNull
  public final TextView senderDate;

  private ListItemChatUserMessageBinding(@NonNull FrameLayout rootView, @NonNull TextView sender,
      @NonNull TextView senderDate) {
    this.rootView = rootView;
    this.sender = sender;
    this.senderDate = senderDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChatUserMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. Attaching needs attachToParent to be true and
    // parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_chat_user_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChatUserMessageBinding bind(@NonNull View rootView) {
    int id;
    // sender is checked before senderDate. If sender is absent, senderDate is not looked up and id
    // still holds sender's ID.
    missingId: {
      id = R.id.sender;
      TextView sender = rootView.findViewById(id);
      if (sender == null) {
        break missingId;
      }

      id = R.id.senderDate;
      TextView senderDate = rootView.findViewById(id);
      if (senderDate == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; another root type throws ClassCastException.
      return new ListItemChatUserMessageBinding((FrameLayout) rootView, sender, senderDate);
    }
    // The resource name of the failed ID, in the form package:id/entry, makes the error readable
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
