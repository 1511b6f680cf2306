package it.bravetro.app;

public final class R {

    public static final class drawable {

        public static final int _1_icons_24_px_like_off = 0x7f08002d;

        public static final int _1_primary_neutral_light_01_enabled = 0x7f08002e;

        public static final int _1icons16pxdelivery = 0x7f08002f;

        public static final int _1icons16pxtextfielddropdown = 0x7f080030;

        public static final int accedi_allapp = 0x7f080084;

        public static final int annulla = 0x7f080087;

        public static final int background_profilo_dettaglio = 0x7f08008e;

        public static final int balloon = 0x7f08009a;

        public static final int big_path = 0x7f08009d;

        public static final int bottom_sheet_line = 0x7f0800a0;

        public static final int card_request_error_triangle = 0x7f0800b1;

        public static final int card_request_loading_bg = 0x7f0800b2;

        public static final int carta_blu = 0x7f0800b4;

        public static final int carta_insieme_plus = 0x7f0800b5;

        public static final int carta_lettore = 0x7f0800b6;

        public static final int cartainsieme = 0x7f0800b7;

        public static final int cartainsiemedem = 0x7f0800b8;

        public static final int cerchio = 0x7f0800ba;

        public static final int check = 0x7f0800bb;

        public static final int bravetro_tooltip_arrow = 0x7f0800f8;

        public static final int coupon_icon_card = 0x7f0800fb;

        public static final int cta_no_select = 0x7f0800fd;

        public static final int cta_selected = 0x7f0800fe;

        public static final int decoro_1 = 0x7f080100;

        public static final int decoro_2 = 0x7f080101;

        public static final int decoro_3 = 0x7f080102;

        public static final int dettagli_icone_2 = 0x7f080108;

        public static final int dettaglio_icone = 0x7f080109;

        public static final int device_tutorial_1 = 0x7f08010a;

        public static final int device_tutorial_2 = 0x7f08010b;

        public static final int device_tutorial_3 = 0x7f08010c;

        public static final int diamante = 0x7f08010e;

        public static final int diamante_svg = 0x7f08010f;

        public static final int divider_grey_transparent = 0x7f080110;

        public static final int divider_item_decoration_very_light_pink70 = 0x7f080112;

        public static final int divider_light_grey_space_8_horizontal = 0x7f080113;

        public static final int etichetta_utilizzato = 0x7f080115;

        public static final int fidelity = 0x7f080118;

        public static final int fidelitydem = 0x7f080119;

        public static final int fill_1 = 0x7f08011a;

        public static final int fiore = 0x7f08011f;

        public static final int flashlight_button = 0x7f080120;

        public static final int gradient_coupon_card_image = 0x7f080123;

        public static final int gradient_popular_recipe_image = 0x7f080124;

        public static final int gradient_recipe_detail = 0x7f080125;

        public static final int gradient_sv_gamification_profile = 0x7f080127;

        public static final int group = 0x7f08012a;

        public static final int group_11_copy = 0x7f08012b;

        public static final int group_12 = 0x7f08012c;

        public static final int group_14_copy = 0x7f08012d;

        public static final int group_4 = 0x7f08012e;

        public static final int group_7 = 0x7f08012f;

        public static final int heyconad_logo = 0x7f080130;

        public static final int hp_shortcut_bg_contact_us = 0x7f080131;

        public static final int hp_shortcut_bg_search_stores = 0x7f080132;

        public static final int hp_shortcut_bg_sustainability = 0x7f080133;

        public static final int ic_add_rounded_grey = 0x7f080135;

        public static final int ic_add_rounded_orange = 0x7f080136;

        public static final int ic_arrow_left_grey = 0x7f08013a;

        public static final int ic_arrow_left_orange = 0x7f08013b;

        public static final int ic_arrow_left_white = 0x7f08013c;

        public static final int ic_arrow_right_orange = 0x7f08013d;

        public static final int ic_award = 0x7f080140;

        public static final int ic_blocked_version = 0x7f080143;

        public static final int ic_bottom_bar_home = 0x7f080144;

        public static final int ic_bottom_bar_home_selected = 0x7f080145;

        public static final int ic_bottom_bar_offers = 0x7f080146;

        public static final int ic_bottom_bar_offers_selected = 0x7f080147;

