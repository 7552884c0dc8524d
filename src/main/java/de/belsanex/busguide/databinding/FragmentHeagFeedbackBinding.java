/*
 * Holds typed references to every view of the fragment_heag_feedback layout that its fields name,
 * so callers reach the text fields, radio buttons, send button, loading indicator and image
 * buttons without their own lookups. Both inflate overloads build the view tree from that layout
 * and pass its root to bind. bind finds all sixteen child views by id in a fixed order and stores
 * them in one immutable instance. If any lookup fails, bind throws rather than returning a partial
 * binding, so each public field of a returned instance refers to a real view in the tree.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.AppCompatProgressBar;
import de.belsanex.busguide.feedback.FeedbackRadioButton;

public final class FragmentHeagFeedbackBinding implements ViewBinding {
  /**
   * The view bind received, narrowed to LinearLayout; getRoot returns this same object, so it is
   * the top of the tree every other field was found in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText emailEdt;

  @NonNull
  public final TextView extraInfo;

  @NonNull
  public final ImageView facebookButton;

  @NonNull
  public final EditText feedbackEdt;

  @NonNull
  public final ImageView googlePlusButton;

  @NonNull
  public final LinearLayout heagSocialMediaLayout;

  @NonNull
  public final AppCompatProgressBar loading;

  @NonNull
  public final EditText nameEdt;

  @NonNull
  public final FeedbackRadioButton radioButton1;

  @NonNull
  public final FeedbackRadioButton radioButton2;

  @NonNull
  public final FeedbackRadioButton radioButton3;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final EditText topicEdt;

  @NonNull
  public final ImageView twitterButton;

  @NonNull
  public final ImageView youtubeButton;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null
   * before calling this.
   */
  private FragmentHeagFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText emailEdt,
      @NonNull TextView extraInfo, @NonNull ImageView facebookButton,
      @NonNull EditText feedbackEdt, @NonNull ImageView googlePlusButton,
      @NonNull LinearLayout heagSocialMediaLayout, @NonNull AppCompatProgressBar loading,
      @NonNull EditText nameEdt, @NonNull FeedbackRadioButton radioButton1,
      @NonNull FeedbackRadioButton radioButton2, @NonNull FeedbackRadioButton radioButton3,
      @NonNull RadioGroup radioGroup, @NonNull Button sendBtn, @NonNull EditText topicEdt,
      @NonNull ImageView twitterButton, @NonNull ImageView youtubeButton) {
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
    this.topicEdt = topicEdt;
    this.twitterButton = twitterButton;
    this.youtubeButton = youtubeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeagFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and asks for no attaching, so the inflater has no container to derive
    // layout params from and the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeagFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false: a non-null parent only supplies layout params here, and
    // attaching is done by hand below so the inflated root itself, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_heag_feedback, parent, false);
    // Calling with attachToParent true requires a non-null parent, since addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeagFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's id; the only
    // other exit is the return at its end, so falling past the block always means a view was
    // missing.
    missingId: {
      // Lookup order decides which id is reported: with both emailEdt and sendBtn absent, the
      // error names emailEdt because it is checked first and the block is left at once.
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

      // All sixteen views were found; the cast assumes the layout's root is a LinearLayout and
      // would throw ClassCastException otherwise, only after every lookup succeeded.
      return new FragmentHeagFeedbackBinding((LinearLayout) rootView, emailEdt, extraInfo,
          facebookButton, feedbackEdt, googlePlusButton, heagSocialMediaLayout, loading, nameEdt,
          radioButton1, radioButton2, radioButton3, radioGroup, sendBtn, topicEdt, twitterButton,
          youtubeButton);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
