/*
 * Holds typed references to twelve child widgets of the rc_cs_evaluate layout and to its
 * LinearLayout root, so callers can reach them without their own lookups. Either inflate method
 * builds the layout and hands its root to bind. bind looks up every widget by id and passes them
 * to the private constructor. bind can also be called on a view that was inflated elsewhere. Every
 * reference is final, so a binding keeps pointing at the views of the layout it was built from.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

public final class RcCsEvaluateBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rcCloseButton;

  @NonNull
  public final EditText rcCsEvaluateContent;

  @NonNull
  public final ImageView rcCsResolved;

  @NonNull
  public final TextView rcCsResolvedOrNot;

  @NonNull
  public final ImageView rcCsResolving;

  @NonNull
  public final ImageView rcCsUnresolved;

  @NonNull
  public final TextView rcEvaluateLevel;

  @NonNull
  public final RatingBar rcRatingBar;

  @NonNull
  public final LinearLayout rcResolveProgress;

  @NonNull
  public final ScrollView rcScroll;

  @NonNull
  public final LinearLayout rcScrollItem;

  @NonNull
  public final TextView rcSubmitButton;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is non-null.
   */
  private RcCsEvaluateBinding(@NonNull LinearLayout rootView, @NonNull ImageView rcCloseButton,
      @NonNull EditText rcCsEvaluateContent, @NonNull ImageView rcCsResolved,
      @NonNull TextView rcCsResolvedOrNot, @NonNull ImageView rcCsResolving,
      @NonNull ImageView rcCsUnresolved, @NonNull TextView rcEvaluateLevel,
      @NonNull RatingBar rcRatingBar, @NonNull LinearLayout rcResolveProgress,
      @NonNull ScrollView rcScroll, @NonNull LinearLayout rcScrollItem,
      @NonNull TextView rcSubmitButton) {
    this.rootView = rootView;
    this.rcCloseButton = rcCloseButton;
    this.rcCsEvaluateContent = rcCsEvaluateContent;
    this.rcCsResolved = rcCsResolved;
    this.rcCsResolvedOrNot = rcCsResolvedOrNot;
    this.rcCsResolving = rcCsResolving;
    this.rcCsUnresolved = rcCsUnresolved;
    this.rcEvaluateLevel = rcEvaluateLevel;
    this.rcRatingBar = rcRatingBar;
    this.rcResolveProgress = rcResolveProgress;
    this.rcScroll = rcScroll;
    this.rcScrollItem = rcScrollItem;
    this.rcSubmitButton = rcSubmitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcCsEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is attached
    // nowhere; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcCsEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent is passed only so it can build
    // matching layout params for the root. Attaching by hand below means bind still receives the
    // layout's own root rather than the parent, which the inflater returns when asked to attach.
    View root = inflater.inflate(R.layout.rc_cs_evaluate, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcCsEvaluateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is named in the exception below.
    int id;
    // Lookups run in a fixed order and stop at the first missing id, so only that one is reported
    // even if later ones are missing too. For example, if rc_cs_resolved is absent, the close
    // button and content lookups succeed, the third breaks out, and id still holds
    // R.id.rc_cs_resolved for the message.
    missingId: {
      id = R.id.rc_close_button;
      ImageView rcCloseButton = rootView.findViewById(id);
      if (rcCloseButton == null) {
        break missingId;
      }

      id = R.id.rc_cs_evaluate_content;
      EditText rcCsEvaluateContent = rootView.findViewById(id);
      if (rcCsEvaluateContent == null) {
        break missingId;
      }

      id = R.id.rc_cs_resolved;
      ImageView rcCsResolved = rootView.findViewById(id);
      if (rcCsResolved == null) {
        break missingId;
      }

      id = R.id.rc_cs_resolved_or_not;
      TextView rcCsResolvedOrNot = rootView.findViewById(id);
      if (rcCsResolvedOrNot == null) {
        break missingId;
      }

      id = R.id.rc_cs_resolving;
      ImageView rcCsResolving = rootView.findViewById(id);
      if (rcCsResolving == null) {
        break missingId;
      }

      id = R.id.rc_cs_unresolved;
      ImageView rcCsUnresolved = rootView.findViewById(id);
      if (rcCsUnresolved == null) {
        break missingId;
      }

      id = R.id.rc_evaluate_level;
      TextView rcEvaluateLevel = rootView.findViewById(id);
      if (rcEvaluateLevel == null) {
        break missingId;
      }

      id = R.id.rc_rating_bar;
      RatingBar rcRatingBar = rootView.findViewById(id);
      if (rcRatingBar == null) {
        break missingId;
      }

      id = R.id.rc_resolve_progress;
      LinearLayout rcResolveProgress = rootView.findViewById(id);
      if (rcResolveProgress == null) {
        break missingId;
      }

      id = R.id.rc_scroll;
      ScrollView rcScroll = rootView.findViewById(id);
      if (rcScroll == null) {
        break missingId;
      }

      id = R.id.rc_scroll_item;
      LinearLayout rcScrollItem = rootView.findViewById(id);
      if (rcScrollItem == null) {
        break missingId;
      }

      id = R.id.rc_submit_button;
      TextView rcSubmitButton = rootView.findViewById(id);
      if (rcSubmitButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type makes it throw
      // ClassCastException.
      return new RcCsEvaluateBinding((LinearLayout) rootView, rcCloseButton, rcCsEvaluateContent,
          rcCsResolved, rcCsResolvedOrNot, rcCsResolving, rcCsUnresolved, rcEvaluateLevel,
          rcRatingBar, rcResolveProgress, rcScroll, rcScrollItem, rcSubmitButton);
    }
    // Only reached through a break, so id holds the id whose lookup returned null; getResourceName
    // turns it into a readable name of the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
