/*
 * Gives typed access to the eight views of the heag_fragment_ticket_feedback layout: an email
 * TextView, subject and text inputs, a send button, a progress bar, title and subtitle texts, and
 * the toolbar include. Instances come only from bind, called directly or through inflate. bind
 * resolves each id in alphabetical order and throws if one is absent, so every public field is
 * non-null.
 */
package de.torvero.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import de.torvero.ticketing.R;

public final class HeagFragmentTicketFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView email;

  /**
   * ContentLoadingProgressBar delays showing and hiding so that short operations do not flicker.
   * The XML must declare this class, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final Button send;

  /**
   * subject and text are EditText fields, while email is a plain TextView, so user input is read
   * from subject and text.
   */
  @NonNull
  public final EditText subject;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final EditText text;

  @NonNull
  public final TextView title;

  @NonNull
  public final ToolBarBinding toolbarLayout;

  private HeagFragmentTicketFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView email,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull Button send,
      @NonNull EditText subject, @NonNull TextView subtitle, @NonNull EditText text,
      @NonNull TextView title, @NonNull ToolBarBinding toolbarLayout) {
    this.rootView = rootView;
    this.email = email;
    this.progressBar = progressBar;
    this.send = send;
    this.subject = subject;
    this.subtitle = subtitle;
    this.text = text;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeagFragmentTicketFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeagFragmentTicketFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so bind receives the inflated root and not
    // the parent.
    View root = inflater.inflate(R.layout.heag_fragment_ticket_feedback, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeagFragmentTicketFeedbackBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // Because id is set before each lookup, a break leaves it naming the view not found. The order
    // email, progressBar, send, subject, subtitle, text, title, toolbarLayout decides which view
    // is reported when several are missing.
    missingId: {
      id = R.id.email;
      TextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.subject;
      EditText subject = rootView.findViewById(id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text;
      EditText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar include is bound as a nested ToolBarBinding, which is what the toolbarLayout
      // field holds.
      ToolBarBinding binding_toolbarLayout = ToolBarBinding.bind(toolbarLayout);

      return new HeagFragmentTicketFeedbackBinding((LinearLayout) rootView, email, progressBar,
          send, subject, subtitle, text, title, binding_toolbarLayout);
    }
    // getResourceName yields the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
