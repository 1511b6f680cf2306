package io.telvilix.inputcomponents;

public final class R {

    public static final class attr {
        public static final int etContentDescription = 0x7f0401e8;
        public static final int passwordToggleDrawable = 0x7f040423;
        public static final int passwordToggleEnabled = 0x7f040424;
        public static final int sdlIconClosed = 0x7f04046f;
        public static final int sdlIconOpened = 0x7f040470;
        public static final int sdlIconOptional = 0x7f040471;
        public static final int wetBgHighlighted = 0x7f0405cf;
        public static final int wetBgNormal = 0x7f0405d0;
        public static final int wetHint = 0x7f0405d1;
        public static final int wetHintFocusedTextAppearance = 0x7f0405d2;
        public static final int wetHintHighlightedTextAppearance = 0x7f0405d3;
        public static final int wetHintTextAppearance = 0x7f0405d4;
        public static final int wetHintTextColor = 0x7f0405d5;
        public static final int wetHintTextColorDisabled = 0x7f0405d6;
        public static final int wetIconLeft = 0x7f0405d7;
        public static final int wetIconLeftContentDescription = 0x7f0405d8;
        public static final int wetIconRight = 0x7f0405d9;
        public static final int wetIconRightContentDescription = 0x7f0405da;
        public static final int wetLinkifyNote = 0x7f0405db;
        public static final int wetText = 0x7f0405dc;
        public static final int wetTextAppearance = 0x7f0405dd;
        public static final int wetTextColor = 0x7f0405de;
        public static final int wetTextRight = 0x7f0405df;
        public static final int wetTopHintEnabled = 0x7f0405e0;

        private attr() {
        }
    }

    public static final class color {
        public static final int colorAccent = 0x7f060057;
        public static final int colorPrimary = 0x7f060058;
        public static final int colorPrimaryDark = 0x7f060059;
        public static final int grey_scale_primary = 0x7f0600d2;
        public static final int neutral_white = 0x7f060322;
        public static final int primary_orange = 0x7f060340;

        private color() {
        }
    }

    public static final class dimen {
        public static final int input_field_height = 0x7f07033e;
        public static final int minimum_tappable_area = 0x7f0705bb;
        public static final int wrapped_edit_text_container_padding_top_focused = 0x7f070966;
        public static final int wrapped_edit_text_container_padding_top_normal = 0x7f070967;
        public static final int wrapped_edit_text_padding_horizontal = 0x7f07096a;
        public static final int wrapped_edit_text_padding_bottom_focused = 0x7f070968;
        public static final int wrapped_edit_text_padding_bottom_normal = 0x7f070969;
        public static final int wrapped_edit_text_padding_top = 0x7f07096b;
        public static final int wrapped_edit_text_text_size = 0x7f07096c;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int shape_bg_wrapped_edit_text_highighted = 0x7f0803a0;
        public static final int shape_bg_wrapped_edit_text_normal = 0x7f0803a1;

        private drawable() {
        }
    }

    public static final class id {
        public static final int wetContainerView = 0x7f0a06b1;
        public static final int wetInputLayoutContainerView = 0x7f0a06b2;
        public static final int wetInputLayoutView = 0x7f0a06b3;
        public static final int wetInputView = 0x7f0a06b4;
        public static final int wetLeftIconView = 0x7f0a06b5;
        public static final int wetNoteLabelView = 0x7f0a06b6;
        public static final int wetRightIconView = 0x7f0a06b7;
        public static final int wetRightTextView = 0x7f0a06b8;

        private id() {
        }
    }

    public static final class layout {
        public static final int view_wrapped_edit_text = 0x7f0d0196;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f1300a6;
        public static final int wet_font_bold = 0x7f130ad5;
        public static final int wet_font_regular = 0x7f130ad6;

        private string() {
        }
    }

    public static final class style {
        public static final int internalWetHintStyle = 0x7f14057a;
        public static final int internalWetInputContainerStyle = 0x7f14057b;
        public static final int internalWetInputLayoutStyle = 0x7f14057c;
        public static final int internalWetInputStyle = 0x7f14057d;
        public static final int internalWetLeftIconStyle = 0x7f14057e;
        public static final int internalWetRightIconStyle = 0x7f14057f;
        public static final int wetHintStyle = 0x7f14058c;
        public static final int wetInputContainerStyle = 0x7f14058d;
        public static final int wetInputLayoutStyle = 0x7f14058e;
        public static final int wetInputStyle = 0x7f14058f;
        public static final int wetLeftIconStyle = 0x7f140590;
        public static final int wetNoteLabelStyle = 0x7f140591;
        public static final int wetRightIconStyle = 0x7f140592;

        private style() {
        }
    }

    private R() {
    }

    public static final class styleable {
        public static final int SpinnerDecoratorLayout_sdlIconClosed = 0;
        public static final int SpinnerDecoratorLayout_sdlIconOpened = 1;
        public static final int SpinnerDecoratorLayout_sdlIconOptional = 2;
        public static final int WrappedEditText_android_digits = 0;
        public static final int WrappedEditText_android_inputType = 1;
        public static final int WrappedEditText_etContentDescription = 2;
        public static final int WrappedEditText_passwordToggleDrawable = 3;
        public static final int WrappedEditText_passwordToggleEnabled = 4;
        public static final int WrappedEditText_wetBgHighlighted = 5;
        public static final int WrappedEditText_wetBgNormal = 6;
        public static final int WrappedEditText_wetHint = 7;
        public static final int WrappedEditText_wetHintFocusedTextAppearance = 8;
        public static final int WrappedEditText_wetHintHighlightedTextAppearance = 9;
        public static final int WrappedEditText_wetHintTextAppearance = 10;
        public static final int WrappedEditText_wetHintTextColor = 11;
        public static final int WrappedEditText_wetHintTextColorDisabled = 12;
        public static final int WrappedEditText_wetIconLeft = 13;
        public static final int WrappedEditText_wetIconLeftContentDescription = 14;
        public static final int WrappedEditText_wetIconRight = 15;
        public static final int WrappedEditText_wetIconRightContentDescription = 16;
        public static final int WrappedEditText_wetLinkifyNote = 17;
        public static final int WrappedEditText_wetText = 18;
        public static final int WrappedEditText_wetTextAppearance = 19;
        public static final int WrappedEditText_wetTextColor = 20;
        public static final int WrappedEditText_wetTextRight = 21;
        public static final int WrappedEditText_wetTopHintEnabled = 22;
        public static final int[] SpinnerDecoratorLayout = {R.attr.sdlIconClosed, R.attr.sdlIconOpened, R.attr.sdlIconOptional};
        public static final int[] WrappedEditText = {16843110, 16843296, R.attr.etContentDescription, R.attr.passwordToggleDrawable, R.attr.passwordToggleEnabled, R.attr.wetBgHighlighted, R.attr.wetBgNormal, R.attr.wetHint, R.attr.wetHintFocusedTextAppearance, R.attr.wetHintHighlightedTextAppearance, R.attr.wetHintTextAppearance, R.attr.wetHintTextColor, R.attr.wetHintTextColorDisabled, R.attr.wetIconLeft, R.attr.wetIconLeftContentDescription, R.attr.wetIconRight, R.attr.wetIconRightContentDescription, R.attr.wetLinkifyNote, R.attr.wetText, R.attr.wetTextAppearance, R.attr.wetTextColor, R.attr.wetTextRight, R.attr.wetTopHintEnabled};

        private styleable() {
        }
    }
}