        public static final int ic_bottom_bar_profile = 0x7f080148;

        public static final int ic_bottom_bar_profile_mp = 0x7f080149;

        public static final int ic_bottom_bar_profile_mp_selected = 0x7f08014a;

        public static final int ic_bottom_bar_profile_selected = 0x7f08014b;

        public static final int ic_bottom_bar_rewards = 0x7f08014c;

        public static final int ic_bottom_bar_rewards_selected = 0x7f08014d;

        public static final int ic_cal = 0x7f08014e;

        public static final int ic_car_grey = 0x7f080156;

        public static final int ic_card_digital_ticketing = 0x7f080157;

        public static final int ic_check_green = 0x7f080159;

        public static final int ic_check_grey = 0x7f08015a;

        public static final int ic_checkbox_orange_selected = 0x7f08015c;

        public static final int ic_checkbox_orange_unselected = 0x7f08015d;

        public static final int ic_clock_grey = 0x7f080160;

        public static final int ic_close_button = 0x7f080162;

        public static final int ic_close_grey = 0x7f080163;

        public static final int ic_close_orange = 0x7f080164;

        public static final int ic_close_white = 0x7f080165;

        public static final int ic_contact_us_facebook = 0x7f08016a;

        public static final int ic_contact_us_instagram = 0x7f08016b;

        public static final int ic_contact_us_twitter = 0x7f08016c;

        public static final int ic_contact_us_youtube = 0x7f08016d;

        public static final int ic_copy_blue = 0x7f08016e;

        public static final int ic_copy_grey = 0x7f08016f;

        public static final int ic_delete_grey = 0x7f080170;

        public static final int ic_delete_row_grey = 0x7f080171;

        public static final int ic_delete_white = 0x7f080172;

        public static final int ic_dotted_add_orange = 0x7f080173;

        public static final int ic_edit_grey = 0x7f080175;

        public static final int ic_fab_main_closed = 0x7f080176;

        public static final int ic_fab_main_opened = 0x7f080177;

        public static final int ic_fab_mini_add_card = 0x7f080178;

        public static final int ic_fab_mini_card = 0x7f080179;

        public static final int ic_fab_mini_conadpay = 0x7f08017a;

        public static final int ic_facebook = 0x7f08017b;

        public static final int ic_favorite_store_replaced = 0x7f08017f;

        public static final int ic_fidelity_card = 0x7f080180;

        public static final int ic_go_to_orange = 0x7f080185;

        public static final int ic_google = 0x7f080186;

        public static final int ic_heart_grey_selected = 0x7f080187;

        public static final int ic_heart_grey_unselected = 0x7f080188;

        public static final int ic_heart_light_grey_selected = 0x7f080189;

        public static final int ic_heart_orange_selected = 0x7f08018a;

        public static final int ic_heart_orange_unselected = 0x7f08018b;

        public static final int ic_heart_white_selected = 0x7f08018c;

        public static final int ic_heart_white_unselected = 0x7f08018d;

        public static final int ic_info_grey = 0x7f080190;

        public static final int ic_info_neutral_white = 0x7f080191;

        public static final int ic_info_orange = 0x7f080192;

        public static final int ic_invalid_credentials = 0x7f080194;

        public static final int ic_launcher_foreground = 0x7f080196;

        public static final int ic_leaflet_filter_bravetro_cards = 0x7f080197;

        public static final int ic_leaflet_filter_mechanic_placeholder = 0x7f080198;

        public static final int ic_leaflet_filter_offer = 0x7f080199;

        public static final int ic_leaflet_filter_sort = 0x7f08019a;

        public static final int ic_leaflet_filter_sort_white = 0x7f08019b;

        public static final int ic_leaflet_pdf_picker = 0x7f08019c;

        public static final int ic_logout_grey = 0x7f08019d;

        public static final int ic_map_bottom_button_show_list = 0x7f0801a1;

        public static final int ic_map_bottom_button_show_map = 0x7f0801a2;

        public static final int ic_mini_arrow_down_grey = 0x7f0801a5;

        public static final int ic_mini_arrow_down_orange = 0x7f0801a6;

        public static final int ic_mini_arrow_down_white = 0x7f0801a7;

        public static final int ic_mini_arrow_right_grey = 0x7f0801a8;

        public static final int ic_mini_arrow_right_white = 0x7f0801a9;

