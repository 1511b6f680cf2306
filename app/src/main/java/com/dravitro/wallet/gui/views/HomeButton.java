/*
 * Composite button that inflates a fixed layout into itself and configures it from unnamespaced
 * XML attributes ("text", "img", "disabled", "badge") read straight from the AttributeSet. The
 * "text" value is resolved by reflection to a string resource and shown as the label; if no such
 * field exists, the literal value is shown instead. setBadgeValue later writes into the badge
 * counter view that the constructor may make visible.
 */
package com.dravitro.wallet.gui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravitro.wallet.gui.R;

import java.lang.reflect.Field;

public class HomeButton extends FrameLayout {

	/**
	 * Builds an empty frame: no layout is inflated and no attributes are applied on this path.
	 */
	public HomeButton(Context context) {
        super(context);
    }

	public HomeButton(Context context, AttributeSet attrs) {
		super(context, attrs);  
		
		String infService = Context.LAYOUT_INFLATER_SERVICE;
		LayoutInflater li = (LayoutInflater) context.getSystemService(infService);
		// attachToRoot is true, so the inflated root becomes child 0 of this frame, which the
		// disabled handling below relies on.
		li.inflate(R.layout.layout_home_button, this, true);
		
		TextView buttonText = (TextView) findViewById(R.id.homeBtnText);
		
		try {
			String configurationString;
			configurationString = attrs.getAttributeValue(null, "text");
			Class res = Class.forName("com.dravitro.ppt.R$string");
			// A value such as "@string/home_send" has its 8-character prefix removed, giving the
			// field name "home_send"; any other value is used whole as the field name.
			Field field = res.getDeclaredField(configurationString.startsWith("@string/") ? attrs.getAttributeValue(null, "text").substring("@string/".length(), attrs.getAttributeValue(null, "text").length()) : configurationString);
			int stringId = (Integer) field.get(null);
			String stringValue = getResources().getString(stringId);
			buttonText.setText(stringValue);
		} catch (ClassNotFoundException e) {
				// When the resource class cannot be loaded, the label keeps whatever text the
				// layout defines.
				e.printStackTrace();
		} catch (NoSuchFieldException unused) {
			// No matching string field, so the raw attribute value is shown as the label.
			buttonText.setText(attrs.getAttributeValue(null, "text"));
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		
		ImageView buttonImg = (ImageView) findViewById(R.id.homeBtnImg);
		// A missing "img" attribute yields resource id 0.
		buttonImg.setImageResource(attrs.getAttributeResourceValue(null, "img", 0));
		
		boolean disabled = attrs.getAttributeBooleanValue(null, "disabled", false);
		boolean buttonIsClickable = !disabled;
		// Only the inflated child is disabled, while the next step stops the frame itself from
		// taking clicks.
		if (disabled) getChildAt(0).setEnabled(false);

		this.setClickable(buttonIsClickable);

        String badge = attrs.getAttributeValue(null, "badge");
        // Only the exact value "visible" shows the badge; any other value leaves the layout's own
        // visibility in place.
        if (badge != null && badge.equals("visible")) findViewById(R.id.txtBadgeTxTBACounter).setVisibility(VISIBLE);
    }

	/**
	 * A null value shows "0" rather than clearing the badge.
	 */
	public void setBadgeValue(String badgeValue) {
        if (badgeValue != null) ((TextView) findViewById(R.id.txtBadgeTxTBACounter)).setText(badgeValue);
        else ((TextView) findViewById(R.id.txtBadgeTxTBACounter)).setText("0");
    }
}
