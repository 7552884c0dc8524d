/*
 * Binds the fragment_help_tutorial_image layout, a LinearLayout root holding an image and two text
 * views, into one object whose fields are found once by bind and never change; inflate builds the
 * tree and delegates to bind.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;

public final class FragmentHelpTutorialImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private FragmentHelpTutorialImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpTutorialImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpTutorialImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params; attaching happens below so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_help_tutorial_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpTutorialImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run image, text, title; the first one missing ends the block, so with text and
      // title both absent the error names text.
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast expects a LinearLayout root.
      return new FragmentHelpTutorialImageBinding((LinearLayout) rootView, image, text, title);
    }
    // id still holds the failed lookup's id, which getResourceName turns into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