        public static final int ic_mini_arrow_up_grey = 0x7f0801aa;

        public static final int ic_mini_arrow_up_orange = 0x7f0801ab;

        public static final int ic_mini_arrow_up_white = 0x7f0801ac;

        public static final int ic_minus_black = 0x7f0801ad;

        public static final int ic_more_grey = 0x7f0801ae;

        public static final int ic_notifications_bell = 0x7f0801b4;

        public static final int ic_online_shopping = 0x7f0801b6;

        public static final int ic_online_shopping_delivery_address = 0x7f0801b7;

        public static final int ic_online_shopping_delivery_date = 0x7f0801b8;

        public static final int ic_online_shopping_delivery_point = 0x7f0801b9;

        public static final int ic_online_shopping_payment_status = 0x7f0801ba;

        public static final int ic_order_list_grey = 0x7f0801bb;

        public static final int ic_phone2_grey = 0x7f0801bc;

        public static final int ic_phone_grey = 0x7f0801bd;

        public static final int ic_plus_black = 0x7f0801be;

        public static final int ic_plus_orange = 0x7f0801bf;

        public static final int ic_push_notification = 0x7f0801c0;

        public static final int ic_question_mark_grey = 0x7f0801c1;

        public static final int ic_question_mark_white = 0x7f0801c2;

        public static final int ic_radio_button_selected = 0x7f0801c3;

        public static final int ic_radio_button_unselected = 0x7f0801c4;

        public static final int ic_rotate_screen = 0x7f0801c7;

        public static final int ic_saved_store_removed = 0x7f0801c8;

        public static final int ic_scan_code = 0x7f0801c9;

        public static final int ic_school_books_booking = 0x7f0801ca;

        public static final int ic_search_grey = 0x7f0801cc;

        public static final int ic_settings_grey = 0x7f0801cd;

        public static final int ic_share_grey = 0x7f0801ce;

        public static final int ic_share_orange = 0x7f0801cf;

        public static final int ic_share_white = 0x7f0801d0;

        public static final int ic_show_dematerialized_card = 0x7f0801d1;

        public static final int ic_snackbar_added_product = 0x7f0801d2;

        public static final int ic_store_indications_orange = 0x7f0801d4;

        public static final int ic_store_locator_can_emit_card = 0x7f0801d5;

        public static final int ic_sustainability_initiative_get_credits = 0x7f0801d6;

        public static final int ic_warning_grey = 0x7f0801da;

        public static final int ic_warning_red = 0x7f0801db;

        public static final int ic_your_list_share = 0x7f0801dd;

        public static final int ic_your_list_shared_grey = 0x7f0801de;

        public static final int ic_your_list_shortcuts_products = 0x7f0801df;

        public static final int ic_your_list_shortcuts_recipes = 0x7f0801e0;

        public static final int ico_card_fidelity_dem = 0x7f08020f;

        public static final int ico_card_fidelity_only = 0x7f080210;

        public static final int ico_card_fidelity_only_dem = 0x7f080211;

        public static final int ico_cartefedelta = 0x7f080212;

        public static final int ico_shop_row = 0x7f080213;

        public static final int ico_sostenibilita = 0x7f080214;

        public static final int icon_calendar = 0x7f080215;

        public static final int icon_check = 0x7f080216;

        public static final int icon_bravetro_pay_safety = 0x7f080217;

        public static final int icon_coupon_generati = 0x7f080218;

        public static final int icon_dec_dashboard_first = 0x7f080219;

        public static final int icon_editoriale_coripet = 0x7f08021a;

        public static final int icon_gift = 0x7f08021b;

        public static final int icon_greyish_brown_circle = 0x7f08021c;

        public static final int icon_greyish_brown_circle_stroke_orange = 0x7f08021d;

        public static final int icon_pin = 0x7f08021e;

        public static final int icon_sugg_alert = 0x7f08021f;

        public static final int icon_sugg_error = 0x7f080220;

        public static final int icon_sugg_success = 0x7f080221;

        public static final int icona_2_banner = 0x7f080222;

        public static final int icona_aggiungi_item_dati_arricchimento = 0x7f080223;

        public static final int icona_alert_pdv = 0x7f080225;

    }

    public static final class dimen {
        private dimen() {}

        public static final int view_item_list_product_date_marginTop = 0x7f0708d3;

