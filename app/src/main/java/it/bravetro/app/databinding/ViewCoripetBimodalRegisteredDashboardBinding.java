/*
 * Gives typed, non-null access to the views of the view_coripet_bimodal_registered_dashboard
 * layout, whose root must be a SwipeRefreshLayout. Callers get an instance in one of two ways:
 * from inflate, which builds the layout from the resource and can attach it to a parent, or from
 * bind, which takes a hierarchy that already exists. Both inflate overloads end in bind. bind
 * looks up every child by resource ID in a fixed order and passes all of them to the private
 * constructor, which only stores them in final fields. If any lookup fails, no instance is created
 * and a NullPointerException naming the missing resource is thrown, so a binding that is returned
 * always holds every view.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomTextView;

/**
 * View binding class for view_coripet_bimodal_registered_dashboard layout.
 */
@SuppressWarnings({"unused"})
public final class ViewCoripetBimodalRegisteredDashboardBinding implements ViewBinding {
  // Root of the bound hierarchy, returned by getRoot. bind passes in the same object it stores in
  // swipeRefreshLayout, so both fields point to one view.
  @NonNull
  private final SwipeRefreshLayout rootView;

  // Each public view field below is assigned once, in the constructor. After a successful bind, it
  // refers to a descendant of rootView found by the ID of the same name. These fields hold
  // references into the hierarchy, so keeping the binding alive keeps those views reachable too.
  @NonNull
  public final CustomTextView asteriskLabel;

  // Typed only as View, so a view of any class with this ID satisfies bind. Fields with narrower
  // types, such as CustomTextView or CardView, need the layout's view to be that class or a
  // subclass; otherwise the assignment in bind throws ClassCastException.
  @NonNull
  public final View bottomSpaceView;

  @NonNull
  public final CustomTextView btnLabelCouponSectionView;

  // The only Button field. If the layout gives this ID to a different widget class, bind fails on
  // the cast rather than reporting a missing view.
  @NonNull
  public final Button btnRecycledBottlesCouponRequestView;

  @NonNull
  public final ImageView cardDematerializedCodeImageView;

  @NonNull
  public final CustomTextView cardDematerializedCodeTextView;

  @NonNull
  public final CardView cardDematerializedFrameLayoutCode;

  @NonNull
  public final View cardEmptySpaceView;

  @NonNull
  public final ConstraintLayout containerCard;

  @NonNull
  public final ConstraintLayout containerCoripetDashboard;

  @NonNull
  public final ConstraintLayout containerCoripetDashboardTabTitle;

  @NonNull
  public final LinearLayout containerCouponNumber;

  // The four containerDashboard fields mix ConstraintLayout and LinearLayout. Changing a
  // container's class in the layout means changing its field type, its constructor parameter and
  // its local variable in bind together.
  @NonNull
  public final ConstraintLayout containerDashboardFirstView;

  @NonNull
  public final LinearLayout containerDashboardFourthView;

  @NonNull
  public final ConstraintLayout containerDashboardSecondView;

  @NonNull
  public final LinearLayout containerDashboardThirdView;

  @NonNull
  public final ConstraintLayout containerRecycledBottleLineCompletionCounterView;

  @NonNull
  public final LinearLayout containerRecycledBottlesCouponRequestView;

  @NonNull
  public final ConstraintLayout containerRecycledBottlesLevelView;

  @NonNull
  public final LinearLayout containerRecycledBottlesQuantityView;

  @NonNull
  public final View firstLineSeparator;

  @NonNull
  public final CustomTextView generatedCouponTitleLabel;

  // Its class comes from the Lottie library, so inflating the layout needs that library on the
  // classpath. bind finds this view by ID like any other.
  @NonNull
  public final LottieAnimationView imageRecycledBottlesLevelLottieAnimationView;

  @NonNull
  public final ImageView imgBtnInfoCO2View;

  @NonNull
  public final ImageView imgDecFirstView;

  @NonNull
  public final CustomTextView labelCO2DescriptionView;

