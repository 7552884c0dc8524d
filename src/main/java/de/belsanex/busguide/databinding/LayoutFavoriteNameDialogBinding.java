/*
 * Binds the layout_favorite_name_dialog layout, whose FrameLayout root holds a single EditText.
 * inflate optionally attaches the tree and then calls bind, which either returns the holder or
 * throws naming the missing ID.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class LayoutFavoriteNameDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText editText;

  private LayoutFavoriteNameDialogBinding(@NonNull FrameLayout rootView,
      @NonNull EditText editText) {
    this.rootView = rootView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFavoriteNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached, as a view handed to a dialog would be.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFavoriteNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_favorite_name_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFavoriteNameDialogBinding bind(@NonNull View rootView) {
    // The ID is stored before the lookup so the throw below can name it when editText is absent.
    int id;
    missingId: {
      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new LayoutFavoriteNameDialogBinding((FrameLayout) rootView, editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
