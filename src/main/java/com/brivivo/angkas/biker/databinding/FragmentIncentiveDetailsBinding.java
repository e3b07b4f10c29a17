/*
 * Binds the incentive details layout, giving callers typed access to a nested targets-and-progress
 * binding, a progress bar, four recycler views, a scroll view and seven text views. Both inflate
 * overloads funnel into bind. bind finds each id in a fixed order, wraps the included layout's
 * root in its own binding type, and constructs the instance only when nothing is missing. The
 * first absent id stops the walk and is reported by name in a NullPointerException, so the public
 * final fields are never null once an instance exists.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

public final class FragmentIncentiveDetailsBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts the view it receives to ConstraintLayout, so
   * the layout's top element must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding object rather than a view, so the included layout is exposed through that
   * nested type instead of as a bare View.
   */
  @NonNull
  public final PartialIncentiveTargetsAndProgressBinding layoutIncentiveTargetsAndProgress;

  /**
   * Required like every other field, so callers need no null check before using it.
   */
  @NonNull
  public final ProgressBar progressbarIncentiveDetailsQualifiedTrips;

  @NonNull
  public final RecyclerView recyclerviewIncentiveDetailsQualifiedTrips;

  /**
   * The three tier summary lists are separate fields, each looked up by its own id, so a layout
   * lacking any one of them fails the whole bind.
   */
  @NonNull
  public final RecyclerView recyclerviewIncentiveTiersSummaryBiker;

  @NonNull
  public final RecyclerView recyclerviewIncentiveTiersSummaryPabili;

  @NonNull
  public final RecyclerView recyclerviewIncentiveTiersSummaryPadala;

  /**
   * Found by id beneath the root rather than used as the root, so getRoot still returns the
   * ConstraintLayout and not this scroll view.
   */
  @NonNull
  public final NestedScrollView scrollviewIncentiveDetails;

  @NonNull
  public final TextView textviewIncentiveCreatedOn;

  @NonNull
  public final TextView textviewIncentiveNote;

  @NonNull
  public final TextView textviewIncentiveQualificationLabel;

  @NonNull
  public final TextView textviewIncentiveTargetLabel;

  @NonNull
  public final TextView textviewIncentiveTimeRange;

  @NonNull
  public final TextView textviewIncentiveTitle;

  @NonNull
  public final TextView textviewIncentiveType;

  /**
   * Private, so the only way to obtain an instance is through bind, after every argument has been
   * found.
   */
  private FragmentIncentiveDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartialIncentiveTargetsAndProgressBinding layoutIncentiveTargetsAndProgress,
      @NonNull ProgressBar progressbarIncentiveDetailsQualifiedTrips,
      @NonNull RecyclerView recyclerviewIncentiveDetailsQualifiedTrips,
      @NonNull RecyclerView recyclerviewIncentiveTiersSummaryBiker,
      @NonNull RecyclerView recyclerviewIncentiveTiersSummaryPabili,
      @NonNull RecyclerView recyclerviewIncentiveTiersSummaryPadala,
      @NonNull NestedScrollView scrollviewIncentiveDetails,
      @NonNull TextView textviewIncentiveCreatedOn, @NonNull TextView textviewIncentiveNote,
      @NonNull TextView textviewIncentiveQualificationLabel,
      @NonNull TextView textviewIncentiveTargetLabel, @NonNull TextView textviewIncentiveTimeRange,
      @NonNull TextView textviewIncentiveTitle, @NonNull TextView textviewIncentiveType) {
    this.rootView = rootView;
    this.layoutIncentiveTargetsAndProgress = layoutIncentiveTargetsAndProgress;
    this.progressbarIncentiveDetailsQualifiedTrips = progressbarIncentiveDetailsQualifiedTrips;
    this.recyclerviewIncentiveDetailsQualifiedTrips = recyclerviewIncentiveDetailsQualifiedTrips;
    this.recyclerviewIncentiveTiersSummaryBiker = recyclerviewIncentiveTiersSummaryBiker;
    this.recyclerviewIncentiveTiersSummaryPabili = recyclerviewIncentiveTiersSummaryPabili;
    this.recyclerviewIncentiveTiersSummaryPadala = recyclerviewIncentiveTiersSummaryPadala;
    this.scrollviewIncentiveDetails = scrollviewIncentiveDetails;
    this.textviewIncentiveCreatedOn = textviewIncentiveCreatedOn;
    this.textviewIncentiveNote = textviewIncentiveNote;
    this.textviewIncentiveQualificationLabel = textviewIncentiveQualificationLabel;
    this.textviewIncentiveTargetLabel = textviewIncentiveTargetLabel;
    this.textviewIncentiveTimeRange = textviewIncentiveTimeRange;
    this.textviewIncentiveTitle = textviewIncentiveTitle;
    this.textviewIncentiveType = textviewIncentiveType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncentiveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is inflated standalone and gets
    // no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncentiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A non-null parent only supplies layout parameters for the
    // root, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_incentive_details, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same root is bound whether or not it was added to parent, so the resulting fields do not
    // depend on attachToParent.
    return bind(root);
  }

  @NonNull
  public static FragmentIncentiveDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The included layout is checked first. A layout missing both it and the title reports the
    // included layout's id, because the walk stops at the first gap.
    missingId: {
      id = R.id.layout_incentive_targets_and_progress;
      // Kept as a plain View because only the nested bind below needs a concrete type for it.
      View layoutIncentiveTargetsAndProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncentiveTargetsAndProgress == null) {
        break missingId;
      }
      // The nested bind runs as soon as the included root is found, before the remaining ids are
      // checked, so whatever that call throws propagates from here ahead of any later missing
      // view.
      PartialIncentiveTargetsAndProgressBinding binding_layoutIncentiveTargetsAndProgress = PartialIncentiveTargetsAndProgressBinding.bind(layoutIncentiveTargetsAndProgress);

      // Each remaining lookup casts its result to the declared local type on assignment, so a view
      // of the wrong class under an id throws ClassCastException instead of breaking out.
      id = R.id.progressbar_incentive_details_qualified_trips;
      ProgressBar progressbarIncentiveDetailsQualifiedTrips = ViewBindings.findChildViewById(rootView, id);
      if (progressbarIncentiveDetailsQualifiedTrips == null) {
        break missingId;
      }

      id = R.id.recyclerview_incentive_details_qualified_trips;
      RecyclerView recyclerviewIncentiveDetailsQualifiedTrips = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewIncentiveDetailsQualifiedTrips == null) {
        break missingId;
      }

      id = R.id.recyclerview_incentive_tiers_summary_biker;
      RecyclerView recyclerviewIncentiveTiersSummaryBiker = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewIncentiveTiersSummaryBiker == null) {
        break missingId;
      }

      id = R.id.recyclerview_incentive_tiers_summary_pabili;
      RecyclerView recyclerviewIncentiveTiersSummaryPabili = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewIncentiveTiersSummaryPabili == null) {
        break missingId;
      }

      id = R.id.recyclerview_incentive_tiers_summary_padala;
      RecyclerView recyclerviewIncentiveTiersSummaryPadala = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewIncentiveTiersSummaryPadala == null) {
        break missingId;
      }

      id = R.id.scrollview_incentive_details;
      NestedScrollView scrollviewIncentiveDetails = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewIncentiveDetails == null) {
        break missingId;
      }

      id = R.id.textview_incentive_created_on;
      TextView textviewIncentiveCreatedOn = ViewBindings.findChildViewById(rootView, id);
      if (textviewIncentiveCreatedOn == null) {
        break missingId;
      }

      id = R.id.textview_incentive_note;
      TextView textviewIncentiveNote = ViewBindings.findChildViewById(rootView, id);
      if (textviewIncentiveNote == null) {
        break missingId;
      }

      id = R.id.textview_incentive_qualification_label;
      TextView textviewIncentiveQualificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewIncentiveQualificationLabel == null) {
        break missingId;
      }

      id = R.id.textview_incentive_target_label;
      TextView textviewIncentiveTargetLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewIncentiveTargetLabel == null) {
        break missingId;
      }

      id = R.id.textview_incentive_time_range;
      TextView textviewIncentiveTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (textviewIncentiveTimeRange == null) {
        break missingId;
      }

      id = R.id.textview_incentive_title;
      TextView textviewIncentiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewIncentiveTitle == null) {
        break missingId;
      }

      id = R.id.textview_incentive_type;
      TextView textviewIncentiveType = ViewBindings.findChildViewById(rootView, id);
      if (textviewIncentiveType == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout, such as when bind is handed an inner view instead of the layout
      // root.
      return new FragmentIncentiveDetailsBinding((ConstraintLayout) rootView,
          binding_layoutIncentiveTargetsAndProgress, progressbarIncentiveDetailsQualifiedTrips,
          recyclerviewIncentiveDetailsQualifiedTrips, recyclerviewIncentiveTiersSummaryBiker,
          recyclerviewIncentiveTiersSummaryPabili, recyclerviewIncentiveTiersSummaryPadala,
          scrollviewIncentiveDetails, textviewIncentiveCreatedOn, textviewIncentiveNote,
          textviewIncentiveQualificationLabel, textviewIncentiveTargetLabel,
          textviewIncentiveTimeRange, textviewIncentiveTitle, textviewIncentiveType);
    }
    // getResourceName expands the int id into its package:type/entry name, so the message
    // identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException, which is what a caller must catch to
    // handle a layout lacking a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
