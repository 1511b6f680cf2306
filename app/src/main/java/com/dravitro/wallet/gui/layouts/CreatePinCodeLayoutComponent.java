/*
 * Drives a four-digit PIN entry screen. A secure keypad writes into a hidden text field. After
 * each key press, the field's length lights that many of four dot images and is passed to the
 * logic object for checking. setLogicInterface must run before any key press, because the key
 * listener calls logic. bindViews must run before setupViews, which wires the keypad. The
 * view-interface methods let the logic layer clear the keypad, reset the prompts, show messages
 * and errors, and read the entered Pin.
 */
package com.dravitro.wallet.gui.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.domain.Pin;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.framework.LayoutComponent;
import com.dravitro.wallet.gui.framework.LogicInterface;
import com.dravitro.wallet.gui.iviews.CreatePinCodeViewInterface;
import com.dravitro.wallet.gui.logic.CreatePinCodeLogicInterface;
import com.dravitro.wallet.gui.views.AbstractKeypadView;
import com.dravitro.wallet.gui.views.SecureKeypadView;

public class CreatePinCodeLayoutComponent extends LayoutComponent implements CreatePinCodeViewInterface {

	public View vEditPin;
	public TextView tvMessage;
	public TextView tvPinGuide;
	public TextView tvFakePin;
	public TextView tvError;
	public ImageView ivPin0;
	public ImageView ivPin1;
	public ImageView ivPin2;
	public ImageView ivPin3;
	public SecureKeypadView skvKeypad;

	/**
	 * Set by setLogicInterface, whose cast throws ClassCastException if it is given another kind
	 * of LogicInterface.
	 */
	private CreatePinCodeLogicInterface logic;


	@Override
	public int getLayoutId() {
		 return R.layout.fragment_create_pin_code;
	}

	@Override
	public void setLogicInterface(LogicInterface li) {
		this.logic = (CreatePinCodeLogicInterface) li;
	}

	@Override
	public void bindViews() {
		vEditPin = bind(R.id.v_edit_pin);
		tvMessage = (TextView) bind(R.id.tv_message);
		tvPinGuide = (TextView) bind(R.id.tv_pin_guide);
		tvFakePin = (TextView) bind(R.id.tv_fake_pin);
		tvError = (TextView) bind(R.id.tv_error);
		ivPin0 = (ImageView) bind(R.id.iv_pin_0);
		ivPin1 = (ImageView) bind(R.id.iv_pin_1);
		ivPin2 = (ImageView) bind(R.id.iv_pin_2);
		ivPin3 = (ImageView) bind(R.id.iv_pin_3);

		skvKeypad = (SecureKeypadView) bind(R.id.skv_keypad);
	}

	@Override
	public void setupViews(DataBundle dataBundle) {

		skvKeypad.setKeyListener(new AbstractKeypadView.OnKeyListener() {
			@Override
			public void onKey(AbstractKeypadView source, int key) {
				// The count comes from tvFakePin's text length, not from the key value, so every
				// key is handled the same way. The same number updates the dot display first and
				// then goes to logic.checkPin.
				int length = tvFakePin.length();
				updatePinLayout(length);
				logic.checkPin(length);
			}
		});
		skvKeypad.setKeypadActionListener(new AbstractKeypadView.OnKeypadActionListener<Pin>() {
			@Override
			public void onDone(AbstractKeypadView source, Pin pin) {}

			@Override
			public void onEmptyBack(AbstractKeypadView source) {}


			@Override
			public void onValidationError(AbstractKeypadView source, int length, int minSize, int maxSize) {
				// Only a too-short entry shows a message; a length above maxSize leaves tvError
				// unchanged.
				if (length < minSize)
					tvError.setText(R.string.data_message_pin_too_short);
			}
		});
		// Attaches the keypad to tvFakePin, the field whose length onKey reads back, with 4
		// matching the four dot images.
		skvKeypad.show(tvFakePin, 4);
	}

	@Override
	public void clearKeypad() {
		skvKeypad.clear();
		// Replaces the listener from setupViews with one whose callbacks do nothing, so the
		// too-short message no longer appears after this clear. resetPincode clears without this
		// swap and keeps that message active.
		skvKeypad.setKeypadActionListener(new AbstractKeypadView.OnKeypadActionListener<Pin>() {
			@Override
			public void onDone(AbstractKeypadView source, Pin pin) {}

			@Override
			public void onEmptyBack(AbstractKeypadView source) {}

			@Override
			public void onValidationError(AbstractKeypadView source, int length, int minSize, int maxSize) {}
		});
		updatePinLayout(0);
	}

	@Override
	public void resetPincode() {
		skvKeypad.clear();
		updatePinLayout(0);
		tvMessage.setText("Scegli un PIN CODE da utilizzare nei tuoi pagamenti con Masterpass");
		tvPinGuide.setText("Il PIN CODE deve essere di 4 cifre non uguali e non consecutive.");
	}

	@Override
	public void setError(String message) {
		tvError.setText(message);
	}

	@Override
	public void setMessage(String message) {
		tvMessage.setText(message);
	}

	@Override
	public Pin getCode() {
		return skvKeypad.getCode();
	}

	private void updatePinLayout(int length) {
		// Fills the first length dots and empties the rest. For example, length 2 gives ivPin0 and
		// ivPin1 full and ivPin2 and ivPin3 empty. A value outside 0 to 4 matches no case and
		// leaves the images unchanged.
		switch (length) {
			case 0:
				setPinOff(ivPin0);
				setPinOff(ivPin1);
				setPinOff(ivPin2);
				setPinOff(ivPin3);
				break;

			case 1:
				setPinOn(ivPin0);
				setPinOff(ivPin1);
				setPinOff(ivPin2);
				setPinOff(ivPin3);
				break;

			case 2:
				setPinOn(ivPin0);
				setPinOn(ivPin1);
				setPinOff(ivPin2);
				setPinOff(ivPin3);
				break;

			case 3:
				setPinOn(ivPin0);
				setPinOn(ivPin1);
				setPinOn(ivPin2);
				setPinOff(ivPin3);
				break;

			case 4:
				setPinOn(ivPin0);
				setPinOn(ivPin1);
				setPinOn(ivPin2);
				setPinOn(ivPin3);
				break;
		}
	}

	private void setPinOn(ImageView iv) {
		iv.setImageResource(R.drawable.pin_number_full);
	}

	private void setPinOff(ImageView iv) {
		iv.setImageResource(R.drawable.pin_number_empty);
	}
}
