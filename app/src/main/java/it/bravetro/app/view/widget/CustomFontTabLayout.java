/*
 * Tab strip that inflates a custom text view into each tab added through addTab, so the selected
 * tab can use one typeface and the rest another. The constructor reads the tab text size and an
 * all-caps flag, registers a listener that swaps typefaces when the selection changes, and sets
 * regular and bold defaults.
 */
package it.bravetro.app.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.tabs.TabLayout;

import io.telvilix.inputcomponents.font.Typefaces;

/**
 * TabLayout whose tabs use a custom text view with separate typefaces for selected and unselected tabs.
 */
public class CustomFontTabLayout extends TabLayout {

    private Typeface mTypeface;
    private Typeface mTypefaceSelected;
    private boolean textAllCaps = false;
    /**
     * Text size in pixels from the tab text appearance. A value of 0 means none was set, and
     * addTab then leaves the view's own size unchanged.
     */
    private int mTabTextSize;

    public CustomFontTabLayout(final Context context) {
        this(context, null);
    }

    public CustomFontTabLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomFontTabLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TabLayout, defStyle, it.evroza.xpay.R.style.Widget_Design_TabLayout);
        // index 24: tab text appearance
        int tabTextAppearance = array.getResourceId(24, it.evroza.xpay.R.style.TextAppearance_Design_Tab);
        array.recycle();

        textAllCaps = context.getResources().getBoolean(it.bravetro.app.R.bool.tab_text_caps);

        final TypedArray ta = context.obtainStyledAttributes(tabTextAppearance, androidx.appcompat.R.styleable.TextAppearance);
        try {
            mTabTextSize = ta.getDimensionPixelSize(androidx.appcompat.R.styleable.TextAppearance_android_textSize, 0);
        } finally {
            ta.recycle();
        }

        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                updateTypeface(getTextView(tab), true);
            }

            @Override
            public void onTabUnselected(Tab tab) {
                updateTypeface(getTextView(tab), false);
            }

            @Override
            public void onTabReselected(Tab tab) {

            }

        });

        // No tabs exist yet at this point, so this call only stores the two typefaces for later
        // addTab calls.
        setTypeface(
                Typefaces.get(context, "font/Roboto-Regular.ttf"),
                Typefaces.get(context, "font/Roboto-Bold.ttf")
        );
    }

    @Override
    public void addTab(Tab tab, boolean setSelected) {
        // The custom view must be set before getTextView runs and before the base class adds the
        // tab, because getTextView looks up android.R.id.text1 inside it.
        tab.setCustomView(View.inflate(getContext(), it.bravetro.app.R.layout.view_custom_tab, null));

        CustomTextView textView = getTextView(tab);
        updateTypeface(textView, setSelected);

        if (tab.getText() != null) {
            // toUpperCase uses the default locale. When all-caps is off, the original CharSequence
            // is passed through with its spans intact.
            textView.setText(textAllCaps ? tab.getText().toString().toUpperCase() : tab.getText());
        }

        if (mTabTextSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTabTextSize);
        }

        textView.setTextColor(getTabTextColors());

        super.addTab(tab, setSelected);
    }

    public void setTypeface(final Typeface tf, final Typeface tfSelected) {
        mTypeface = tf;
        mTypefaceSelected = tfSelected;

        for (int i = 0; i < getTabCount(); i++) {
            // getSelectedTabPosition returns -1 when nothing is selected, and in that case every
            // tab gets the regular typeface.
            updateTypeface(getTextView(getTabAt(i)), i == getSelectedTabPosition());
        }
    }

    /**
     * Works only for tabs whose custom view holds a CustomTextView with id android.R.id.text1,
     * which addTab sets up.
     */
    public static CustomTextView getTextView(Tab tab) {
        return (CustomTextView) tab.getCustomView().findViewById(android.R.id.text1);
    }

    /**
     * A selected tab with no selected typeface falls back to the regular one. If both typefaces
     * are null, the view keeps its current typeface.
     */
    private void updateTypeface(final CustomTextView tv, final boolean isSelected) {
        if (isSelected && mTypefaceSelected != null) {
            tv.setTypeface(mTypefaceSelected);

        } else if (mTypeface != null) {
            tv.setTypeface(mTypeface);
        }
    }

}
