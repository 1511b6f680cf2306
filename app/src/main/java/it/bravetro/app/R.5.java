package it.bravetro.app;

public final class R {

    public static final class string {
        public static final int mobileapp_text_field_email_error_title = 0x7f1309a1;
        public static final int mobileapp_text_field_error_empty_field = 0x7f1309a2;
        public static final int mobileapp_text_field_error_invalid_character = 0x7f1309a3;
        public static final int mobileapp_text_field_fiscal_code_error_invalid = 0x7f1309a4;
        public static final int mobileapp_text_field_house_number_error_invalid = 0x7f1309a5;
        public static final int mobileapp_text_field_house_phone_error_invalid = 0x7f1309a6;
        public static final int mobileapp_text_field_iban_error_bank_not_found = 0x7f1309a7;
        public static final int mobileapp_text_field_iban_error_empty = 0x7f1309a8;
        public static final int mobileapp_text_field_iban_error_generic = 0x7f1309a9;
        public static final int mobileapp_text_field_iban_error_invalid = 0x7f1309aa;
        public static final int mobileapp_text_field_mobile_phone_error_invalid = 0x7f1309ab;
        public static final int mobileapp_text_field_password_regex_error_label = 0x7f1309ac;
        public static final int mobileapp_text_field_placeholder_actual_password = 0x7f1309ad;
        public static final int mobileapp_text_field_placeholder_address = 0x7f1309ae;
        public static final int mobileapp_text_field_placeholder_address_email = 0x7f1309af;
        public static final int mobileapp_text_field_placeholder_birth_municipality = 0x7f1309b0;
        public static final int mobileapp_text_field_placeholder_birth_place = 0x7f1309b1;
        public static final int mobileapp_text_field_placeholder_birth_province = 0x7f1309b2;
        public static final int mobileapp_text_field_placeholder_birthdate = 0x7f1309b3;
        public static final int mobileapp_text_field_placeholder_card_number = 0x7f1309b4;
        public static final int mobileapp_text_field_placeholder_city = 0x7f1309b5;
        public static final int mobileapp_text_field_placeholder_civic_number = 0x7f1309b6;
        public static final int mobileapp_text_field_placeholder_confirm_new_password = 0x7f1309b7;
        public static final int mobileapp_text_field_placeholder_country = 0x7f1309b8;
        public static final int mobileapp_text_field_placeholder_degree = 0x7f1309b9;
        public static final int mobileapp_text_field_placeholder_document_number = 0x7f1309ba;
        public static final int mobileapp_text_field_placeholder_document_type = 0x7f1309bb;
        public static final int mobileapp_text_field_placeholder_first_child_birthdate = 0x7f1309bc;
        public static final int mobileapp_text_field_placeholder_fiscal_code = 0x7f1309bd;
        public static final int mobileapp_text_field_placeholder_gender = 0x7f1309be;
        public static final int mobileapp_text_field_placeholder_gender_label = 0x7f1309bf;
        public static final int mobileapp_text_field_placeholder_house_number = 0x7f1309c0;
        public static final int mobileapp_text_field_placeholder_iban = 0x7f1309c1;
        public static final int mobileapp_text_field_placeholder_marital_status = 0x7f1309c2;
        public static final int mobileapp_text_field_placeholder_mobile_phone = 0x7f1309c3;
        public static final int mobileapp_text_field_placeholder_mobile_phone2 = 0x7f1309c4;
        public static final int mobileapp_text_field_placeholder_name = 0x7f1309c5;
        public static final int mobileapp_text_field_placeholder_new_email = 0x7f1309c6;
        public static final int mobileapp_text_field_placeholder_new_password = 0x7f1309c7;
        public static final int mobileapp_text_field_placeholder_password = 0x7f1309c8;
        public static final int mobileapp_text_field_placeholder_phone = 0x7f1309c9;
        public static final int mobileapp_text_field_placeholder_postal_code = 0x7f1309ca;
        public static final int mobileapp_text_field_placeholder_profession = 0x7f1309cb;
        public static final int mobileapp_text_field_placeholder_province = 0x7f1309cc;
        public static final int mobileapp_text_field_placeholder_release_date = 0x7f1309cd;
        public static final int mobileapp_text_field_placeholder_residence_address = 0x7f1309ce;
        public static final int mobileapp_text_field_placeholder_residence_municipality = 0x7f1309cf;
        public static final int mobileapp_text_field_placeholder_residence_province = 0x7f1309d0;
        public static final int mobileapp_text_field_placeholder_search_among_the_products = 0x7f1309d1;
        public static final int mobileapp_text_field_placeholder_search_flyer_produtcs = 0x7f1309d2;
        public static final int mobileapp_text_field_placeholder_second_child_birthdate = 0x7f1309d3;
        public static final int mobileapp_text_field_placeholder_surname = 0x7f1309d4;
        public static final int mobileapp_text_field_placeholder_third_child_birthdate = 0x7f1309d5;
        public static final int mobileapp_text_field_postal_code_error_invalid = 0x7f1309d6;
        public static final int mobileapp_text_field_profile_save_confirm_cancel = 0x7f1309d7;
        public static final int mobileapp_text_field_profile_save_confirm_ok = 0x7f1309d8;
        public static final int mobileapp_text_field_profile_save_confirm_subtitle = 0x7f1309d9;
        public static final int mobileapp_text_field_profile_save_confirm_title = 0x7f1309da;
        public static final int mobileapp_text_label_euro = 0x7f1309db;
        public static final int mobileapp_upload_recipe_image_gallery = 0x7f1309dc;
        public static final int mobileapp_upload_recipe_pic_photo = 0x7f1309dd;
        public static final int multiple_action_dialog_fragment_cancel = 0x7f130a1d;
        public static final int not_selected = 0x7f130a28;
        public static final int passwordInputView_hint = 0x7f130a38;
        public static final int preparation_counter_page_text = 0x7f130a62;
        public static final int productItemInOfferPeriodTextView_label = 0x7f130a63;
        public static final int project_id = 0x7f130a64;
        public static final int rimpicciolisci_mappa_alt_text = 0x7f130a70;
        public static final int selected = 0x7f130a76;