        public static final int view_item_list_product_image_dimen = 0x7f0708d4;

        public static final int view_item_list_product_image_internal_dimen = 0x7f0708d5;

        public static final int view_item_list_product_margin = 0x7f0708d6;

        public static final int view_item_list_product_marginStart = 0x7f0708d7;

        public static final int view_item_list_product_middle_text_marginBottom = 0x7f0708d8;

        public static final int view_item_list_product_middle_text_marginEnd = 0x7f0708d9;

        public static final int view_item_list_product_middle_text_marginStart = 0x7f0708da;

        public static final int view_item_list_product_middle_text_marginTop = 0x7f0708db;

        public static final int view_item_list_product_name_marginEnd = 0x7f0708dc;

        public static final int view_item_list_product_name_marginStart = 0x7f0708dd;

        public static final int view_item_list_product_quantity_marginEnd = 0x7f0708de;

        public static final int view_item_list_product_radioButton_marginStart = 0x7f0708df;

        public static final int view_item_list_product_title_marginBottom = 0x7f0708e0;

        public static final int view_item_list_product_title_marginEnd = 0x7f0708e1;

        public static final int view_item_list_product_title_marginStart = 0x7f0708e2;

        public static final int view_item_list_product_title_marginTop = 0x7f0708e3;

        public static final int view_item_preparation_back_to_recipe_text_margin_bottom = 0x7f0708e4;

        public static final int view_item_preparation_back_to_recipe_text_margin_start = 0x7f0708e5;

        public static final int view_item_preparation_back_to_recipe_text_margin_top = 0x7f0708e6;

        public static final int view_item_preparation_image_height = 0x7f0708e7;

        public static final int view_item_preparation_image_margin_end = 0x7f0708e8;

        public static final int view_item_preparation_image_width = 0x7f0708e9;

        public static final int view_item_preparation_layout_image_margin_bottom = 0x7f0708ea;

        public static final int view_item_preparation_layout_image_margin_top = 0x7f0708eb;

        public static final int view_item_preparation_margin_top = 0x7f0708ec;

        public static final int view_item_preparation_scroll_container_text_margin_bottom = 0x7f0708ed;

        public static final int view_item_preparation_scroll_container_text_margin_top = 0x7f0708ee;

        public static final int view_item_preparation_scroll_container_text_padding_end = 0x7f0708ef;

        public static final int view_item_preparation_scroll_container_text_padding_start = 0x7f0708f0;

        public static final int view_item_preparation_title_padding_end = 0x7f0708f1;

        public static final int view_item_preparation_title_padding_start = 0x7f0708f2;

        public static final int view_item_preparation_title_padding_top = 0x7f0708f3;

        public static final int view_item_preparation_view_white_under_image_height = 0x7f0708f4;

        public static final int view_item_preparation_view_white_under_image_margin_bottom = 0x7f0708f5;

        public static final int view_item_preparation_view_white_under_image_margin_top = 0x7f0708f6;

        public static final int view_item_product_add_button_marginBottom = 0x7f0708f7;

        public static final int view_item_product_add_button_marginEnd = 0x7f0708f8;

        public static final int view_item_product_add_icon_button_size = 0x7f0708f9;

        public static final int view_item_product_date_marginEnd = 0x7f0708fa;

        public static final int view_item_product_elevation = 0x7f0708fb;

        public static final int view_item_product_expiredDate_paddingStart = 0x7f0708fc;

        public static final int view_item_product_explore_offers_see_more_marginEnd_description = 0x7f0708fd;

        public static final int view_item_product_explore_offers_see_more_marginStart_title = 0x7f0708fe;

        public static final int view_item_product_footer_icon_marginStart = 0x7f0708ff;

        public static final int view_item_product_footer_icon_marginTop = 0x7f070900;

        public static final int view_item_product_grid_big_height = 0x7f070901;

        public static final int view_item_product_grid_height = 0x7f070902;

        public static final int view_item_product_image_height = 0x7f070903;

        public static final int view_item_product_image_marginTop = 0x7f070904;

        public static final int view_item_product_list_height = 0x7f070905;

        public static final int view_item_product_main_margin = 0x7f070906;

        public static final int view_item_product_main_width = 0x7f070907;

        public static final int view_item_product_price_marginStart = 0x7f070908;