  @NonNull
  public final CustomTextView labelCO2ValueView;

  @NonNull
  public final CustomTextView labelCouponNumberView;

  @NonNull
  public final CustomTextView labelCouponSectionNotAvailableView;

  @NonNull
  public final CustomTextView labelKgView;

  @NonNull
  public final CustomTextView labelRecycledBottleLineCompletionCounterView;

  @NonNull
  public final CustomTextView labelRecycledBottleQuantityCounterView;

  @NonNull
  public final CustomTextView labelRecycledBottlesCouponRequestDescriptionView;

  @NonNull
  public final CustomTextView labelRecycledBottlesTitleView;

  @NonNull
  public final CustomTextView labelRecyclingBottleDescriptionView;

  @NonNull
  public final CustomTextView labelTabTitleView;

  @NonNull
  public final CustomTextView pzLabel;

  @NonNull
  public final View secondLineSeparator;

  @NonNull
  public final CustomTextView sectionBottlesDescriptionLabel;

  @NonNull
  public final CustomTextView sectionBottlesTitleLabel;

  @NonNull
  public final CustomTextView sectionEnvironmentDescriptionLabel;

  @NonNull
  public final CustomTextView sectionEnvironmentTitleLabel;

  @NonNull
  public final View separatorTabTitle;

  // The footer's label, icon and choose-store label are separate fields. bind searches for them
  // from rootView, not from inside this footer, so they only have to sit somewhere under the root.
  @NonNull
  public final RelativeLayout storeLocatorFooter;

  @NonNull
  public final CustomTextView storeLocatorFooterChooseStoreLabelView;

  @NonNull
  public final ImageView storeLocatorFooterIcon;

  @NonNull
  public final CustomTextView storeLocatorFooterLabelView;

  // Not found by ID. bind casts rootView itself to SwipeRefreshLayout, so this field and rootView
  // are the same instance.
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View thirdLineSeparator;

  @NonNull
  public final CustomTextView xLabel;

