/*
 * Binds the route toolbar layout: an AppBarLayout root holding a cancel button, the toolbar, its
 * title and a TtsButton. Callers either inflate, which creates the tree detached and attaches it
 * only on request, or call bind on an existing root. Both paths end in bind, which checks all four
 * children before building the binding.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import de.belsanex.busguide.R;
import de.belsanex.busguide.navigation.TtsButton;

public final class LayoutToolbarRouteBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TtsButton ttsButton;

  private LayoutToolbarRouteBinding(@NonNull AppBarLayout rootView, @NonNull Button cancelButton,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TtsButton ttsButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.ttsButton = ttsButton;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // This one-argument form is the detached case: there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toolbar_route, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true. parent is not null-checked, so a null parent
      // fails here with a NullPointerException after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarRouteBinding bind(@NonNull View rootView) {
    int id;
    // A missing ttsButton is detected only after the first three lookups pass, and the message
    // then names ttsButton.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.ttsButton;
      TtsButton ttsButton = rootView.findViewById(id);
      if (ttsButton == null) {
        break missingId;
      }

      // The root is cast to AppBarLayout so that getRoot can return that type directly.
      return new LayoutToolbarRouteBinding((AppBarLayout) rootView, cancelButton, toolbar,
          toolbarTitle, ttsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
