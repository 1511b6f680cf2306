/*
 * A compound input field that inflates a layout holding a Material TextInputLayout with its edit
 * text, optional left and right icons, a right-side text and a note label, then configures them
 * from XML attributes. Focus reaches a BehaviorSubject through the edit text's focus listener.
 * Combined with whether the text is empty, it gives a "highlighted" stream that drives padding,
 * hint appearance and typeface. Focus alone drives the field background and keyboard opening.
 * These subscriptions exist only between onAttachedToWindow and onDetachedFromWindow, and saved
 * state carries the generated id of the inner edit text.
 */
package io.telvilix.inputcomponents;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import io.telvilix.inputcomponents.font.Typefaces;
import io.telvilix.inputcomponents.listener.SimpleTextWatcher;
import io.telvilix.inputcomponents.utils.KeyboardUtils;
import io.telvilix.inputcomponents.validator.interfaces.IOnFocusObservable;
import io.telvilix.inputcomponents.validator.interfaces.IOnHighlightObservable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

import java.lang.reflect.Field;

public class WrappedEditText extends LinearLayout implements IOnFocusObservable, IOnHighlightObservable {

	/**
	 * Holds every subscription made in onAttachedToWindow; it is replaced on re-attach because a
	 * disposed composite cannot take new subscriptions.
	 */
	private CompositeDisposable disposables = new CompositeDisposable();

	private View containerView;
	private View textInputLayoutContainerView;
	private TextInputLayout textInputLayout;
	private TextInputEditText editText;
	private ImageView iconLeftView;
	private ImageView iconRightView;
	private TextView textRightView;
	private TextView noteLabelView;

	/**
	 * Current focus of the inner edit text, replayed to each new subscriber; read synchronously by
	 * isHighlighted, disableBackgroundForced and updateHintTextAppearance.
	 */
	private BehaviorSubject<Boolean> focusSubject;

	private ColorStateList textColorHintColorList, textColorHintDisabledColorList;
	private int hintTextAppearanceResId, hintTextFocusedAppearanceResId, hintTextHighlightedAppearanceResId, textAppearanceResId;
	/**
	 * A resource id of 0 means "not set"; a non-zero bgForcedResId overrides both the focused and
	 * the normal background.
	 */
	private int bgNormalResId, bgFocusedResId, bgForcedResId;

	public WrappedEditText(Context context) {
		super(context);
		init(null);
	}