        private string() {}
    }

    public static final class style {
        public static final int AppTheme = 0x7f140009;
        public static final int AppTheme1APP8 = 0x7f14000b;
        public static final int AppTheme_Transparent = 0x7f14000a;
        public static final int AppThemeCustomMaterialCard = 0x7f14000c;
        public static final int BehaviorDialogAppTheme = 0x7f140124;
        public static final int BodyBodyBoldBlack17PtLeft = 0x7f140125;
        public static final int BodyBodyBoldBlack20PtLeft = 0x7f140126;
        public static final int BodyBodyBoldWhite10PtCenter = 0x7f140127;
        public static final int BodyBodyGreyishBrown17Pt = 0x7f140128;
        public static final int BodyBodyMediumBlack15ptLeft = 0x7f140129;
        public static final int BodyBodyRegular17Pt = 0x7f14012a;
        public static final int BodyBodyRegularBlack1 = 0x7f14012b;
        public static final int BodyBodyRegularBlack12PtLeft = 0x7f14012c;
        public static final int BodyBodyRegularBlack17PtLeft = 0x7f14012d;
        public static final int BodyBodyRegularBlack2 = 0x7f14012e;
        public static final int BodyBodyRegularGrey15PtLeft = 0x7f14012f;
        public static final int BodyBodyRegularGrey17PtCenter = 0x7f140130;
        public static final int BodyBodyRegularGrey17PtLeft = 0x7f140131;
        public static final int BodyBodyRegularGreyLine3017PtCenter = 0x7f140132;
        public static final int BodyBodyRegularSpacingGrey15PtCenter = 0x7f140133;
        public static final int BodyBodyRegularSpacingGrey20PtCenter = 0x7f140134;
        public static final int BodyBodyRegularUpperCaseBlack17ptLeft = 0x7f140135;
        public static final int BodyBodyRegularUpperCaseLightMedium17ptLeft = 0x7f140136;
        public static final int BodyBodyRegularWhite17PtCenter = 0x7f140137;
        public static final int BodyBodyRegularWhite17PtLeft = 0x7f140138;
        public static final int BodyBodySemiboldBlack15PtCenter = 0x7f140139;
        public static final int BodyBodySemiboldBlack17PtCenter = 0x7f14013a;
        public static final int BodyBodySemiboldBlack17PtCenter2 = 0x7f14013b;
        public static final int BodyBodySemiboldBlack17PtLeft = 0x7f14013c;
        public static final int BodyBodySemiboldBlack17PtLeft2 = 0x7f14013d;
        public static final int BodyBodySemiboldGrey17PtLeft = 0x7f14013e;
        public static final int BodyBodySemiboldOrange17PtRight = 0x7f14013f;
        public static final int BodyBodySemiboldWhite13Pt = 0x7f140140;
        public static final int BodyBodySemiboldWhite13PtLeft = 0x7f140141;
        public static final int BodyTextBoldGrey14PtLeft = 0x7f140142;
        public static final int BodyTextRegularBlack15PtLeft = 0x7f140143;
        public static final int BodyTextRegularGrey13PtCenter = 0x7f140144;
        public static final int BodyTextRegularGrey13PtLeft = 0x7f140145;
        public static final int BodyTextRegularGrey14PtLeft = 0x7f140146;
        public static final int BodyTextRegularGrey15PtCenter = 0x7f140147;
        public static final int BodyTextRegularGrey15PtLeft = 0x7f140148;
        public static final int BodyTextSemibold15Pt = 0x7f140149;
        public static final int BodyTextSemiboldBlack15PtCenter = 0x7f14014a;
        public static final int BodyTextSemiboldBlack15PtLeft = 0x7f14014b;
        public static final int BodyTextSemiboldBlack15PtLeftNoSpacing = 0x7f14014c;
        public static final int BodyTextSemiboldBlack15PtRight = 0x7f14014d;
        public static final int BodyTextSemiboldGrey15PtCenter = 0x7f14014e;
        public static final int BodyTextSemiboldLightGrey17PtLeft = 0x7f14014f;
        public static final int BodyTextSemiboldOrange15PtCenter = 0x7f140150;
        public static final int BodyTextSemiboldWhite15PtCenter = 0x7f140151;
        public static final int BodyTextSemiboldWhite15PtRight = 0x7f140152;
        public static final int BodyTextSemiboldWhite17PtCenter = 0x7f140153;
        public static final int CaptionFootBoldRed15PtLeft = 0x7f140158;
        public static final int CaptionFootnoteBoldBlack12Pt = 0x7f140159;
        public static final int CaptionFootnoteBoldBlack12PtCenter = 0x7f14015a;
        public static final int CaptionFootnoteBoldBlack13Left = 0x7f14015b;
        public static final int CaptionFootnoteBoldBlack13PtRight = 0x7f14015c;
        public static final int CaptionFootnoteBoldBlack13ptCenterLine15 = 0x7f14015d;
        public static final int CaptionFootnoteBoldGray11PtCenter = 0x7f14015e;
        public static final int CaptionFootnoteBoldGray12Pt = 0x7f14015f;
        public static final int CaptionFootnoteBoldGray13PtCenter = 0x7f140160;
        public static final int CaptionFootnoteBoldOrange13PtLeft = 0x7f140161;
        public static final int CaptionFootnoteBoldRed13PtLeft = 0x7f140162;
        public static final int CaptionFootnoteBoldUpperCaseGrey10PtLeft = 0x7f140163;
        public static final int CaptionFootnoteRegular13Pt = 0x7f140164;
        public static final int CaptionFootnoteRegularBlack10Center = 0x7f140165;
        public static final int CaptionFootnoteRegularBlack13PtLeft = 0x7f140166;
        public static final int CaptionFootnoteRegularBlack13ptLeft = 0x7f140167;
        public static final int CaptionFootnoteRegularGray10PtCenter = 0x7f140168;
        public static final int CaptionFootnoteRegularGray12Pt = 0x7f140169;
        public static final int CaptionFootnoteRegularGray13PtCenter = 0x7f14016a;
        public static final int CaptionFootnoteRegularGray13PtCenter2 = 0x7f14016b;
        public static final int CaptionFootnoteRegularGray13PtLeft = 0x7f14016c;
        public static final int CaptionFootnoteRegularUpperCaseBlack15PtLeft = 0x7f14016d;
        public static final int CaptionFootnoteRegularUpperCaseGrey12PtLeft = 0x7f14016e;
        public static final int CaptionFootnoteRegularUpperCaseGrey13PtCenter = 0x7f14016f;
        public static final int CaptionFootnoteRegularUpperCaseGrey13PtLeft = 0x7f140170;
        public static final int CaptionFootnoteRegularUpperCaseWhite13PtLeft = 0x7f140171;
        public static final int CaptionFootnoteRegularWhite12ptRight = 0x7f140172;
        public static final int CaptionFootnoteRegularWhite13PtCenter = 0x7f140173;
        public static final int CaptionFootnoteRegularWhite13PtLeft = 0x7f140174;
        public static final int CaptionFootnoteSemibold13Pt = 0x7f140175;
        public static final int CaptionFootnoteSemibold13Pt_Grey = 0x7f140176;
        public static final int CaptionFootnoteSemiboldGray13PtLeft = 0x7f140177;
        public static final int CaptionFootnoteSemiboldOrange13PtLeft = 0x7f140178;
        public static final int CaptionFootnoteSemiboldUpperCaseBlack13PtCenter = 0x7f140179;
        public static final int CaptionFootnoteSemiboldUpperCaseGrey13PtCenter = 0x7f14017a;
        public static final int CaptionFootnoteSemiboldUpperCaseGrey13PtLeft = 0x7f14017b;
        public static final int CaptionFootnoteSemiboldWhite10PtCenter = 0x7f14017c;
        public static final int CaptionFootnoteSemiboldWhite12PtCenter = 0x7f14017d;
        public static final int CaptionFootnoteSemiboldWhite12PtLeft = 0x7f14017e;
        public static final int CaptionFootnoteSemiboldWhite13PtLeft = 0x7f14017f;
        public static final int CardTitleRobotoRegular14PtLeft = 0x7f140185;
        public static final int CircleSelectableContainerStyle = 0x7f14018a;
        public static final int CircleSelectableTransparentStyle = 0x7f14018b;
        public static final int ColorSwitchStyle = 0x7f14018c;
        public static final int ColorSwitchTheme = 0x7f14018d;
        public static final int BravetroButton = 0x7f1401b1;
        public static final int BravetroButton_Elevation = 0x7f1401b2;
        public static final int BravetroButton_Filled = 0x7f1401b3;
        public static final int BravetroButton_Stroke = 0x7f1401b4;
        public static final int CustomMaterialCard = 0x7f1401b5;
        public static final int CustomMaterialCard_SVGamificationProfile = 0x7f1401b6;
        public static final int CustomMaterialCard_StoreLocator = 0x7f1401b7;
        public static final int CustomMaterialChip = 0x7f1401b8;
        public static final int CustomMaterialChip_StoreLocatorScheduleFilter = 0x7f1401b9;
        public static final int DefaultButton = 0x7f1401ba;
        public static final int DialogAppTheme = 0x7f1401bb;
        public static final int DialogInOutAnimation_Window = 0x7f1401bc;
        public static final int DialogInOutTheme = 0x7f1401bd;
        public static final int DividerofSettings = 0x7f1401c0;
        public static final int FilterCircleSelectableContainerStyle = 0x7f1401c3;
        public static final int FilterCircleSelectableContainerStyleNoShadow = 0x7f1401c4;
        public static final int FullScreenDialogStyle = 0x7f1401c7;
        public static final int IconCloseGrey = 0x7f1401c8;
        public static final int IconCloseWhite = 0x7f1401c9;
        public static final int InfoBoxStyle = 0x7f1401ca;
        public static final int InfoBoxStyle_Warning = 0x7f1401cb;
        public static final int InputView = 0x7f1401cc;
        public static final int LinkLinkBoldGrey15PtCenter = 0x7f1401cd;
        public static final int LinkLinkBoldOrange15PtCenter = 0x7f1401ce;
        public static final int LinkLinkBoldWhite15PtCenter = 0x7f1401cf;
        public static final int LinkLinkSemibold13PtRight = 0x7f1401d0;
        public static final int LinkLinkSemiboldGrey15PtRight = 0x7f1401d1;
        public static final int LinkLinkSemiboldOrange13PtLeft = 0x7f1401d2;
        public static final int LinkLinkSemiboldOrange13PtLeftDisabled = 0x7f1401d3;
        public static final int MatchAccessibilityConstraint = 0x7f1401e2;
        public static final int NoSpaceToolbar = 0x7f1401f7;
        public static final int TabLayoutStyle = 0x7f140283;
        public static final int TabLayoutTextStyle = 0x7f140284;
        public static final int TextSemiBoldOrange13PtCenter = 0x7f140305;
        public static final int TextStyle = 0x7f140306;
        public static final int TextStyle4 = 0x7f140307;
        public static final int TitleSubheadSemibold15PtLeft = 0x7f1403df;
        public static final int TitleTitleBlack22PtLeft = 0x7f1403e0;
        public static final int TitleTitleBold28Pt = 0x7f1403e1;
        public static final int TitleTitleBold30PtBlack = 0x7f1403e2;
        public static final int TitleTitleBoldBlack17PtCenter = 0x7f1403e3;
        public static final int TitleTitleBoldBlack22Pt = 0x7f1403e5;
        public static final int TitleTitleBoldBlack22PtCenter = 0x7f1403e6;
        public static final int TitleTitleBoldBlack22PtLeft = 0x7f1403e7;
        public static final int TitleTitleBoldBlack22PtLeftLinespacing242 = 0x7f1403e8;
        public static final int TitleTitleBoldBlack28PtLeft = 0x7f1403e9;
        public static final int TitleTitleBoldBlack40PtLeft = 0x7f1403ea;
        public static final int TitleTitleBoldOrange22PtLeftLinespacing242 = 0x7f1403eb;
        public static final int TitleTitleBoldOrange28Pt = 0x7f1403ec;
        public static final int TitleTitleBoldWhite17PtLeft = 0x7f1403ed;
        public static final int TitleTitleBoldWhite20Pt = 0x7f1403ee;
        public static final int TitleTitleBoldWhite22Pt = 0x7f1403ef;
        public static final int TitleTitleHeavyBlack30ptLeft = 0x7f1403f0;
        public static final int TitleTitleHeavyBlack40ptLeft = 0x7f1403f1;
        public static final int TitleTitleSemiboldUpperCaseGrey15PtCenter = 0x7f1403f2;
        public static final int TitleTitleSemiboldWhite40PtLeft = 0x7f1403f3;
        public static final int TitleTitleSemiboldWhite44PtCenter = 0x7f1403f4;
        public static final int ViewLineGray = 0x7f1403f7;
        public static final int ViewLineVeryLightPink = 0x7f1403f8;

