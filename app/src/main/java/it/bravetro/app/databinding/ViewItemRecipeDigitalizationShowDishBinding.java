/*
 * Binds the show-dish item layout to thirteen typed child fields so callers can reach them without
 * repeated lookups. Both inflate overloads inflate the layout without attaching it, add it to the
 * parent if asked, and then pass the root to bind. bind finds each child by ID in a fixed order
 * and builds the holder only when every child is present. The first absent ID ends the search with
 * a NullPointerException that names that resource. All fields are final and are set once, in the
 * private constructor.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomTextView;

public final class ViewItemRecipeDigitalizationShowDishBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed only through getRoot; bind casts it to
   * ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout recipeDigitalizationImageContainer;

  @NonNull
  public final FrameLayout recipeDigitalizationShowDishAnnulla;

  @NonNull
  public final ImageView recipeDigitalizationShowDishAnnullaImage;

  @NonNull
  public final CustomTextView recipeDigitalizationShowDishDescription;

  @NonNull
  public final ImageView recipeDigitalizationShowDishIcon;

  @NonNull
  public final ImageView recipeDigitalizationShowDishImage;

  @NonNull
  public final CustomTextView recipeDigitalizationShowDishImageLabel;

  @NonNull
  public final CustomTextView recipeDigitalizationShowDishLabel;

  @NonNull
  public final CustomTextView recipeDigitalizationShowDishLegalInfoText;

  @NonNull
  public final ConstraintLayout recipeDigitalizationShowDishOptionMenu;

  @NonNull
  public final FrameLayout recipeDigitalizationShowDishScegliAltro;

  @NonNull
  public final ImageView recipeDigitalizationShowDishScegliAltroImage;

  /**
   * Bound to the child whose ID is view. Its type is plain View, so a widget of any class with
   * that ID satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Private so that instances come only from bind, which passes an argument only after the lookup
   * found it and checked it for null.
   */
  private ViewItemRecipeDigitalizationShowDishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout recipeDigitalizationImageContainer,
      @NonNull FrameLayout recipeDigitalizationShowDishAnnulla,
      @NonNull ImageView recipeDigitalizationShowDishAnnullaImage,
      @NonNull CustomTextView recipeDigitalizationShowDishDescription,
      @NonNull ImageView recipeDigitalizationShowDishIcon,
      @NonNull ImageView recipeDigitalizationShowDishImage,
      @NonNull CustomTextView recipeDigitalizationShowDishImageLabel,
      @NonNull CustomTextView recipeDigitalizationShowDishLabel,
      @NonNull CustomTextView recipeDigitalizationShowDishLegalInfoText,
      @NonNull ConstraintLayout recipeDigitalizationShowDishOptionMenu,
      @NonNull FrameLayout recipeDigitalizationShowDishScegliAltro,
      @NonNull ImageView recipeDigitalizationShowDishScegliAltroImage, @NonNull View view) {
    this.rootView = rootView;
    this.recipeDigitalizationImageContainer = recipeDigitalizationImageContainer;
    this.recipeDigitalizationShowDishAnnulla = recipeDigitalizationShowDishAnnulla;
    this.recipeDigitalizationShowDishAnnullaImage = recipeDigitalizationShowDishAnnullaImage;
    this.recipeDigitalizationShowDishDescription = recipeDigitalizationShowDishDescription;
    this.recipeDigitalizationShowDishIcon = recipeDigitalizationShowDishIcon;
    this.recipeDigitalizationShowDishImage = recipeDigitalizationShowDishImage;
    this.recipeDigitalizationShowDishImageLabel = recipeDigitalizationShowDishImageLabel;
    this.recipeDigitalizationShowDishLabel = recipeDigitalizationShowDishLabel;
    this.recipeDigitalizationShowDishLegalInfoText = recipeDigitalizationShowDishLegalInfoText;
    this.recipeDigitalizationShowDishOptionMenu = recipeDigitalizationShowDishOptionMenu;
    this.recipeDigitalizationShowDishScegliAltro = recipeDigitalizationShowDishScegliAltro;
    this.recipeDigitalizationShowDishScegliAltroImage = recipeDigitalizationShowDishScegliAltroImage;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns exactly the object given to bind; after inflate, that object is the freshly inflated
    // layout, not the parent.
    return rootView;
  }

  @NonNull
  public static ViewItemRecipeDigitalizationShowDishBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given here, so LayoutInflater does not apply the root element's XML layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemRecipeDigitalizationShowDishBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the result is the layout's own root rather than
    // the parent; the parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.view_item_recipe_digitalization_show_dish, parent, false);
    // When attachToParent is true, parent must be non-null; inflate(inflater, null, true) throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemRecipeDigitalizationShowDishBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // A break out of this labeled block skips the return and falls to the error path with id still
    // holding the ID that failed. For example, if the Description child is absent, the first three
    // lookups succeed and id equals R.id.recipeDigitalizationShowDishDescription, so the message
    // names that resource.
    missingId: {
      id = R.id.recipeDigitalizationImageContainer;
      // findChildViewById returns null when no child has the ID. Its generic result is assigned to
      // ConstraintLayout with no check, so a child of another class carrying this ID throws
      // ClassCastException here instead of reaching the null branch.
      ConstraintLayout recipeDigitalizationImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (recipeDigitalizationImageContainer == null) {
        break missingId;
      }

      id = R.id.recipeDigitalizationShowDishAnnulla;
      FrameLayout recipeDigitalizationShowDishAnnulla = ViewBindings.findChildViewById(rootView, id);
      if (recipeDigitalizationShowDishAnnulla == null) {
        break missingId;
      }

      id = R.id.recipeDigitalizationShowDishAnnullaImage;
      ImageView recipeDigitalizationShowDishAnnullaImage = ViewBindings.findChildViewById(rootView, id);
      if (recipeDigitalizationShowDishAnnullaImage == null) {
        break missingId;
      }

      id = R.id.recipeDigitalizationShowDishDescription;
      CustomTextView recipeDigitalizationShowDishDescription = ViewBindings.findChildViewById(rootView, id);
      if (recipeDigitalizationShowDishDescription == null) {
        break missingId;
      }

      id = R.id.recipeDigitalizationShowDishIcon;
      ImageView recipeDigitalizationShowDishIcon = ViewBindings.findChildViewById(rootView, id);
      if (recipeDigitalizationShowDishIcon == null) {
        break missingId;
      }

      id = R.id.recipeDigitalizationShowDishImage;
      ImageView recipeDigitalizationShowDishImage = ViewBindings.findChildViewById(rootView, id);
      if (recipeDigitalizationShowDishImage == null) {
        break missingId;
      }

      id = R.id.recipeDigitalizationShowDishImageLabel;
      CustomTextView recipeDigitalizationShowDishImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (recipeDigitalizationShowDishImageLabel == null) {
        break missingId;
      }

      id = R.id.recipeDigitalizationShowDishLabel;
      CustomTextView recipeDigitalizationShowDishLabel = ViewBindings.findChildViewById(rootView, id);
      if (recipeDigitalizationShowDishLabel == null) {
        break missingId;
      }

      id = R.id.recipeDigitalizationShowDishLegalInfoText;
      CustomTextView recipeDigitalizationShowDishLegalInfoText = ViewBindings.findChildViewById(rootView, id);
      if (recipeDigitalizationShowDishLegalInfoText == null) {
        break missingId;
      }

      id = R.id.recipeDigitalizationShowDishOptionMenu;
      ConstraintLayout recipeDigitalizationShowDishOptionMenu = ViewBindings.findChildViewById(rootView, id);
      if (recipeDigitalizationShowDishOptionMenu == null) {
        break missingId;
      }

      id = R.id.recipeDigitalizationShowDishScegliAltro;
      FrameLayout recipeDigitalizationShowDishScegliAltro = ViewBindings.findChildViewById(rootView, id);
      if (recipeDigitalizationShowDishScegliAltro == null) {
        break missingId;
      }

      id = R.id.recipeDigitalizationShowDishScegliAltroImage;
      ImageView recipeDigitalizationShowDishScegliAltroImage = ViewBindings.findChildViewById(rootView, id);
      if (recipeDigitalizationShowDishScegliAltroImage == null) {
        break missingId;
      }

      // Looked up last, so failing here means all twelve earlier lookups succeeded.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a ConstraintLayout.
      // The arguments must follow the constructor's parameter order exactly: several parameters
      // share a type, so swapping two of them would still compile and silently mislabel the views.
      return new ViewItemRecipeDigitalizationShowDishBinding((ConstraintLayout) rootView,
          recipeDigitalizationImageContainer, recipeDigitalizationShowDishAnnulla,
          recipeDigitalizationShowDishAnnullaImage, recipeDigitalizationShowDishDescription,
          recipeDigitalizationShowDishIcon, recipeDigitalizationShowDishImage,
          recipeDigitalizationShowDishImageLabel, recipeDigitalizationShowDishLabel,
          recipeDigitalizationShowDishLegalInfoText, recipeDigitalizationShowDishOptionMenu,
          recipeDigitalizationShowDishScegliAltro, recipeDigitalizationShowDishScegliAltroImage,
          view);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
