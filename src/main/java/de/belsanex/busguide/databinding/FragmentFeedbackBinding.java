/*
 * Inflates the feedback form layout and binds its text inputs, three FeedbackRadioButton options,
 * a RadioGroup, the send button, a progress bar, four ImageView fields and an included toolbar.
 * Both inflate overloads end in bind, which looks up every view by id in alphabetical order of
 * field name. If a view is missing, bind throws a NullPointerException naming the first id not
 * found. The toolbar is held as a nested LayoutToolbarBinding rather than a view. A binding keeps
 * only the references it was constructed with.
 */
package de.belsanex.busguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.AppCompatProgressBar;
import de.belsanex.busguide.feedback.FeedbackRadioButton;

public final class FragmentFeedbackBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows to LinearLayout.
   */
  private final LinearLayout rootView;

  public final EditText emailEdt;

  public final TextView extraInfo;

  public final ImageView facebookButton;

  public final EditText feedbackEdt;

  public final ImageView googlePlusButton;

  public final LinearLayout heagSocialMediaLayout;

  public final AppCompatProgressBar loading;

  public final EditText nameEdt;

  /**
   * The three option fields and radioGroup come from separate lookups. bind does not check that
   * the buttons sit inside the group.
   */
  public final FeedbackRadioButton radioButton1;

  public final FeedbackRadioButton radioButton2;

  public final FeedbackRadioButton radioButton3;

  public final RadioGroup radioGroup;

  public final Button sendBtn;

  /**
   * Nested binding produced by LayoutToolbarBinding.bind from the view under R.id.toolbarLayout.
   */
  public final LayoutToolbarBinding toolbarLayout;

  public final EditText topicEdt;

  public final ImageView twitterButton;

  public final ImageView youtubeButton;

  private FragmentFeedbackBinding(LinearLayout rootView, EditText emailEdt,
      TextView extraInfo, ImageView facebookButton, EditText feedbackEdt,
      ImageView googlePlusButton, LinearLayout heagSocialMediaLayout,
      AppCompatProgressBar loading, EditText nameEdt,
      FeedbackRadioButton radioButton1, FeedbackRadioButton radioButton2,
      FeedbackRadioButton radioButton3, RadioGroup radioGroup,
      Button sendBtn, LayoutToolbarBinding toolbarLayout,
      EditText topicEdt, ImageView twitterButton, ImageView youtubeButton) {
    this.rootView = rootView;
    this.emailEdt = emailEdt;
    this.extraInfo = extraInfo;
    this.facebookButton = facebookButton;
    this.feedbackEdt = feedbackEdt;
    this.googlePlusButton = googlePlusButton;
    this.heagSocialMediaLayout = heagSocialMediaLayout;
    this.loading = loading;
    this.nameEdt = nameEdt;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioGroup = radioGroup;
    this.sendBtn = sendBtn;
    this.toolbarLayout = toolbarLayout;
    this.topicEdt = topicEdt;
    this.twitterButton = twitterButton;
    this.youtubeButton = youtubeButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so nothing is attached and the caller places getRoot() itself.
   */
  public static FragmentFeedbackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFeedbackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of the parent, which
    // is the view bind expects. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants. rootView must also be a LinearLayout, or
   * the cast at the end throws ClassCastException.
   */
  public static FragmentFeedbackBinding bind(View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Each failed lookup leaves the labeled block with id set to the view that was missing.
    // Example: if nameEdt and sendBtn are both missing, the nameEdt check fails first, so the
    // radio and send lookups never run and the message names nameEdt.
    missingId: {
      id = R.id.emailEdt;
      EditText emailEdt = rootView.findViewById(id);
      if (emailEdt == null) {
        break missingId;
      }

      id = R.id.extraInfo;
      TextView extraInfo = rootView.findViewById(id);
      if (extraInfo == null) {
        break missingId;
      }

      id = R.id.facebookButton;
      ImageView facebookButton = rootView.findViewById(id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.feedbackEdt;
      EditText feedbackEdt = rootView.findViewById(id);
      if (feedbackEdt == null) {
        break missingId;
      }

      id = R.id.googlePlusButton;
      ImageView googlePlusButton = rootView.findViewById(id);
      if (googlePlusButton == null) {
        break missingId;
      }

      id = R.id.heagSocialMediaLayout;
      LinearLayout heagSocialMediaLayout = rootView.findViewById(id);
      if (heagSocialMediaLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      AppCompatProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nameEdt;
      EditText nameEdt = rootView.findViewById(id);
      if (nameEdt == null) {
        break missingId;
      }

      id = R.id.radioButton1;
      FeedbackRadioButton radioButton1 = rootView.findViewById(id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      FeedbackRadioButton radioButton2 = rootView.findViewById(id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioButton3;
      FeedbackRadioButton radioButton3 = rootView.findViewById(id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      Button sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Fetched as a plain View and null-checked before it is handed to LayoutToolbarBinding.bind,
      // so a missing toolbar is reported with this method's message naming toolbarLayout.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The nested bind runs before topicEdt, twitterButton and youtubeButton are looked up, so
      // its result is discarded if any of those three is missing.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.topicEdt;
      EditText topicEdt = rootView.findViewById(id);
      if (topicEdt == null) {
        break missingId;
      }

      id = R.id.twitterButton;
      ImageView twitterButton = rootView.findViewById(id);
      if (twitterButton == null) {
        break missingId;
      }

      id = R.id.youtubeButton;
      ImageView youtubeButton = rootView.findViewById(id);
      if (youtubeButton == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Four EditText, four ImageView and
      // three FeedbackRadioButton parameters share types, so swapping two of them would still
      // compile but bind the wrong views.
      return new FragmentFeedbackBinding((LinearLayout) rootView, emailEdt, extraInfo,
          facebookButton, feedbackEdt, googlePlusButton, heagSocialMediaLayout, loading, nameEdt,
          radioButton1, radioButton2, radioButton3, radioGroup, sendBtn, binding_toolbarLayout,
          topicEdt, twitterButton, youtubeButton);
    }
    // Converts the int id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