        private style() {}
    }

    public static final class styleable {
        public static final int[] CardFlip = {
            0x7f0400cb, 0x7f0400cc, 0x7f0400cd, 0x7f0400ce,
            0x7f0400cf
        };
        public static final int CardFlip_cf_animationDuration = 0;
        public static final int CardFlip_cf_back = 1;
        public static final int CardFlip_cf_cameraDistance = 2;
        public static final int CardFlip_cf_clickable = 3;
        public static final int CardFlip_cf_front = 4;
        public static final int[] CropImageView = {
            0x7f04017e
        };
        public static final int CropImageView_cropStyle = 0;
        public static final int[] CustomChip = {
            0x7f04010b
        };
        public static final int CustomChip_close_icon_content_description = 0;
        public static final int[] CustomTextView = {
            0x7f04024f, 0x7f0405b0
        };
        public static final int CustomTextView_font_typeface = 0;
        public static final int CustomTextView_underlined = 1;
        public static final int[] InfoBoxView = {
            0x7f040277, 0x7f040278, 0x7f040279, 0x7f04027a,
            0x7f04027b, 0x7f04027c, 0x7f04027d
        };
        public static final int InfoBoxView_ibBgColor = 0;
        public static final int InfoBoxView_ibBtnCloseVisibility = 1;
        public static final int InfoBoxView_ibCTAText = 2;
        public static final int InfoBoxView_ibIcon = 3;
        public static final int InfoBoxView_ibText = 4;
        public static final int InfoBoxView_ibTextColor = 5;
        public static final int InfoBoxView_ib_maxHeight = 6;
        public static final int[] ItemFooterCookingDetail = {
            0x7f0404d6, 0x7f0404d7, 0x7f0404d8
        };
        public static final int ItemFooterCookingDetail_suggested_recipe_difficulties = 0;
        public static final int ItemFooterCookingDetail_suggested_recipe_quantity = 1;
        public static final int ItemFooterCookingDetail_suggested_recipe_time_cooking = 2;
        public static final int[] LabelOverlapView = {
            0x7f04032f, 0x7f040330, 0x7f040331, 0x7f040332,
            0x7f040333, 0x7f040334, 0x7f040335, 0x7f040336,
            0x7f040337, 0x7f040338, 0x7f040339, 0x7f04033a,
            0x7f04033b, 0x7f04033c
        };
        public static final int LabelOverlapView_lo_color_angle = 0;
        public static final int LabelOverlapView_lo_color_bg = 1;
        public static final int LabelOverlapView_lo_custom_view = 2;
        public static final int LabelOverlapView_lo_font_typeface = 3;
        public static final int LabelOverlapView_lo_gravity = 4;
        public static final int LabelOverlapView_lo_label_padding = 5;
        public static final int LabelOverlapView_lo_label_padding_bottom = 6;
        public static final int LabelOverlapView_lo_label_padding_left = 7;
        public static final int LabelOverlapView_lo_label_padding_right = 8;
        public static final int LabelOverlapView_lo_label_padding_top = 9;
        public static final int LabelOverlapView_lo_label_text = 10;
        public static final int LabelOverlapView_lo_label_text_color = 11;
        public static final int LabelOverlapView_lo_label_text_size = 12;
        public static final int LabelOverlapView_lo_overhang = 13;
        public static final int[] LinearListView = {
            0x010100b2, 0x7f0401a6, 0x7f04029f
        };
        public static final int LinearListView_android_entries = 0;
        public static final int LinearListView_dividerThickness = 1;
        public static final int LinearListView_isWeightEnabled = 2;
        public static final int[] Placeholder = {
            0x7f040206, 0x7f040207, 0x7f040208, 0x7f04020c,
            0x7f04020d, 0x7f04020f, 0x7f040210, 0x7f040215,
            0x7f04021e, 0x7f04041e
        };
        public static final int Placeholder_fab_addButtonColorNormal = 0;
        public static final int Placeholder_fab_addButtonColorPressed = 1;
        public static final int Placeholder_fab_addButtonPlusIconColor = 2;
        public static final int Placeholder_fab_colorNormal = 3;
        public static final int Placeholder_fab_colorPressed = 4;
        public static final int Placeholder_fab_icon = 5;
        public static final int Placeholder_fab_labelStyle = 6;
        public static final int Placeholder_fab_title = 7;
        public static final int Placeholder_fillColor = 8;
        public static final int Placeholder_pageColor = 9;
        public static final int[] RemoteTextHelper = {
            0x7f04045e, 0x7f04045f
        };
        public static final int RemoteTextHelper_remote_text_id = 0;
        public static final int RemoteTextHelper_remote_text_suffix_id = 1;
        public static final int[] RoundedCornerLayout = {
            0x7f040087, 0x7f040089, 0x7f040450, 0x7f04057f,
            0x7f040581
        };
        public static final int RoundedCornerLayout_bottomLeftRadius = 0;
        public static final int RoundedCornerLayout_bottomRightRadius = 1;
        public static final int RoundedCornerLayout_radius = 2;
        public static final int RoundedCornerLayout_topLeftRadius = 3;
        public static final int RoundedCornerLayout_topRightRadius = 4;
        public static final int[] expandableLayout = {
            0x7f040029, 0x7f04002a, 0x7f04002b, 0x7f04002c,
            0x7f04002d, 0x7f04002e, 0x7f04002f, 0x7f040030,
            0x7f040031, 0x7f040032, 0x7f040033, 0x7f040034
        };
        public static final int expandableLayout_ael_defaultChildIndex = 0;
        public static final int expandableLayout_ael_defaultPosition = 1;
        public static final int expandableLayout_ael_duration = 2;
        public static final int expandableLayout_ael_expanded = 3;
        public static final int expandableLayout_ael_force_start_collapsed = 4;
        public static final int expandableLayout_ael_force_vertical = 5;
        public static final int expandableLayout_ael_image_arrow_id = 6;
        public static final int expandableLayout_ael_initial_expanded_dp = 7;
        public static final int expandableLayout_ael_interpolator = 8;
        public static final int expandableLayout_ael_invisible_first = 9;
        public static final int expandableLayout_ael_is_expandable = 10;
        public static final int expandableLayout_ael_orientation = 11;

        private styleable() {}
    }

    public static final class xml {
        public static final int file_path = 0x7f160000;

        private xml() {}
    }
}