        public static final int view_item_product_radius = 0x7f070909;

        public static final int view_item_product_recommended_category_title_width = 0x7f07090a;

        public static final int view_item_product_recommended_container_date_offer_height = 0x7f07090b;

        public static final int view_item_product_recommended_container_date_offer_top_left_radius = 0x7f07090c;

        public static final int view_item_product_recommended_container_detail_offer_margin_start = 0x7f07090d;

        public static final int view_item_product_recommended_container_detail_offer_margin_top = 0x7f07090e;

        public static final int view_item_product_recommended_container_detail_offer_padding_bottom = 0x7f07090f;

        public static final int view_item_product_recommended_container_product_image_height = 0x7f070910;

        public static final int view_item_product_recommended_container_share_offer_height = 0x7f070911;

        public static final int view_item_product_recommended_container_share_offer_radius = 0x7f070912;

        public static final int view_item_product_recommended_container_share_offer_width = 0x7f070913;

        public static final int view_item_product_recommended_filter_edge = 0x7f070914;

        public static final int view_item_product_recommended_filter_height = 0x7f070915;

        public static final int view_item_product_recommended_filter_max_width = 0x7f070916;

        public static final int view_item_product_recommended_filter_space = 0x7f070917;

        public static final int view_item_product_recommended_filter_text_margin_top = 0x7f070918;

        public static final int view_item_product_recommended_filter_width = 0x7f070919;

        public static final int view_item_product_recommended_height = 0x7f07091a;

        public static final int view_item_product_recommended_image_footer_margin_end = 0x7f07091b;

        public static final int view_item_product_recommended_image_footer_margin_top = 0x7f07091c;

        public static final int view_item_product_recommended_image_height = 0x7f07091d;

        public static final int view_item_product_recommended_image_margin_bottom = 0x7f07091e;

        public static final int view_item_product_recommended_image_margin_end = 0x7f07091f;

        public static final int view_item_product_recommended_image_margin_start = 0x7f070920;

        public static final int view_item_product_recommended_image_product_card_margin_end = 0x7f070921;

        public static final int view_item_product_recommended_image_width = 0x7f070922;

        public static final int view_item_product_recommended_text_description_margin_end = 0x7f070923;

        public static final int view_item_product_recommended_width = 0x7f070924;

        public static final int view_item_product_title_margin = 0x7f070925;

        public static final int view_item_products_explore_offers_header_button_marginTopBottom = 0x7f070926;

        public static final int view_item_products_explore_offers_header_lowprice_button_marginLeft = 0x7f070927;

        public static final int view_item_products_explore_offers_header_lowprice_button_marginRight = 0x7f070928;

        public static final int view_item_products_explore_offers_header_margin_bottom = 0x7f070929;

        public static final int view_item_products_explore_offers_header_margin_top = 0x7f07092a;

        public static final int view_item_products_explore_offers_header_shop_button_marginLeft = 0x7f07092b;

        public static final int view_item_products_explore_offers_header_shop_button_marginRight = 0x7f07092c;

        public static final int view_item_products_explore_offers_show_more_padding = 0x7f07092d;

        public static final int view_item_products_explore_offers_there_is_more_margin_bottom = 0x7f07092e;

        public static final int view_item_products_explore_offers_there_is_more_margin_padding_end = 0x7f07092f;

        public static final int view_item_products_explore_offers_there_is_more_margin_padding_start = 0x7f070930;

        public static final int view_item_products_explore_offers_there_is_more_margin_top = 0x7f070931;

        public static final int view_item_products_there_is_more_space = 0x7f070932;

        public static final int view_item_products_there_is_more_space_final = 0x7f070933;

        public static final int view_item_recipeChefSaporieContainerMarginBottom = 0x7f070934;

        public static final int view_item_recipeChefSaporieContainerMarginLeft = 0x7f070935;

        public static final int view_item_recipeChefSaporieContainerMarginRight = 0x7f070936;

        public static final int view_item_recipeChefSaporieContainerMarginTop = 0x7f070937;

        public static final int view_item_recipeChefSaporieNameMarginTop = 0x7f070938;

        public static final int view_item_recipeChefSaporieNameWidth = 0x7f070939;

        public static final int view_item_recipe_product_search_icon_margin_top = 0x7f07093a;