  // Private, so instances come only from bind. The parameter order matches the field order and the
  // argument list in bind; adding or removing a view means changing all three in step, or
  // arguments land in the wrong fields whenever the types happen to match.
  private ViewCoripetBimodalRegisteredDashboardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CustomTextView asteriskLabel, @NonNull View bottomSpaceView,
      @NonNull CustomTextView btnLabelCouponSectionView,
      @NonNull Button btnRecycledBottlesCouponRequestView,
      @NonNull ImageView cardDematerializedCodeImageView,
      @NonNull CustomTextView cardDematerializedCodeTextView,
      @NonNull CardView cardDematerializedFrameLayoutCode, @NonNull View cardEmptySpaceView,
      @NonNull ConstraintLayout containerCard,
      @NonNull ConstraintLayout containerCoripetDashboard,
      @NonNull ConstraintLayout containerCoripetDashboardTabTitle,
      @NonNull LinearLayout containerCouponNumber,
      @NonNull ConstraintLayout containerDashboardFirstView,
      @NonNull LinearLayout containerDashboardFourthView,
      @NonNull ConstraintLayout containerDashboardSecondView,
      @NonNull LinearLayout containerDashboardThirdView,
      @NonNull ConstraintLayout containerRecycledBottleLineCompletionCounterView,
      @NonNull LinearLayout containerRecycledBottlesCouponRequestView,
      @NonNull ConstraintLayout containerRecycledBottlesLevelView,
      @NonNull LinearLayout containerRecycledBottlesQuantityView, @NonNull View firstLineSeparator,
      @NonNull CustomTextView generatedCouponTitleLabel,
      @NonNull LottieAnimationView imageRecycledBottlesLevelLottieAnimationView,
      @NonNull ImageView imgBtnInfoCO2View, @NonNull ImageView imgDecFirstView,
      @NonNull CustomTextView labelCO2DescriptionView,
      @NonNull CustomTextView labelCO2ValueView,
      @NonNull CustomTextView labelCouponNumberView,
      @NonNull CustomTextView labelCouponSectionNotAvailableView,
      @NonNull CustomTextView labelKgView,
      @NonNull CustomTextView labelRecycledBottleLineCompletionCounterView,
      @NonNull CustomTextView labelRecycledBottleQuantityCounterView,
      @NonNull CustomTextView labelRecycledBottlesCouponRequestDescriptionView,
      @NonNull CustomTextView labelRecycledBottlesTitleView,
      @NonNull CustomTextView labelRecyclingBottleDescriptionView,
      @NonNull CustomTextView labelTabTitleView, @NonNull CustomTextView pzLabel,
      @NonNull View secondLineSeparator,
      @NonNull CustomTextView sectionBottlesDescriptionLabel,
      @NonNull CustomTextView sectionBottlesTitleLabel,
      @NonNull CustomTextView sectionEnvironmentDescriptionLabel,
      @NonNull CustomTextView sectionEnvironmentTitleLabel, @NonNull View separatorTabTitle,
      @NonNull RelativeLayout storeLocatorFooter,
      @NonNull CustomTextView storeLocatorFooterChooseStoreLabelView,
      @NonNull ImageView storeLocatorFooterIcon,
      @NonNull CustomTextView storeLocatorFooterLabelView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull View thirdLineSeparator,
      @NonNull CustomTextView xLabel) {
    // Only assignments, with no null checks. The @NonNull annotations are not enforced at run
    // time, so non-null values rely on bind having left through the error path for any lookup that
    // returned null.
    this.rootView = rootView;
    this.asteriskLabel = asteriskLabel;
    this.bottomSpaceView = bottomSpaceView;
    this.btnLabelCouponSectionView = btnLabelCouponSectionView;
    this.btnRecycledBottlesCouponRequestView = btnRecycledBottlesCouponRequestView;
    this.cardDematerializedCodeImageView = cardDematerializedCodeImageView;
    this.cardDematerializedCodeTextView = cardDematerializedCodeTextView;
    this.cardDematerializedFrameLayoutCode = cardDematerializedFrameLayoutCode;
    this.cardEmptySpaceView = cardEmptySpaceView;
    this.containerCard = containerCard;
    this.containerCoripetDashboard = containerCoripetDashboard;
    this.containerCoripetDashboardTabTitle = containerCoripetDashboardTabTitle;
    this.containerCouponNumber = containerCouponNumber;
    this.containerDashboardFirstView = containerDashboardFirstView;
    this.containerDashboardFourthView = containerDashboardFourthView;
    this.containerDashboardSecondView = containerDashboardSecondView;
    this.containerDashboardThirdView = containerDashboardThirdView;
    this.containerRecycledBottleLineCompletionCounterView = containerRecycledBottleLineCompletionCounterView;
    this.containerRecycledBottlesCouponRequestView = containerRecycledBottlesCouponRequestView;
    this.containerRecycledBottlesLevelView = containerRecycledBottlesLevelView;
    this.containerRecycledBottlesQuantityView = containerRecycledBottlesQuantityView;
    this.firstLineSeparator = firstLineSeparator;
    this.generatedCouponTitleLabel = generatedCouponTitleLabel;
    this.imageRecycledBottlesLevelLottieAnimationView = imageRecycledBottlesLevelLottieAnimationView;
    this.imgBtnInfoCO2View = imgBtnInfoCO2View;
    this.imgDecFirstView = imgDecFirstView;
    this.labelCO2DescriptionView = labelCO2DescriptionView;
    this.labelCO2ValueView = labelCO2ValueView;
    this.labelCouponNumberView = labelCouponNumberView;
    this.labelCouponSectionNotAvailableView = labelCouponSectionNotAvailableView;
    this.labelKgView = labelKgView;
    this.labelRecycledBottleLineCompletionCounterView = labelRecycledBottleLineCompletionCounterView;
    this.labelRecycledBottleQuantityCounterView = labelRecycledBottleQuantityCounterView;
    this.labelRecycledBottlesCouponRequestDescriptionView = labelRecycledBottlesCouponRequestDescriptionView;
    this.labelRecycledBottlesTitleView = labelRecycledBottlesTitleView;
    this.labelRecyclingBottleDescriptionView = labelRecyclingBottleDescriptionView;
    this.labelTabTitleView = labelTabTitleView;
    this.pzLabel = pzLabel;
    this.secondLineSeparator = secondLineSeparator;
    this.sectionBottlesDescriptionLabel = sectionBottlesDescriptionLabel;
    this.sectionBottlesTitleLabel = sectionBottlesTitleLabel;
    this.sectionEnvironmentDescriptionLabel = sectionEnvironmentDescriptionLabel;
    this.sectionEnvironmentTitleLabel = sectionEnvironmentTitleLabel;
    this.separatorTabTitle = separatorTabTitle;
    this.storeLocatorFooter = storeLocatorFooter;
    this.storeLocatorFooterChooseStoreLabelView = storeLocatorFooterChooseStoreLabelView;
    this.storeLocatorFooterIcon = storeLocatorFooterIcon;
    this.storeLocatorFooterLabelView = storeLocatorFooterLabelView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.thirdLineSeparator = thirdLineSeparator;
    this.xLabel = xLabel;
  }

  // Overrides the ViewBinding method with the narrower SwipeRefreshLayout return type, so callers
  // get refresh-layout methods without a cast.
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Returns the stored root without a lookup, so every call gives the same instance.
    return rootView;
  }

  // Shorthand for the three-argument inflate with no parent and no attaching. With a null parent,
  // the inflater builds no layout params for the root, so whoever later adds getRoot to a
  // container supplies them.
  @NonNull
  public static ViewCoripetBimodalRegisteredDashboardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // Inflates with attachToRoot fixed at false and attaches by hand afterwards, so the view passed
  // to bind is always the layout's own root, never the parent. When a parent is given, it still
  // lets the inflater build the root's layout params. When attachToParent is true, parent must be
  // non-null, because addView is called on it.
  @NonNull
  public static ViewCoripetBimodalRegisteredDashboardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root itself. With true, it would return parent, and bind
    // would then search the parent's tree and cast the parent to SwipeRefreshLayout.
    View root = inflater.inflate(R.layout.view_coripet_bimodal_registered_dashboard, parent, false);
    // Attaching happens before bind. If bind then throws, root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates all lookup and validation to bind, so inflated and externally built hierarchies go
    // through the same checks.
    return bind(root);
  }

  // Works on any hierarchy whose root is a SwipeRefreshLayout and which contains a descendant for
  // each ID. Lookups run in field-name order, and id is set before each search, so a null result
  // leaves id at the ID that failed. Example: if both labelKgView and xLabel are absent, every
  // lookup up to labelCouponSectionNotAvailableView succeeds, labelKgView returns null, and the
  // error names labelKgView. xLabel is never searched.
  @NonNull
  public static ViewCoripetBimodalRegisteredDashboardBinding bind(@NonNull View rootView) {
    // Every child view is required; on the first missing one, id holds its resource ID.
    int id;
    // A labeled block stands in for deep nesting. Any break jumps past the return to the error
    // path below, and the code after the block runs only when a break was taken.
    missingId: {
      id = R.id.asteriskLabel;
      // findChildViewById searches the subtrees under rootView for the ID and returns null when
      // nothing matches. Its generic result takes the type of the variable, so a view of another
      // class with this ID fails here with ClassCastException instead of the missing-ID error.
      CustomTextView asteriskLabel = ViewBindings.findChildViewById(rootView, id);
      if (asteriskLabel == null) {
        break missingId;
      }

      id = R.id.bottomSpaceView;
      View bottomSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpaceView == null) {
        break missingId;
      }

      id = R.id.btnLabelCouponSectionView;
      CustomTextView btnLabelCouponSectionView = ViewBindings.findChildViewById(rootView, id);
      if (btnLabelCouponSectionView == null) {
        break missingId;
      }

      id = R.id.btnRecycledBottlesCouponRequestView;
      // The variable's type decides the expected class. This ID must belong to a Button or a
      // subclass in the layout.
      Button btnRecycledBottlesCouponRequestView = ViewBindings.findChildViewById(rootView, id);
      if (btnRecycledBottlesCouponRequestView == null) {
        break missingId;
      }

      id = R.id.cardDematerializedCodeImageView;
      ImageView cardDematerializedCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardDematerializedCodeImageView == null) {
        break missingId;
      }

      id = R.id.cardDematerializedCodeTextView;
      CustomTextView cardDematerializedCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardDematerializedCodeTextView == null) {
        break missingId;
      }

      id = R.id.cardDematerializedFrameLayoutCode;
      // Typed as CardView. A plain FrameLayout or another container with this ID would throw on
      // the assignment.
      CardView cardDematerializedFrameLayoutCode = ViewBindings.findChildViewById(rootView, id);
      if (cardDematerializedFrameLayoutCode == null) {
        break missingId;
      }

      id = R.id.cardEmptySpaceView;
      View cardEmptySpaceView = ViewBindings.findChildViewById(rootView, id);
      if (cardEmptySpaceView == null) {
        break missingId;
      }

      id = R.id.containerCard;
      ConstraintLayout containerCard = ViewBindings.findChildViewById(rootView, id);
      if (containerCard == null) {
        break missingId;
      }

      id = R.id.containerCoripetDashboard;
      ConstraintLayout containerCoripetDashboard = ViewBindings.findChildViewById(rootView, id);
      if (containerCoripetDashboard == null) {
        break missingId;
      }

      id = R.id.containerCoripetDashboardTabTitle;
      ConstraintLayout containerCoripetDashboardTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerCoripetDashboardTabTitle == null) {
        break missingId;
      }

      id = R.id.containerCouponNumber;
      LinearLayout containerCouponNumber = ViewBindings.findChildViewById(rootView, id);
      if (containerCouponNumber == null) {
        break missingId;
      }

      id = R.id.containerDashboardFirstView;
      ConstraintLayout containerDashboardFirstView = ViewBindings.findChildViewById(rootView, id);
      if (containerDashboardFirstView == null) {
        break missingId;
      }

      id = R.id.containerDashboardFourthView;
      LinearLayout containerDashboardFourthView = ViewBindings.findChildViewById(rootView, id);
      if (containerDashboardFourthView == null) {
        break missingId;
      }

      id = R.id.containerDashboardSecondView;
      ConstraintLayout containerDashboardSecondView = ViewBindings.findChildViewById(rootView, id);
      if (containerDashboardSecondView == null) {
        break missingId;
      }

      id = R.id.containerDashboardThirdView;
      LinearLayout containerDashboardThirdView = ViewBindings.findChildViewById(rootView, id);
      if (containerDashboardThirdView == null) {
        break missingId;
      }

      id = R.id.containerRecycledBottleLineCompletionCounterView;
      ConstraintLayout containerRecycledBottleLineCompletionCounterView = ViewBindings.findChildViewById(rootView, id);
      if (containerRecycledBottleLineCompletionCounterView == null) {
        break missingId;
      }

      id = R.id.containerRecycledBottlesCouponRequestView;
      LinearLayout containerRecycledBottlesCouponRequestView = ViewBindings.findChildViewById(rootView, id);
      if (containerRecycledBottlesCouponRequestView == null) {
        break missingId;
      }

      id = R.id.containerRecycledBottlesLevelView;
      ConstraintLayout containerRecycledBottlesLevelView = ViewBindings.findChildViewById(rootView, id);
      if (containerRecycledBottlesLevelView == null) {
        break missingId;
      }

      id = R.id.containerRecycledBottlesQuantityView;
      LinearLayout containerRecycledBottlesQuantityView = ViewBindings.findChildViewById(rootView, id);
      if (containerRecycledBottlesQuantityView == null) {
        break missingId;
      }

      id = R.id.firstLineSeparator;
      View firstLineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (firstLineSeparator == null) {
        break missingId;
      }

      id = R.id.generatedCouponTitleLabel;
      CustomTextView generatedCouponTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (generatedCouponTitleLabel == null) {
        break missingId;
      }

      id = R.id.imageRecycledBottlesLevelLottieAnimationView;
      // Found like the plain views. bind does not check whether an animation is set on it.
      LottieAnimationView imageRecycledBottlesLevelLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecycledBottlesLevelLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.imgBtnInfoCO2View;
      ImageView imgBtnInfoCO2View = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnInfoCO2View == null) {
        break missingId;
      }

      id = R.id.imgDecFirstView;
      ImageView imgDecFirstView = ViewBindings.findChildViewById(rootView, id);
      if (imgDecFirstView == null) {
        break missingId;
      }

      id = R.id.labelCO2DescriptionView;
      CustomTextView labelCO2DescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (labelCO2DescriptionView == null) {
        break missingId;
      }

      id = R.id.labelCO2ValueView;
      CustomTextView labelCO2ValueView = ViewBindings.findChildViewById(rootView, id);
      if (labelCO2ValueView == null) {
        break missingId;
      }

      id = R.id.labelCouponNumberView;
      CustomTextView labelCouponNumberView = ViewBindings.findChildViewById(rootView, id);
      if (labelCouponNumberView == null) {
        break missingId;
      }

      id = R.id.labelCouponSectionNotAvailableView;
      CustomTextView labelCouponSectionNotAvailableView = ViewBindings.findChildViewById(rootView, id);
      if (labelCouponSectionNotAvailableView == null) {
        break missingId;
      }

      id = R.id.labelKgView;
      // The search order follows the field names, not the on-screen position, so the view reported
      // as missing is the first absent one alphabetically.
      CustomTextView labelKgView = ViewBindings.findChildViewById(rootView, id);
      if (labelKgView == null) {
        break missingId;
      }

      id = R.id.labelRecycledBottleLineCompletionCounterView;
      CustomTextView labelRecycledBottleLineCompletionCounterView = ViewBindings.findChildViewById(rootView, id);
      if (labelRecycledBottleLineCompletionCounterView == null) {
        break missingId;
      }

      id = R.id.labelRecycledBottleQuantityCounterView;
      CustomTextView labelRecycledBottleQuantityCounterView = ViewBindings.findChildViewById(rootView, id);
      if (labelRecycledBottleQuantityCounterView == null) {
        break missingId;
      }

      id = R.id.labelRecycledBottlesCouponRequestDescriptionView;
      CustomTextView labelRecycledBottlesCouponRequestDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (labelRecycledBottlesCouponRequestDescriptionView == null) {
        break missingId;
      }

      id = R.id.labelRecycledBottlesTitleView;
      CustomTextView labelRecycledBottlesTitleView = ViewBindings.findChildViewById(rootView, id);
      if (labelRecycledBottlesTitleView == null) {
        break missingId;
      }

      id = R.id.labelRecyclingBottleDescriptionView;
      CustomTextView labelRecyclingBottleDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (labelRecyclingBottleDescriptionView == null) {
        break missingId;
      }

      id = R.id.labelTabTitleView;
      CustomTextView labelTabTitleView = ViewBindings.findChildViewById(rootView, id);
      if (labelTabTitleView == null) {
        break missingId;
      }

      id = R.id.pzLabel;
      CustomTextView pzLabel = ViewBindings.findChildViewById(rootView, id);
      if (pzLabel == null) {
        break missingId;
      }

      id = R.id.secondLineSeparator;
      View secondLineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (secondLineSeparator == null) {
        break missingId;
      }

      id = R.id.sectionBottlesDescriptionLabel;
      CustomTextView sectionBottlesDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionBottlesDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.sectionBottlesTitleLabel;
      CustomTextView sectionBottlesTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionBottlesTitleLabel == null) {
        break missingId;
      }

      id = R.id.sectionEnvironmentDescriptionLabel;
      CustomTextView sectionEnvironmentDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionEnvironmentDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.sectionEnvironmentTitleLabel;
      CustomTextView sectionEnvironmentTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionEnvironmentTitleLabel == null) {
        break missingId;
      }

      id = R.id.separatorTabTitle;
      View separatorTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (separatorTabTitle == null) {
        break missingId;
      }

      id = R.id.storeLocatorFooter;
      // Searched from rootView. Its children are found by their own lookups below, not through
      // this layout.
      RelativeLayout storeLocatorFooter = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorFooter == null) {
        break missingId;
      }

      id = R.id.storeLocatorFooterChooseStoreLabelView;
      CustomTextView storeLocatorFooterChooseStoreLabelView = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorFooterChooseStoreLabelView == null) {
        break missingId;
      }

      id = R.id.storeLocatorFooterIcon;
      ImageView storeLocatorFooterIcon = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorFooterIcon == null) {
        break missingId;
      }

      id = R.id.storeLocatorFooterLabelView;
      CustomTextView storeLocatorFooterLabelView = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorFooterLabelView == null) {
        break missingId;
      }

      // The root is cast directly, not searched for, and this cast sits between lookups. A root of
      // another class therefore throws ClassCastException only after every lookup before it has
      // succeeded. A missing view earlier in the order breaks out first and is reported instead.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // Lookups resume after the cast. thirdLineSeparator and xLabel are still required, so a
      // failure here is reported even though the root cast passed.
      id = R.id.thirdLineSeparator;
      View thirdLineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (thirdLineSeparator == null) {
        break missingId;
      }

      // Last lookup. If it succeeds, every view needed by the constructor has been found and the
      // return below runs.
      id = R.id.xLabel;
      CustomTextView xLabel = ViewBindings.findChildViewById(rootView, id);
      if (xLabel == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. rootView is cast again for the
      // root argument, and swipeRefreshLayout holds the result of the earlier cast of the same
      // object, so both constructor slots receive one view.
      return new ViewCoripetBimodalRegisteredDashboardBinding((SwipeRefreshLayout) rootView,
          asteriskLabel, bottomSpaceView, btnLabelCouponSectionView,
          btnRecycledBottlesCouponRequestView, cardDematerializedCodeImageView,
          cardDematerializedCodeTextView, cardDematerializedFrameLayoutCode, cardEmptySpaceView,
          containerCard, containerCoripetDashboard, containerCoripetDashboardTabTitle,
          containerCouponNumber, containerDashboardFirstView, containerDashboardFourthView,
          containerDashboardSecondView, containerDashboardThirdView,
          containerRecycledBottleLineCompletionCounterView,
          containerRecycledBottlesCouponRequestView, containerRecycledBottlesLevelView,
          containerRecycledBottlesQuantityView, firstLineSeparator, generatedCouponTitleLabel,
          imageRecycledBottlesLevelLottieAnimationView, imgBtnInfoCO2View, imgDecFirstView,
          labelCO2DescriptionView, labelCO2ValueView, labelCouponNumberView,
          labelCouponSectionNotAvailableView, labelKgView,
          labelRecycledBottleLineCompletionCounterView, labelRecycledBottleQuantityCounterView,
          labelRecycledBottlesCouponRequestDescriptionView, labelRecycledBottlesTitleView,
          labelRecyclingBottleDescriptionView, labelTabTitleView, pzLabel, secondLineSeparator,
          sectionBottlesDescriptionLabel, sectionBottlesTitleLabel,
          sectionEnvironmentDescriptionLabel, sectionEnvironmentTitleLabel, separatorTabTitle,
          storeLocatorFooter, storeLocatorFooterChooseStoreLabelView, storeLocatorFooterIcon,
          storeLocatorFooterLabelView, swipeRefreshLayout, thirdLineSeparator, xLabel);
    }
    // Reached only through a break. id then holds the ID of the first absent view, and
    // getResourceName turns it into the full resource name (package, type and entry), so the
    // message names the view instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so callers that receive a binding
    // can use every field without null checks. A layout resource that lacks any of these IDs fails
    // here as soon as bind is called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