	public WrappedEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public WrappedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs);
	}

	private void init(AttributeSet attrs) {
		// All findViewById lookups below depend on this inflation having attached the layout to
		// this view.
		inflate(getContext(), R.layout.view_wrapped_edit_text, this);

		containerView = findViewById(R.id.wetContainerView);
		textInputLayoutContainerView = findViewById(R.id.wetInputLayoutContainerView);
		textInputLayout = findViewById(R.id.wetInputLayoutView);
		editText = findViewById(R.id.wetInputView);
		// Every instance inflates the same inner id, so a generated one keeps ids distinct when
		// several of these fields share a window, which platform state saving needs.
		editText.setId(View.generateViewId());
		iconLeftView = findViewById(R.id.wetLeftIconView);
		iconRightView = findViewById(R.id.wetRightIconView);
		textRightView = findViewById(R.id.wetRightTextView);
		noteLabelView = findViewById(R.id.wetNoteLabelView);

		if (attrs != null) {
			TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.WrappedEditText);

			// Defaults to plain text when the XML gives no inputType.
			editText.setInputType(a.getInt(R.styleable.WrappedEditText_android_inputType, InputType.TYPE_CLASS_TEXT));

			String digits = a.getString(R.styleable.WrappedEditText_android_digits);
			if (digits != null) {
				// Set after the input type so the digits listener is the one left in place; only
				// the listed characters are accepted.
				editText.setKeyListener(DigitsKeyListener.getInstance(digits));
			}

			String contDesc = a.getString(R.styleable.WrappedEditText_etContentDescription);
			if (contDesc != null && !contDesc.isEmpty()) {
				AccessibilityDelegate d = new AccessibilityDelegate() {
					@Override
					public void onInitializeAccessibilityNodeInfo(View host, final AccessibilityNodeInfo info) {
						super.onInitializeAccessibilityNodeInfo(host, info);
						// Appends the description to the node text with no separator, e.g. text
						// "42" and description "amount" give "42amount"; with no text it is just
						// the description.
						info.setText((info.getText() != null ? info.getText() : "") + contDesc);
					}
				};
				editText.setAccessibilityDelegate(d);
			}

			// A result of 0 means the attribute is absent, so the icon stays hidden.
			int iconLeft = a.getResourceId(R.styleable.WrappedEditText_wetIconLeft, 0);
			if (iconLeft != 0) {
				setLeftIcon(iconLeft);
			}

			int iconRight = a.getResourceId(R.styleable.WrappedEditText_wetIconRight, 0);
			if (iconRight != 0) {
				setRightIcon(iconRight);
			}

			// Runs after the right icon, so if both attributes are given the text wins and the
			// icon is hidden.
			String textRight = a.getString(R.styleable.WrappedEditText_wetTextRight);
			if (textRight != null) {
				setRightText(textRight);
			}

			// Only stored; once attached, the focus subscription applies it because the subject
			// replays the current focus value immediately.
			bgNormalResId = a.getResourceId(R.styleable.WrappedEditText_wetBgNormal, 0);

			// not applied here: the focus subscription sets the right background
			bgFocusedResId = a.getResourceId(R.styleable.WrappedEditText_wetBgHighlighted, 0);

			String hint = a.getString(R.styleable.WrappedEditText_wetHint);
			// The top (floating) hint is on unless the XML turns it off, and a missing hint
			// becomes an empty string.
			boolean hasTopHint = a.getBoolean(R.styleable.WrappedEditText_wetTopHintEnabled, true);
			setHint((hint != null) ? hint : "", hasTopHint);

			String t = a.getString(R.styleable.WrappedEditText_wetText);
			// An empty or missing text attribute leaves the field untouched.
			if (!TextUtils.isEmpty(t)) {
				setText(t);
			}

			int resId;
			int resIdHintColor = a.getResourceId(R.styleable.WrappedEditText_wetHintTextColor, 0);
			int resIdHintDisabledColor = a.getResourceId(R.styleable.WrappedEditText_wetHintTextColorDisabled, 0);

			if ((resId = a.getResourceId(R.styleable.WrappedEditText_wetTextColor, 0)) != 0) {
				// Tries the resource as a color state list first; if that throws, it falls back to
				// a single color.
				try {
					setTextColor(ContextCompat.getColorStateList(getContext(), resId));
				}
				catch (Exception e) {
					setTextColor(ContextCompat.getColor(getContext(), resId));
				}
			}

			if (resIdHintColor != 0) {
				ColorStateList stateList = null;
				try {
					stateList = ContextCompat.getColorStateList(getContext(), resIdHintColor);
					textColorHintColorList = stateList;
				}
				catch (Exception e){
					stateList = ColorStateList.valueOf(ContextCompat.getColor(getContext(), resIdHintColor));
					textColorHintColorList = stateList;
				}
			}
			else {
				// Falls back to the edit text's current colors, which already include any
				// wetTextColor set above, so this ordering matters.
				textColorHintColorList = editText.getTextColors();
			}

			if (resIdHintDisabledColor != 0) {
				ColorStateList stateList = null;
				try {
					stateList = ContextCompat.getColorStateList(getContext(), resIdHintDisabledColor);
					textColorHintDisabledColorList = stateList;
				}
				catch (Exception e){
					stateList = ColorStateList.valueOf(ContextCompat.getColor(getContext(), resIdHintDisabledColor));
					textColorHintDisabledColorList = stateList;
				}
			}
			else {
				textColorHintDisabledColorList = editText.getTextColors();
			}

			// Only the enabled hint colors are applied now; the disabled list waits for
			// disableEdit.
			setHintTextColor(textColorHintColorList);

			// Three hint appearances are kept; only the normal one is applied here, and
			// updateHintTextAppearance switches between them later, passing 0 through when one is
			// unset.
			hintTextAppearanceResId = a.getResourceId(R.styleable.WrappedEditText_wetHintTextAppearance, 0);
			hintTextFocusedAppearanceResId = a.getResourceId(R.styleable.WrappedEditText_wetHintFocusedTextAppearance, 0);
			hintTextHighlightedAppearanceResId = a.getResourceId(R.styleable.WrappedEditText_wetHintHighlightedTextAppearance, 0);
			if (hintTextAppearanceResId != 0) {
				setHintTextAppearance(hintTextAppearanceResId);
			}

			int textAppearanceId = a.getResourceId(R.styleable.WrappedEditText_wetTextAppearance, 0);
			textAppearanceResId = textAppearanceId;
			if (textAppearanceResId != 0) {
				setTextAppearance(textAppearanceResId);
			}

			// The end-icon mode is chosen before any custom drawable, so the drawable is applied
			// to the mode already in place.
			setPasswordVisibilityToggleEnabled(a.getBoolean(R.styleable.WrappedEditText_passwordToggleEnabled, false));
			if ((resId = a.getResourceId(R.styleable.WrappedEditText_passwordToggleDrawable, 0)) != 0) {
				setPasswordVisibilityToggleDrawable(resId);
			}

			setLinkifyNote(a.getBoolean(R.styleable.WrappedEditText_wetLinkifyNote, false));

			if((resId = a.getResourceId(R.styleable.WrappedEditText_wetIconLeftContentDescription, 0)) != 0) {
				setStartIconContentDescription(getContext().getString(resId));
			}
			// Runs after the password toggle setup, so setEndIconContentDescription can see
			// whether the layout has an end icon drawable.
			if((resId = a.getResourceId(R.styleable.WrappedEditText_wetIconRightContentDescription, 0)) != 0) {
				setEndIconContentDescription(getContext().getString(resId));
			}

			// Released only after every attribute above has been read.
			a.recycle();
		}

		// Created after attributes so its first value reflects the edit text's focus at that
		// moment; it is created even when attrs is null.
		focusSubject = BehaviorSubject.createDefault(editText.isFocused());
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (disposables.isDisposed()) {
			disposables = new CompositeDisposable();
		}

		// Set on every attach; it replaces any earlier listener, so only one feeds the subject.
		editText.setOnFocusChangeListener((v, hasFocus) -> focusSubject.onNext(hasFocus));

		// Highlight handling is skipped while the top hint is disabled. Both source streams emit
		// on subscription, so this runs once right away on attach.
		disposables.add(
				isHighlightedObservable().filter(__ -> textInputLayout.isHintEnabled())
						.subscribe(hasHighlight -> {
							setHighlightPadding(hasHighlight);
							updateHintTextAppearance(hasHighlight);
							// Highlighted fields use the bold font and others the regular font,
							// both named by string resources.
							textInputLayout.setTypeface(Typefaces.get(getContext(), getContext().getString(hasHighlight ? R.string.wet_font_bold : R.string.wet_font_regular)));
						}));
		disposables.add(
				isFocusedObservable().subscribe(isFocused -> {
					// Precedence is forced, then focused, then normal; if the matching id is 0 the
					// current background is left as it is.
					if (bgForcedResId != 0) {
						setFieldBackground(bgForcedResId);
					}
					else if (isFocused && bgFocusedResId != 0) {
						setFieldBackground(bgFocusedResId);
					}
					else if (!isFocused && bgNormalResId != 0) {
						setFieldBackground(bgNormalResId);
					}
				}));
		disposables.add(
				isFocusedObservable().subscribe(isFocused -> {
					if (isFocused) {
						if (getContext() instanceof Activity) {
							// Posted so the keyboard request runs after the current focus callback
							// has returned.
							post(() -> KeyboardUtils.openKeyboard(WrappedEditText.this, (Activity) getContext())); // FIXME is it really a good habit / pattern ?
						}
						else {
							// With a non-Activity context the keyboard is not opened and only a
							// debug message is logged.
							LogInstrumentation.d("wet", "problem with keyboard opening: current context is not an Activity");
						}
					}
				}));
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Disposing also cancels the text-change subscriptions, which removes their text watchers
		// from the edit text.
		disposables.dispose();
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// State not written by this class is passed straight to the superclass.
		if (!(state instanceof SavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}

		SavedState ss = (SavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		// Puts back the generated inner id so it matches the id used when the state was saved.
		editText.setId(ss.editTextId);
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		SavedState ss = new SavedState(superState);

		ss.editTextId = editText.getId();

		return ss;
	}

	/**
	 * Changes only the edit text's inline hint color, unlike setHintTextColor, which also updates
	 * the floating-hint colors.
	 */
	public void setInternalEditTextHintTextColor(int color) {
		editText.setHintTextColor(color);
	}

	public void setHintTextColor(int color) {
		editText.setHintTextColor(color);
		setInputTextLayoutColor(color);
	}

	public void setHintTextColor(ColorStateList stateList) {
		editText.setHintTextColor(stateList);
		setInputTextLayoutColor(stateList);
	}

	public void setHintDisabledTextColor(int color) {
		// Only stored; it takes effect the next time disableEdit runs.
		textColorHintDisabledColorList = ColorStateList.valueOf(color);
	}

	public void setHintDisabledTextColor(ColorStateList stateList) {
		textColorHintDisabledColorList = stateList;
	}

	public void setHintTextAppearance(int resId) {
		textInputLayout.setHintTextAppearance(resId);
	}

	public void setTextAppearance(int resId) { // this is the text that has been typed
		editText.setTextAppearance(getContext(), resId);
	}

	public void setTextColor(int color) {
		editText.setTextColor(color);
	}

	public void setTextColor(ColorStateList stateList) {
		editText.setTextColor(stateList);
	}

	public void setBackgroundForcedResId(int res) {
		// Applied at once and kept on later focus changes until disableBackgroundForced clears it.
		bgForcedResId = res;
		setFieldBackground(bgForcedResId);
	}

	public void disableBackgroundForced() {
		bgForcedResId = 0;

		// Falls back by focus alone; an id of 0 here passes 0 to setBackgroundResource, which
		// removes the background.
		if (focusSubject.getValue()) {
			setFieldBackground(bgFocusedResId);
		}
		else {
			setFieldBackground(bgNormalResId);
		}
	}

	public void setBackgroundNormalResId(int res) {
		bgNormalResId = res;

		// Uses isHighlighted (focus or text), so an unfocused field holding "abc" does not switch
		// now; the focus subscription applies the new id on the next loss of focus.
		if (!isHighlighted()) {
			setFieldBackground(bgNormalResId);
		}
	}

	public void setBackgroundFocusedResId(int res) {
		bgFocusedResId = res;

		// Applied now only while highlighted; otherwise it waits for the next focus event.
		if (isHighlighted()) {
			setFieldBackground(bgFocusedResId);
		}
	}

	public void setLeftIcon(int resId) {
		// An id of 0 clears and hides the icon.
		if (resId == 0) {
			iconLeftView.setImageDrawable(null);
			iconLeftView.setVisibility(View.GONE);
		}
		else {
			iconLeftView.setImageResource(resId);
			iconLeftView.setVisibility(View.VISIBLE);
		}
	}

	public void setRightIcon(int resId) {
		// The right icon and right text share the slot: showing the icon hides the text, but
		// clearing the icon with 0 does not bring the text back.
		if (resId == 0) {
			iconRightView.setImageDrawable(null);
			iconRightView.setVisibility(View.GONE);
		}
		else {
			iconRightView.setImageResource(resId);
			textRightView.setVisibility(View.GONE);
			iconRightView.setVisibility(View.VISIBLE);
		}
	}

	public void setRightText(String text) {
		iconRightView.setVisibility(View.GONE);
		textRightView.setVisibility(View.VISIBLE);
		textRightView.setText(text);
	}

	public void setInputType(int inputType) {
		editText.setInputType(inputType);
	}

	public void addInputType(int inputType) {
		// ORs flags onto the current type, e.g. adding TYPE_TEXT_VARIATION_PASSWORD to
		// TYPE_CLASS_TEXT.
		editText.setInputType(editText.getInputType() | inputType);
	}

	public void setOnEditorActionListener(TextView.OnEditorActionListener actionListener) {
		editText.setOnEditorActionListener(actionListener);
	}

	public void setLeftIconClickListener(View.OnClickListener clickListener) {
		iconLeftView.setOnClickListener(clickListener);
	}

	public void setRightIconClickListener(View.OnClickListener clickListener) {
		iconRightView.setOnClickListener(clickListener);
	}

	public void setRightTextClickListener(View.OnClickListener clickListener) {
		textRightView.setOnClickListener(clickListener);
	}

	public void setHint(CharSequence hint) {
		// The floating top hint is enabled only for a non-empty hint; null or "" shows no hint.
		setHint(hint, !TextUtils.isEmpty(hint));
	}

	public void setHint(CharSequence hint, boolean applyTopHint) {
		// The hint lives in exactly one place: the layout when the top hint is on, the edit text
		// otherwise, and the other one is cleared.
		textInputLayout.setHintEnabled(applyTopHint);
		if (applyTopHint) {
			editText.setHint("");
			textInputLayout.setHint((hint != null) ? hint : "");
		}
		else {
			textInputLayout.setHint("");
			editText.setHint(hint);
		}
	}

	public CharSequence getHint() {
		// Reads the edit text's own hint, which setHint leaves empty while the top hint is
		// enabled.
		return editText.getHint();
	}

	public boolean isTopHintEnabled() {
		return textInputLayout.isHintEnabled();
	}

	public String getText() {
		// Never returns null; missing text becomes "".
		return (editText.getText() != null) ? editText.getText().toString() : "";
	}

	public void setText(String text) {
		editText.setText(text);
	}

	public void setText(CharSequence text) {
		editText.setText(text);
	}

	public boolean isContentEnabled() {
		return containerView.isEnabled();
	}

	public void disableEdit() {
		// Switches the floating-hint colors to the disabled list and removes focusability in both
		// touch and non-touch modes, so the keyboard-opening subscription is not triggered.
		setInputTextLayoutColor(textColorHintDisabledColorList);
		containerView.setEnabled(false); // FIXME rather enable/disable the top layout, nah ?
		editText.setEnabled(false);
		editText.setFocusable(false);
		editText.setFocusableInTouchMode(false);
		editText.setCursorVisible(false);
		iconRightView.setEnabled(false);
		iconLeftView.setEnabled(false);
	}

	public void enableEdit() {
		// Restores the enabled hint colors kept from XML or from the fallback in init.
		setInputTextLayoutColor(textColorHintColorList);
		containerView.setEnabled(true); // FIXME rather enable/disable the top layout, nah ?
		editText.setEnabled(true);
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.setCursorVisible(true);
		iconRightView.setEnabled(true);
		iconLeftView.setEnabled(true);
	}

	public void setNoteLabel(CharSequence text, @ColorInt int color) {
		// Null text becomes "" and hides the label; any non-empty text shows it in the given
		// color.
		noteLabelView.setText((text != null) ? text : "");
		noteLabelView.setTextColor(color);
		noteLabelView.setVisibility(!TextUtils.isEmpty(text) ? VISIBLE : GONE);
	}

	public void hideNoteLabel() {
		noteLabelView.setText("");
		noteLabelView.setVisibility(GONE);
	}

	public void setPasswordVisibilityToggleEnabled(boolean enabled) {
		if (enabled) {
			// Replaces whatever end icon mode the layout had; disabling sets no end icon at all.
			textInputLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
		}
		else {
			textInputLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);
		}
	}

	public void setPasswordVisibilityToggleDrawable(@DrawableRes int id) {
		textInputLayout.setEndIconDrawable(id);
	}

	public void setStartIconContentDescription(String description){
		iconLeftView.setContentDescription(description);
	}

	public void setEndIconContentDescription(String description){
		// When the layout has an end icon (for example the password toggle), the description goes
		// to it; otherwise it goes to the right icon view.
		if(textInputLayout.getEndIconDrawable() != null) {
			textInputLayout.setEndIconContentDescription(description);
		}else {
			iconRightView.setContentDescription(description);
		}
	}

	public void setWetContentDescription(String description){
		editText.setContentDescription(description);
	}

	public void setLinkifyNote(boolean enable) {
		// A link movement method makes links in the note clickable; null turns that off.
		noteLabelView.setMovementMethod(enable ? LinkMovementMethod.getInstance() : null);
	}

	@Override
	public Observable<Boolean> isHighlightedObservable() {
		// Highlighted means focused or holding text, e.g. unfocused with "" gives false and typing
		// "a" gives true; both sources emit on subscription, so a value arrives at once.
		return Observable.combineLatest(
				isFocusedObservable(),
				isEmptyObservable(),
				(isFocused, isEmpty) -> isFocused || !isEmpty
		);
	}

	public boolean isHighlighted() {
		// Synchronous form of isHighlightedObservable, built from the subject's current value and
		// the live text.
		return focusSubject.getValue() || !TextUtils.isEmpty(editText.getText());
	}

	@Override
	public Observable<Boolean> isFocusedObservable() {
		// hide() exposes the subject as a plain Observable, so callers cannot push focus values
		// into it.
		return focusSubject.hide();
	}

	public Observable<String> getTextChangeObservable() {
		// Each subscriber gets the current text first, then one value per edit through its own
		// watcher, which is removed when the subscription is disposed.
		return Observable.create(emitter -> {
			emitter.onNext((editText.getText() != null) ? editText.getText().toString() : "");
			SimpleTextWatcher watcher = new SimpleTextWatcher() {
				@Override
				public void afterTextChanged(Editable s) {
					emitter.onNext((s != null) ? s.toString() : "");
				}
			};
			editText.addTextChangedListener(watcher);
			emitter.setCancellable(() -> editText.removeTextChangedListener(watcher));
		});
	}

	public Observable<String> getNoteTextChangeObservable() {
		// Same pattern as getTextChangeObservable, but it watches the note label, so setNoteLabel
		// and hideNoteLabel both emit.
		return Observable.create(emitter -> {
			emitter.onNext((noteLabelView.getText() != null) ? noteLabelView.getText().toString() : "");
			SimpleTextWatcher watcher = new SimpleTextWatcher() {
				@Override
				public void afterTextChanged(Editable s) {
					emitter.onNext((s != null) ? s.toString() : "");
				}
			};
			noteLabelView.addTextChangedListener(watcher);
			emitter.setCancellable(() -> noteLabelView.removeTextChangedListener(watcher));
		});
	}

	public Observable<Boolean> isEmptyObservable() {
		// Repeats are not filtered, so every edit emits even when emptiness has not changed.
		return getTextChangeObservable().map(TextUtils::isEmpty);
	}

	/**
	 * Return the internal editText view
	 */
	public EditText getEditTextView() {
		return editText;
	}

	/**
	 * Set a fix container height for the internal text input layout.
	 */
	public void fixInternalContainerHeight(int height) {
		// Height is in pixels or a LayoutParams constant; the params must already exist, which
		// follows from the inflated layout.
		ViewGroup.LayoutParams layout = textInputLayoutContainerView.getLayoutParams();
		layout.height = height;
		textInputLayoutContainerView.setLayoutParams(layout);
	}

	private void setFieldBackground(int res) {
		// An id of 0 removes the container's background.
		containerView.setBackgroundResource(res);
	}

	private void setHighlightPadding(boolean wetFocused) {
		// Only the bottom padding of the edit text and the top padding of its container change,
		// switching between focused and normal dimensions; the other sides are kept.
		editText.setPadding(editText.getPaddingLeft(), editText.getPaddingTop(), editText.getPaddingRight(),
				getContext().getResources().getDimensionPixelSize(wetFocused ? R.dimen.wrapped_edit_text_padding_bottom_focused : R.dimen.wrapped_edit_text_padding_bottom_normal));

		textInputLayoutContainerView.setPadding(textInputLayoutContainerView.getPaddingLeft(),
				getContext().getResources().getDimensionPixelSize(wetFocused ? R.dimen.wrapped_edit_text_container_padding_top_focused : R.dimen.wrapped_edit_text_container_padding_top_normal),
				textInputLayoutContainerView.getPaddingRight(), textInputLayoutContainerView.getPaddingBottom());
	}

	private void updateHintTextAppearance(Boolean isHighlighted) {
		// Not highlighted uses the normal appearance; highlighted and focused uses the focused
		// one; highlighted only by text uses the highlighted one.
		if (!isHighlighted) {
			setHintTextAppearance(hintTextAppearanceResId);
		}
		else if (focusSubject.getValue()) {
			setHintTextAppearance(hintTextFocusedAppearanceResId);
		}
		else {
			setHintTextAppearance(hintTextHighlightedAppearanceResId);
		}
	}

	/**
	 * Sets the TextInputLayout hint colors through reflection
	 */
	private void setInputTextLayoutColor(int color) {
		// Wraps a single color so that every state uses it.
		setInputTextLayoutColor(ColorStateList.valueOf(color));
	}

	private void setInputTextLayoutColor(ColorStateList colorStateList) {
		try {
			// Writes the layout's private focused and default hint colors. The first field is
			// looked up on the runtime class, the second on TextInputLayout itself, and if the
			// first lookup throws, the second field is not set either.
			Field f1 = textInputLayout.getClass().getDeclaredField("focusedTextColor");
			f1.setAccessible(true);
			f1.set(textInputLayout, colorStateList);
			Field f2 = TextInputLayout.class.getDeclaredField("defaultHintTextColor");
			f2.setAccessible(true);
			f2.set(textInputLayout, colorStateList);
		}
		catch (Exception e) {
			// On failure the stack trace is printed and the colors left unwritten stay as they
			// were.
			e.printStackTrace();
		}
	}

	/**
	 * Carries the generated inner id across recreation; -1 marks an unset id.
	 */
	private static class SavedState extends BaseSavedState {

		private int editTextId = -1;

		public SavedState(Parcelable superState) {
			super(superState);
		}

		public SavedState(Parcel in) {
			super(in);
			// Reads the id in the same order writeToParcel wrote it, right after the superclass
			// data.
			editTextId = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(editTextId);
		}

		/**
		 * The Parcelable creator the platform uses to rebuild this state from a parcel.
		 */
		public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
			@Override
			public SavedState createFromParcel(Parcel in) {
				return new SavedState(in);
			}

			@Override
			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};
	}

}