        public static final int view_item_recipe_product_search_layout_recipe_counter_height = 0x7f07093b;

        public static final int view_item_recipe_product_search_layout_recipe_counter_width = 0x7f07093c;

        public static final int view_item_recipe_product_search_padding = 0x7f07093d;

        public static final int view_item_recipe_product_search_padding_end = 0x7f07093e;

        public static final int view_item_recipe_product_search_padding_start = 0x7f07093f;

        public static final int view_item_recipe_product_search_padding_top = 0x7f070940;

        public static final int view_item_recipe_product_search_width = 0x7f070941;

        public static final int view_item_recipes_page_cookbook_tab_cookbook_margin_bottom = 0x7f070942;

        public static final int view_item_recipes_page_cookbook_tab_cookbook_padding_top = 0x7f070943;

        public static final int view_item_search_category_description_margin = 0x7f070944;

        public static final int view_item_search_category_goTo_padding = 0x7f070945;

        public static final int view_item_search_category_imageBox_dimen = 0x7f070946;

        public static final int view_item_search_category_image_dimen = 0x7f070947;

        public static final int view_item_search_category_padding = 0x7f070948;

        public static final int view_item_search_product_add_button_padding = 0x7f070949;

        public static final int view_item_search_product_bassiEFissi_dimen = 0x7f07094a;

        public static final int view_item_search_product_description_margin = 0x7f07094b;

        public static final int view_item_search_product_imageBox_dimen = 0x7f07094c;

        public static final int view_item_search_product_image_dimen = 0x7f07094d;

        public static final int view_item_search_product_padding = 0x7f07094e;

        public static final int view_item_search_product_view_more_margin = 0x7f07094f;

        public static final int view_item_search_text_paddingStart_paddingEnd = 0x7f070950;

        public static final int view_item_search_text_paddingTop_paddingBottom = 0x7f070951;

        public static final int view_item_store_detail_page_info_child_schedule_item_padding_end = 0x7f070952;

        public static final int view_item_store_detail_page_info_child_schedule_item_padding_start = 0x7f070953;

        public static final int view_item_store_detail_page_info_parent_child_schedule_item_height = 0x7f070954;

        public static final int view_item_store_detail_page_info_parent_contact_accordion_divider_height = 0x7f070955;

        public static final int view_item_store_detail_page_info_parent_schedule_accordion_divider_height = 0x7f070956;

        public static final int view_item_store_detail_page_info_parent_schedule_item_image_clock_margin_end = 0x7f070957;

        public static final int view_item_your_credit_card_divider_action_width = 0x7f070958;

        public static final int view_item_your_credit_card_height = 0x7f070959;

        public static final int view_item_your_credit_card_iv_action_height = 0x7f07095a;

        public static final int view_item_your_credit_card_iv_action_margin_end = 0x7f07095b;

        public static final int view_item_your_credit_card_iv_action_margin_start = 0x7f07095c;

        public static final int view_item_your_credit_card_iv_action_width = 0x7f07095d;

        public static final int view_item_your_credit_card_iv_credit_card_height = 0x7f07095e;

        public static final int view_item_your_credit_card_iv_credit_card_width = 0x7f07095f;

        public static final int view_item_yourlist_min_max_height = 0x7f070960;

        public static final int view_mipremio_filter_accordion_child_margin_start = 0x7f070961;

        public static final int view_mipremio_filter_item_height = 0x7f070962;

        public static final int view_product_detail_divider_multiple_discount_height = 0x7f070963;

        public static final int view_store_locator_filter_accordion_child_margin_start = 0x7f070964;

        public static final int view_store_locator_filter_item_height = 0x7f070965;

        public static final int ym_picker_item_month_text_size = 0x7f07096d;

        public static final int ym_picker_item_year_selected_text_size = 0x7f07096e;

        public static final int ym_picker_item_year_space_vertical = 0x7f07096f;

        public static final int ym_picker_item_year_text_size = 0x7f070970;

        public static final int your_credit_card_list_fragment_bt_add_card_in_app_messages_height = 0x7f070971;

        public static final int your_credit_card_list_fragment_bt_add_card_in_app_messages_margin_bottom = 0x7f070972;

        public static final int your_credit_card_list_fragment_bt_add_card_margin_bottom = 0x7f070973;

        public static final int your_stores_margin = 0x7f070974;

    }
}
