/*
 * Gives typed access to the views of a card layout whose root is a MaterialCardView. The inflate
 * overloads inflate the layout detached, add it to a parent if asked, and pass the root to bind.
 * bind looks up nine views by id in a fixed order and then the separator, which it wraps in a
 * nested ViewLineGreyBinding instead of storing as a view. Only when every lookup succeeds is the
 * private constructor called. The first absent id aborts with a NullPointerException naming it.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomTextView;

/**
 * Instances come only from bind, either directly on an existing view or through an inflate
 * overload. All ten public fields are final and assigned once.
 */
public final class ViewStoreLocatorCardSchoolBooksBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayoutCompat bookNowContainer;

  @NonNull
  public final CustomTextView bookNowTextView;

  @NonNull
  public final AppCompatImageView chooseStoreOnMapCardCta;

  @NonNull
  public final CustomTextView chooseStoreOnMapCardHoursTextView;

  @NonNull
  public final AppCompatImageView chooseStoreOnMapCardIndicationImageView;

  @NonNull
  public final CustomTextView chooseStoreOnMapCardIndicationTextView;

  @NonNull
  public final AppCompatImageView chooseStoreOnMapCardOpenedDot;

  @NonNull
  public final CustomTextView chooseStoreOnMapCardSubtitle;

  @NonNull
  public final CustomTextView chooseStoreOnMapCardTitle;

  /**
   * Holds a binding object rather than a view. bind creates it from the view found under
   * R.id.separator, so code reaches that part of the card through this object.
   */
  @NonNull
  public final ViewLineGreyBinding separator;

  /**
   * Private, so instances exist only after bind has found every view. The arguments are stored
   * unchecked.
   */
  private ViewStoreLocatorCardSchoolBooksBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayoutCompat bookNowContainer, @NonNull CustomTextView bookNowTextView,
      @NonNull AppCompatImageView chooseStoreOnMapCardCta,
      @NonNull CustomTextView chooseStoreOnMapCardHoursTextView,
      @NonNull AppCompatImageView chooseStoreOnMapCardIndicationImageView,
      @NonNull CustomTextView chooseStoreOnMapCardIndicationTextView,
      @NonNull AppCompatImageView chooseStoreOnMapCardOpenedDot,
      @NonNull CustomTextView chooseStoreOnMapCardSubtitle,
      @NonNull CustomTextView chooseStoreOnMapCardTitle, @NonNull ViewLineGreyBinding separator) {
    this.rootView = rootView;
    this.bookNowContainer = bookNowContainer;
    this.bookNowTextView = bookNowTextView;
    this.chooseStoreOnMapCardCta = chooseStoreOnMapCardCta;
    this.chooseStoreOnMapCardHoursTextView = chooseStoreOnMapCardHoursTextView;
    this.chooseStoreOnMapCardIndicationImageView = chooseStoreOnMapCardIndicationImageView;
    this.chooseStoreOnMapCardIndicationTextView = chooseStoreOnMapCardIndicationTextView;
    this.chooseStoreOnMapCardOpenedDot = chooseStoreOnMapCardOpenedDot;
    this.chooseStoreOnMapCardSubtitle = chooseStoreOnMapCardSubtitle;
    this.chooseStoreOnMapCardTitle = chooseStoreOnMapCardTitle;
    this.separator = separator;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreLocatorCardSchoolBooksBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreLocatorCardSchoolBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the card root, not the parent,
    // which bind needs. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_store_locator_card_school_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreLocatorCardSchoolBooksBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below on the first missing view.
    int id;
    // Each lookup sets id first, so a break leaves id pointing at the first view not found. For
    // example, if the book-now container exists but its text view is absent, id is
    // R.id.book_now_text_view and the remaining eight lookups are skipped.
    missingId: {
      id = R.id.book_now_container;
      LinearLayoutCompat bookNowContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookNowContainer == null) {
        break missingId;
      }

      id = R.id.book_now_text_view;
      CustomTextView bookNowTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookNowTextView == null) {
        break missingId;
      }

      id = R.id.choose_store_on_map_card_cta;
      // findChildViewById is generic, so the local's declared type decides the cast at this
      // assignment. A view of another class under this id throws ClassCastException here rather
      // than breaking.
      AppCompatImageView chooseStoreOnMapCardCta = ViewBindings.findChildViewById(rootView, id);
      if (chooseStoreOnMapCardCta == null) {
        break missingId;
      }

      id = R.id.choose_store_on_map_card_hours_text_view;
      CustomTextView chooseStoreOnMapCardHoursTextView = ViewBindings.findChildViewById(rootView, id);
      if (chooseStoreOnMapCardHoursTextView == null) {
        break missingId;
      }

      id = R.id.choose_store_on_map_card_indication_image_view;
      AppCompatImageView chooseStoreOnMapCardIndicationImageView = ViewBindings.findChildViewById(rootView, id);
      if (chooseStoreOnMapCardIndicationImageView == null) {
        break missingId;
      }

      id = R.id.choose_store_on_map_card_indication_text_view;
      CustomTextView chooseStoreOnMapCardIndicationTextView = ViewBindings.findChildViewById(rootView, id);
      if (chooseStoreOnMapCardIndicationTextView == null) {
        break missingId;
      }

      id = R.id.choose_store_on_map_card_opened_dot;
      AppCompatImageView chooseStoreOnMapCardOpenedDot = ViewBindings.findChildViewById(rootView, id);
      if (chooseStoreOnMapCardOpenedDot == null) {
        break missingId;
      }

      id = R.id.choose_store_on_map_card_subtitle;
      CustomTextView chooseStoreOnMapCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseStoreOnMapCardSubtitle == null) {
        break missingId;
      }

      id = R.id.choose_store_on_map_card_title;
      CustomTextView chooseStoreOnMapCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseStoreOnMapCardTitle == null) {
        break missingId;
      }

      id = R.id.separator;
      // Fetched as a plain View because it is passed straight to ViewLineGreyBinding.bind instead
      // of being stored.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      // Runs only after all nine lookups above succeed. Any exception thrown by this nested bind
      // propagates directly and bypasses the missing-id message below.
      ViewLineGreyBinding binding_separator = ViewLineGreyBinding.bind(separator);

      return new ViewStoreLocatorCardSchoolBooksBinding((MaterialCardView) rootView,
          bookNowContainer, bookNowTextView, chooseStoreOnMapCardCta,
          chooseStoreOnMapCardHoursTextView, chooseStoreOnMapCardIndicationImageView,
          chooseStoreOnMapCardIndicationTextView, chooseStoreOnMapCardOpenedDot,
          chooseStoreOnMapCardSubtitle, chooseStoreOnMapCardTitle, binding_separator);
    }
    // Reached only through a break. getResourceName turns the numeric id into package:id/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
