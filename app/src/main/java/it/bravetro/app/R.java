package it.bravetro.app;

public final class R {

  public static final class dimen {
    public static final int digital_ticketing_ticket_info_ticket_time_elap_top_margin=0x7f070289;
    public static final int digital_ticketing_ticket_info_ticket_type_height=0x7f07028a;
    public static final int digital_ticketing_ticket_info_ticket_type_horizontal_padding=0x7f07028b;
    public static final int dtd_ticket_fragment_main_container_top_margin=0x7f07028f;
    public static final int dtd_ticket_fragment_ticket_ticket_description_top_margin=0x7f070290;
    public static final int dtd_ticket_fragment_ticket_ticket_numbar_bottom_margin=0x7f070291;
    public static final int dtd_ticket_fragment_ticket_ticket_number_end_margin=0x7f070292;
    public static final int dtd_ticket_fragment_ticket_ticket_number_start_margin=0x7f070293;
    public static final int dtd_ticket_fragment_ticket_your_ticket_description_horizontal_margin=0x7f070294;
    public static final int dtd_ticket_fragment_ticket_your_ticket_label_end_margin=0x7f070295;
    public static final int elevation_bottom_view_specialized_departments=0x7f070299;
    public static final int elevation_title_card_specilized_department=0x7f07029a;
    public static final int fab_button_margin=0x7f07029c;
    public static final int fab_size_mini=0x7f0702a3;
    public static final int fb_icon_margin_right=0x7f0702a9;
    public static final int filter_dialog_margin_top=0x7f0702aa;
    public static final int filter_reset_button_paddingBottom=0x7f0702ab;
    public static final int filter_reset_button_paddingLeft=0x7f0702ac;
    public static final int filter_reset_button_paddingRight=0x7f0702ad;
    public static final int filter_reset_button_paddingTop=0x7f0702ae;
    public static final int fixWetInternalContainer_height=0x7f0702b0;
    public static final int footer_height=0x7f0702b1;
    public static final int form_panel_machera_profilo_marginBottom=0x7f0702b2;
    public static final int fragment_current_sharing_list_frameLayout_height=0x7f0702b3;
    public static final int fragment_current_sharing_list_general_margin=0x7f0702b4;
    public static final int fragment_current_sharing_list_other_btn_height=0x7f0702b5;
    public static final int fragment_current_sharing_list_title_marginBottom=0x7f0702b6;
    public static final int fragment_current_sharing_list_title_marginEnd=0x7f0702b7;
    public static final int fragment_current_sharing_list_title_marginStart=0x7f0702b8;
    public static final int fragment_current_sharing_list_title_marginTop=0x7f0702b9;
    public static final int fragment_generic_product_detail_shoppinglist_button_marginTop=0x7f0702ba;
    public static final int fragment_leafleat_detail_store_address_text_paddingLeft=0x7f0702bb;
    public static final int fragment_leafleat_detail_store_address_text_paddingRight=0x7f0702bc;
    public static final int fragment_leafleat_detail_store_text_paddingLeft=0x7f0702bd;
    public static final int fragment_leafleat_detail_store_text_paddingRight=0x7f0702be;
    public static final int fragment_leafleat_promotion_pdv_paddingLeftRight=0x7f0702bf;
    public static final int fragment_leafleat_promotion_pdv_paddingRight=0x7f0702c0;
    public static final int fragment_leaflet_detail_list_space_horizontal=0x7f0702c1;
    public static final int fragment_list_chooser_recyclerView_marginTop=0x7f0702c2;
    public static final int fragment_list_manage_product_recyclerView_marginTop=0x7f0702c3;
    public static final int fragment_list_order_button_padding=0x7f0702c4;
    public static final int fragment_list_order_recyclerView_marginTop=0x7f0702c5;
    public static final int fragment_preparation_rv_margin_bottom=0x7f0702c6;
    public static final int fragment_product_category_detail_empty_description_marginLeftRight=0x7f0702c7;
    public static final int fragment_product_category_detail_empty_description_marginTop=0x7f0702c8;
    public static final int fragment_product_category_detail_fab_marginBottom=0x7f0702c9;
    public static final int fragment_product_category_detail_fab_marginEnd=0x7f0702ca;
    public static final int fragment_product_category_detail_list_marginTop=0x7f0702cb;
    public static final int fragment_product_category_detail_list_space_horizontal=0x7f0702cc;
    public static final int fragment_product_category_detail_list_space_vertical=0x7f0702cd;
    public static final int fragment_product_category_detail_list_tag_marginEnd=0x7f0702ce;
    public static final int fragment_product_category_detail_list_tag_marginStart=0x7f0702cf;
    public static final int fragment_product_category_detail_list_tag_marginTop=0x7f0702d0;
    public static final int fragment_product_detail_description_expandable_layout_initial_height_expanded=0x7f0702d1;
    public static final int fragment_product_detail_mechanical_recycler_marginTop=0x7f0702d2;
    public static final int fragment_product_detail_recipes_description_marginLeftRight=0x7f0702d3;
    public static final int fragment_product_detail_recipes_description_marginTop=0x7f0702d4;
    public static final int fragment_product_detail_recipes_recycler_marginTop=0x7f0702d5;
    public static final int fragment_product_detail_recipes_seeall_paddingRight=0x7f0702d6;
    public static final int fragment_product_detail_recipes_title_marginLeft=0x7f0702d7;
    public static final int fragment_product_detail_recipes_title_marginTop=0x7f0702d8;
    public static final int fragment_product_detail_shoppinglist_button_icon_padding=0x7f0702d9;
    public static final int fragment_product_detail_shoppinglist_button_marginBottom=0x7f0702da;
    public static final int fragment_product_detail_shoppinglist_button_marginLeftRight=0x7f0702db;
    public static final int fragment_product_detail_shoppinglist_button_marginTop=0x7f0702dc;
    public static final int fragment_product_detail_shoppinglist_button_marginTop2=0x7f0702dd;
    public static final int fragment_product_detail_shoppinglist_button_paddingBottom=0x7f0702de;
    public static final int fragment_product_detail_shoppinglist_button_paddingTop=0x7f0702df;
    public static final int fragment_product_detail_shoppinglist_present_text_marginLeftRight=0x7f0702e0;
    public static final int fragment_product_detail_shoppinglist_present_text_marginTop=0x7f0702e1;
    public static final int fragment_product_detail_similar_recycler_marginTop=0x7f0702e2;
    public static final int fragment_product_detail_similar_seeall_paddingRight=0x7f0702e3;
    public static final int fragment_product_detail_similar_title_marginLeft=0x7f0702e4;
    public static final int fragment_product_detail_similar_title_marginTop=0x7f0702e5;
    public static final int fragment_product_explore_view_pager_margin_top=0x7f0702e6;
    public static final int fragment_recipes_chef_saporie_first_row_padding_top=0x7f0702e7;
    public static final int fragment_recipes_chef_saporie_last_row_padding_bottom=0x7f0702e8;
    public static final int fragment_recipes_chef_saporie_padding_start_end=0x7f0702e9;
    public static final int fragment_search_product_empty_view_marginStartEnd=0x7f0702ea;
    public static final int fragment_search_product_empty_view_marginTop=0x7f0702eb;
    public static final int fragment_search_product_empty_view_title_marginTop=0x7f0702ec;
    public static final int fragment_search_product_endButton_margin=0x7f0702ed;
    public static final int fragment_search_product_inputView_marginStart_marginEnd=0x7f0702ee;
    public static final int fragment_search_product_inputView_marginTop_marginBottom=0x7f0702ef;
    public static final int fragment_search_product_recyclerView_marginTop=0x7f0702f0;
    public static final int fragment_share_list_add_email_descr_maginBottom=0x7f0702f1;
    public static final int fragment_share_list_add_email_descr_maginEnd=0x7f0702f2;
    public static final int fragment_share_list_add_email_descr_maginStart=0x7f0702f3;
    public static final int fragment_share_list_add_email_descr_maginTop=0x7f0702f4;
    public static final int fragment_share_list_add_view_marginBottom=0x7f0702f5;
    public static final int fragment_share_list_add_view_marginEnd=0x7f0702f6;
    public static final int fragment_share_list_add_view_marginTop=0x7f0702f7;
    public static final int fragment_share_list_frameLayout_height=0x7f0702f8;
    public static final int fragment_share_list_general_margin=0x7f0702f9;
    public static final int fragment_share_list_insert_email_et_height=0x7f0702fa;
    public static final int fragment_share_list_insert_email_et_padding=0x7f0702fb;
    public static final int fragment_share_list_insert_email_margin=0x7f0702fc;
    public static final int fragment_share_list_insert_email_radius=0x7f0702fd;
    public static final int fragment_share_list_other_btn_height=0x7f0702fe;
    public static final int fragment_share_list_share_btn_height=0x7f0702ff;
    public static final int fragment_share_list_title_marginBottom=0x7f070300;
    public static final int fragment_share_list_title_marginEnd=0x7f070301;
    public static final int fragment_share_list_title_marginStart=0x7f070302;
    public static final int fragment_share_list_title_marginTop=0x7f070303;
    public static final int fragment_share_llist_add_view_marginBottom=0x7f070304;
    public static final int gamification_informative_dialog_padding_top=0x7f070305;
    public static final int generic_bottom_sheet_dialog_fragment_padding_start=0x7f070306;
    public static final int grid_item_spacing=0x7f070307;
    public static final int header_logo_small_margin_top=0x7f070308;
    public static final int height_image_title_specialized_department=0x7f070309;
    public static final int home_banner_list_indicator_external_padding=0x7f070311;
    public static final int home_banner_list_space_final=0x7f070312;
    public static final int home_banner_list_space_initial=0x7f070313;
    public static final int home_couponing_card_list_indicator_external_padding=0x7f070314;
    public static final int home_couponing_card_list_indicator_vertical_padding=0x7f070315;
    public static final int home_page_card_margin_end=0x7f070316;
    public static final int home_page_card_margin_start=0x7f070317;
    public static final int home_page_digital_ticketing_button_container_bottom_margin=0x7f070318;
    public static final int home_page_digital_ticketing_button_container_card_elevation=0x7f070319;
    public static final int home_page_digital_ticketing_button_container_card_radius=0x7f07031a;
    public static final int home_page_digital_ticketing_button_container_card_shadow_margin=0x7f07031b;
    public static final int home_page_digital_ticketing_button_container_card_shadow_vertical_margin=0x7f07031c;
    public static final int home_page_digital_ticketing_button_container_horizontal_margin=0x7f07031d;
    public static final int home_page_digital_ticketing_button_container_left_image_bottom_margin=0x7f07031e;
    public static final int home_page_digital_ticketing_button_container_left_image_height=0x7f07031f;
    public static final int home_page_digital_ticketing_button_container_left_image_start_margin=0x7f070320;
    public static final int home_page_digital_ticketing_button_container_left_image_top_margin=0x7f070321;
    public static final int home_page_digital_ticketing_button_container_left_image_width=0x7f070322;
    public static final int home_page_digital_ticketing_button_container_right_end_margin=0x7f070323;
    public static final int home_page_digital_ticketing_button_container_right_image_dimen=0x7f070324;
    public static final int home_page_digital_ticketing_button_container_text_label_start_margin=0x7f070325;
    public static final int home_page_digital_ticketing_button_container_top_margin=0x7f070326;
    public static final int home_page_initiatives_container_top_margin=0x7f070327;
    public static final int home_page_initiatives_title_label_start_margin=0x7f070328;
    public static final int home_shortcut_carousel_margin_bottom=0x7f070329;
    public static final int home_shortcut_icon_size=0x7f07032a;
    public static final int ic_add_rounded_grey_margin=0x7f07032b;
    public static final int ic_close_tooltip_size=0x7f07032c;
    public static final int inAppMessageContainerView_main_margin_bottom=0x7f07032e;
    public static final int inappMessageM1_height=0x7f07032f;
    public static final int inappMessageM2M3_height=0x7f070330;
    public static final int inappmsg_big_height=0x7f070331;
    public static final int inappmsg_small_height=0x7f070332;
    public static final int indicator_space=0x7f070333;
    public static final int infoBoxImageView_margin=0x7f070334;
    public static final int infoBoxImageView_margin_right=0x7f070335;
    public static final int inputInfoDialogContainerView_padding=0x7f070336;
    public static final int inputInfoDialogDescriptionView_margin_horizontal=0x7f070337;
    public static final int inputInfoDialogDescriptionView_margin_top=0x7f070338;
    public static final int inputInfoDialogImageView_margin_top=0x7f070339;
    public static final int inputInfoDialogTitleView_margin_bottom=0x7f07033a;
    public static final int inputInfoDialogTopImageView_margin_bottom=0x7f07033b;
    public static final int inputSharedInvitationDialogDescriptionMarginTop=0x7f07033c;
    public static final int inputSharedInvitationDialogEmailmarginTop=0x7f07033d;
    public static final int itemCardDetailCouponBarcode_margin_bottom=0x7f07033f;
    public static final int itemCardDetailCouponBarcode_margin_top=0x7f070340;
    public static final int itemListCouponCardRecyclerView_margin_bottom=0x7f070341;
    public static final int itemListCouponDescriptionView_margin_top=0x7f070342;
    public static final int itemListCouponDiscountCard_inner_margin_horizontal=0x7f070343;
    public static final int itemListCouponDiscountCard_margin_horizontal=0x7f070344;
    public static final int itemListCouponDiscountCard_margin_vertical=0x7f070345;
    public static final int itemListCouponDiscountInfoContainerView_margin_bottom=0x7f070346;
    public static final int itemListCouponDiscountInfoContainerView_margin_horizontal=0x7f070347;
    public static final int itemListCouponDiscountInfoContainerView_margin_top=0x7f070348;
    public static final int itemListCouponDiscountUsedView_margin_left=0x7f070349;
    public static final int itemListCouponDiscountUsedView_margin_top=0x7f07034a;
    public static final int itemListCouponImageView_height=0x7f07034b;
    public static final int itemListCouponInfoContainerView_margin_bottom=0x7f07034c;
    public static final int itemListCouponInfoContainerView_margin_horizontal=0x7f07034d;
    public static final int itemListCouponLabelCustomContainerView_min_width=0x7f07034e;
    public static final int itemListCouponOfferCard_home_margin_horizontal=0x7f07034f;
    public static final int itemListCouponOfferCard_home_margin_vertical=0x7f070350;
    public static final int itemListCouponOfferCard_margin=0x7f070351;
    public static final int itemListCouponOfferCard_margin_with_overlap=0x7f070352;
    public static final int itemListCouponOfferUsedView_margin_left=0x7f070353;
    public static final int itemListCouponOfferUsedView_margin_top=0x7f070354;
    public static final int itemListCouponPointLabelView_margin_right=0x7f070355;
    public static final int itemListCouponSubTypeIconView_margin_right=0x7f070356;
    public static final int itemListCouponTitleView_margin_right=0x7f070357;
    public static final int itemListCouponTitleView_margin_top=0x7f070358;
    public static final int itemListCouponWarningLabelView_home_margin_top=0x7f070359;
    public static final int itemListCouponWarningLabelView_margin_top=0x7f07035a;
    public static final int itemListCouponWarningLabelView_text_size=0x7f07035b;
    public static final int itemListCouponWarningPointView_margin_top=0x7f07035c;
    public static final int itemStoreDetailStoreInfoImageHeight=0x7f07035d;
    public static final int itemStoreDetailStoreInfoImageWidth=0x7f07035e;
    public static final int item_box_radius=0x7f07035f;
    public static final int item_card_container_padding=0x7f070360;
    public static final int item_footer_cooking_detail_padding_bottom=0x7f070361;
    public static final int item_footer_cooking_detail_padding_top=0x7f070362;
    public static final int item_footer_cooking_detail_text_margin_start=0x7f070363;
    public static final int item_footer_cooking_detail_text_margin_top=0x7f070364;
    public static final int item_leafleat_icon_margin_right=0x7f070365;
    public static final int item_leafleat_promotion_height=0x7f070366;
    public static final int item_leafleat_promotion_padding=0x7f070367;
    public static final int item_leafleat_separator_padding=0x7f070368;
    public static final int item_leafleat_thereismore_list_marginBottom=0x7f070369;
    public static final int item_leafleat_thereismore_list_marginTop=0x7f07036a;
    public static final int item_leafleat_thereismore_title_marginLeft=0x7f07036b;
    public static final int item_leafleat_thereismore_title_marginTop=0x7f07036c;
    public static final int item_recipe_divider_margin_end=0x7f07036d;
    public static final int item_recipe_divider_margin_start=0x7f07036e;
    public static final int item_spinner_padding_horizontal=0x7f07036f;
    public static final int item_spinner_padding_vertical=0x7f070370;
    public static final int item_spinner_text_size=0x7f070371;
    public static final int item_view_bottom_sheet_dialog_fragment_padding_bottom=0x7f070375;
    public static final int item_view_bottom_sheet_dialog_fragment_padding_top=0x7f070376;
    public static final int item_view_bottom_sheet_dialog_margin_end=0x7f070377;
    public static final int label_sustainability_description_horizontal_margin=0x7f070381;
    public static final int label_sustainability_description_top_margin=0x7f070382;
    public static final int layout_header_digitization_card_padding_end=0x7f070383;
    public static final int layout_header_digitization_card_padding_start=0x7f070384;
    public static final int layout_header_digitization_card_tv_label_fill_fields_container_margin_top=0x7f070385;
    public static final int layout_header_digitization_card_tv_label_fill_fields_margin_top=0x7f070386;
    public static final int layout_header_digitization_card_tv_label_not_have_card_yet_margin_top=0x7f070387;
    public static final int layout_header_digitization_card_tv_label_or_container_margin_top=0x7f070388;
    public static final int layout_header_digitization_card_tv_label_or_padding_end=0x7f070389;
    public static final int layout_header_digitization_card_tv_label_or_padding_start=0x7f07038a;
    public static final int layout_header_digitization_card_tv_link_create_card_container_margin_padding_end=0x7f07038b;
    public static final int layout_header_digitization_card_tv_link_create_card_container_margin_padding_start=0x7f07038c;
    public static final int layout_header_digitization_card_tv_link_create_card_container_margin_top=0x7f07038d;
    public static final int layout_header_digitization_card_view_line_height=0x7f07038e;
    public static final int layout_header_digitization_card_view_line_tv_label_or_height=0x7f07038f;
    public static final int layout_header_digitization_card_view_line_width=0x7f070390;
    public static final int lds_tutorial_margin_top=0x7f070391;
    public static final int leafleat_detail_promotion_text_paddingTopBottom=0x7f070392;
    public static final int leafleat_detail_store_text_paddingLeftRight=0x7f070393;
    public static final int leaflet_detail_promotion_text_paddingLeftRight=0x7f070394;
    public static final int leaflet_filter_bottom_button_marginTop=0x7f070395;
    public static final int leaflet_filter_bottom_paddingBottom=0x7f070396;
    public static final int leaflet_filter_bottom_paddingLeft=0x7f070397;
    public static final int leaflet_filter_bottom_paddingRight=0x7f070398;
    public static final int leaflet_filter_category_image_circle_height=0x7f070399;
    public static final int leaflet_filter_category_image_circle_width=0x7f07039a;
    public static final int leaflet_filter_category_image_paddingLeftRight=0x7f07039b;
    public static final int leaflet_filter_category_image_paddingTopBottom=0x7f07039c;
    public static final int leaflet_filter_category_title_header_marginBottom=0x7f07039d;
    public static final int leaflet_filter_category_title_header_marginTop=0x7f07039e;
    public static final int leaflet_filter_category_title_header_paddingBottom=0x7f07039f;
    public static final int leaflet_filter_category_title_header_paddingLeft=0x7f0703a0;
    public static final int leaflet_filter_category_title_header_paddingTop=0x7f0703a1;
    public static final int leaflet_filter_category_title_height=0x7f0703a2;
    public static final int leaflet_filter_category_title_marginBottom=0x7f0703a3;
    public static final int leaflet_filter_category_title_marginTop=0x7f0703a4;
    public static final int leaflet_filter_category_title_width=0x7f0703a5;
    public static final int leaflet_filter_chip_close_icon_size=0x7f0703a6;
    public static final int leaflet_filter_chip_drawablePadding=0x7f0703a7;
    public static final int leaflet_filter_chip_height=0x7f0703a8;
    public static final int leaflet_filter_chip_paddingLeft=0x7f0703a9;
    public static final int leaflet_filter_chip_paddingRight=0x7f0703aa;
    public static final int leaflet_filter_chip_paddingTopBottom=0x7f0703ab;
    public static final int leaflet_filter_chipview_paddingBottom=0x7f0703ac;
    public static final int leaflet_filter_chipview_paddingLeft=0x7f0703ad;
    public static final int leaflet_filter_chipview_paddingRight=0x7f0703ae;
    public static final int leaflet_filter_chipview_paddingTop=0x7f0703af;
    public static final int leaflet_filter_icon_close_marginRight=0x7f0703b0;
    public static final int leaflet_filter_icon_close_marginTop=0x7f0703b1;
    public static final int leaflet_filter_layout_marginTop=0x7f0703b2;
    public static final int leaflet_filter_layout_paddingTop=0x7f0703b3;
    public static final int leaflet_filter_offer_type_paddingLeft=0x7f0703b4;
    public static final int leaflet_filter_offer_type_paddingRight=0x7f0703b5;
    public static final int leaflet_filter_offer_type_paddingTopBottom=0x7f0703b6;
    public static final int leaflet_filter_offer_type_text_drawable_padding=0x7f0703b7;
    public static final int leaflet_filter_offer_type_text_paddingBottom=0x7f0703b8;
    public static final int leaflet_filter_offer_type_text_paddingLeft=0x7f0703b9;
    public static final int leaflet_promotion_button_change_store_marginBottom=0x7f0703ba;
    public static final int leaflet_promotion_button_change_store_marginRight=0x7f0703bb;
    public static final int line_heavy_height=0x7f0703bc;
    public static final int line_heavy_width=0x7f0703bd;
    public static final int line_height=0x7f0703be;
    public static final int list_detail_product_list_margin_fix=0x7f0703bf;
    public static final int lo_angle_size_def=0x7f0703c0;
    public static final int lo_label_text_size_def=0x7f0703c1;
    public static final int login_divider_margin_top=0x7f0703c2;
    public static final int login_divider_padding_horizontal=0x7f0703c3;
    public static final int login_form_container_margin_top=0x7f0703c4;
    public static final int login_retrieve_label_part_margin_right=0x7f0703c5;
    public static final int main_bottom_bar_corner_radius=0x7f0704ec;
    public static final int main_bottom_bar_corner_shadow_elevation=0x7f0704ed;
    public static final int main_bottom_bar_space_occupation=0x7f0704ee;
    public static final int main_fab_border_size=0x7f0704ef;
    public static final int main_fab_cradle_margin=0x7f0704f0;
    public static final int main_fab_cradle_rounded_corner_radius=0x7f0704f1;
    public static final int main_fab_cradle_vertical_offset=0x7f0704f2;
    public static final int main_fab_extended_size=0x7f0704f3;
    public static final int main_fab_icon_size=0x7f0704f4;
    public static final int main_fab_offset=0x7f0704f5;
    public static final int main_fab_size=0x7f0704f6;
    public static final int margin_bottom_button_bottom_view_specialized_departments=0x7f0704f7;
    public static final int margin_bottom_specialized_departments_content=0x7f0704f8;
    public static final int margin_end_leaflet_specialized_departments=0x7f0704f9;
    public static final int margin_horizontal_banner_explore_specialized_departments=0x7f0704fa;
    public static final int margin_horizontal_description_specilized_departments=0x7f0704fb;
    public static final int margin_horizontal_icon_explore_banner_specialized_departments=0x7f0704fc;
    public static final int margin_horizontal_image_title_specialized_department=0x7f0704fd;
    public static final int margin_hotizontal_title_card_specilized_department=0x7f0704fe;
    public static final int margin_short_description_leaflets_specilized_departments=0x7f0704ff;
    public static final int margin_top_button_bottom_view_specialized_departments=0x7f070500;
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

    public static final class layout {
        public static final int activity_no_top_bar=0x7f0d0032;
        public static final int bottom_sheet_generic_dialog_fragment=0x7f0d0048;
        public static final int bottom_sheet_saved_stores_dialog_fragment=0x7f0d0049;
        public static final int custom_material_chip_store_locator_filter_schedule=0x7f0d006b;
        public static final int dialog_cookbook_chooser_view=0x7f0d007d;
        public static final int dialog_fragment_generic_options=0x7f0d0083;
        public static final int dialog_fragment_mipremio_filter=0x7f0d0084;
        public static final int dialog_fragment_store_locator_filter=0x7f0d0085;
        public static final int dialog_input_view_info=0x7f0d0086;
        public static final int dialog_loading_bravetro=0x7f0d0088;
        public static final int dialog_month_year_picker=0x7f0d008b;
        public static final int dialog_view_category_detail_filter=0x7f0d0091;
        public static final int divider_recipe_product=0x7f0d0092;
        public static final int fragment_digital_ticketing_desk_served_desks=0x7f0d00a1;
        public static final int fragment_digital_ticketing_desk_ticket_detail=0x7f0d00a2;
        public static final int fragment_digitalization=0x7f0d00a3;
        public static final int fragment_store_locator_list_bravetro_pay=0x7f0d00b3;
        public static final int fragment_store_locator_list_coripet=0x7f0d00b4;
        public static final int fragment_store_locator_list_default=0x7f0d00b5;
        public static final int fragment_store_locator_list_school_books=0x7f0d00b6;
        public static final int fragment_store_locator_map=0x7f0d00b7;
        public static final int fragment_store_locator_selector_update_favorite=0x7f0d00b8;
        public static final int item_footer_cooking_detail=0x7f0d00c3;
        public static final int item_view_action_dialog=0x7f0d00c5;
        public static final int item_view_bottom_sheet_dialog=0x7f0d00c6;
        public static final int item_view_bottom_sheet_saved_stores_dialog=0x7f0d00c7;
        public static final int item_view_generic_options_dialog=0x7f0d00c8;
        public static final int part_user_light_card_add=0x7f0d0140;
        public static final int tooltip_bravetro_default=0x7f0d014f;
        public static final int view_coripet_bimodal_registered_dashboard=0x7f0d0154;
        public static final int view_couponing_sv_gamification_banner=0x7f0d0155;
        public static final int view_custom_tab=0x7f0d0156;
        public static final int view_custom_toolbar=0x7f0d0157;
        public static final int view_digital_ticketing_queue_state_container=0x7f0d0158;
        public static final int view_in_app_message=0x7f0d0159;
        public static final int view_info_box=0x7f0d015a;
        public static final int view_item_choose_store_result_specialized_service_item=0x7f0d015b;
        public static final int view_item_digital_ticketing_desk_list=0x7f0d015c;
        public static final int view_item_digitalization_rv_pager_adapter=0x7f0d015d;
        public static final int view_item_fragment_recipe_product_search=0x7f0d015e;
        public static final int view_item_list_digital_ticketing_desk_active_in_queue=0x7f0d015f;
        public static final int view_item_list_digital_ticketing_desk_active_not_in_queue=0x7f0d0160;
        public static final int view_item_list_digital_ticketing_desk_empty_queue_list_element=0x7f0d0161;
        public static final int view_item_list_digital_ticketing_desk_not_active=0x7f0d0162;
        public static final int view_item_picker_month=0x7f0d0163;
        public static final int view_item_picker_year=0x7f0d0164;
        public static final int view_item_profile_action_sv_gamification=0x7f0d0165;
        public static final int view_item_recipe_categories_filter_difficulty=0x7f0d0166;
        public static final int view_item_recipe_categories_filter_mark=0x7f0d0167;
        public static final int view_item_recipe_categories_filter_mark_title=0x7f0d0168;
        public static final int view_item_recipe_categories_filter_persons=0x7f0d0169;
        public static final int view_item_recipe_categories_filter_time_cook=0x7f0d016a;
        public static final int view_item_recipe_detail_other_contents_recycler=0x7f0d016b;
        public static final int view_item_recipe_digitalization_add_item=0x7f0d016c;
        public static final int view_item_recipe_digitalization_info=0x7f0d016d;
        public static final int view_item_recipe_digitalization_ingredient=0x7f0d016e;
        public static final int view_item_recipe_digitalization_recipe_name=0x7f0d016f;
        public static final int view_item_recipe_digitalization_show_dish=0x7f0d0170;
        public static final int view_item_recipe_digitalization_step=0x7f0d0171;
        public static final int view_item_recipe_digitalization_tools=0x7f0d0172;
        public static final int view_item_recipe_digitalization_tools_used=0x7f0d0173;
        public static final int view_line_grey=0x7f0d0177;
        public static final int view_line_grey_transparent=0x7f0d0178;
        public static final int view_mipremio_filter_accordion_child=0x7f0d017a;
        public static final int view_mipremio_filter_accordion_recylerview=0x7f0d017b;
        public static final int view_section_scrollable_toolbar_title_dtd=0x7f0d017d;
        public static final int view_section_scrollable_toolbar_title_dtd_fixed=0x7f0d017e;
        public static final int view_short_line=0x7f0d017f;
        public static final int view_store_locator_card_default=0x7f0d0181;
        public static final int view_store_locator_card_school_books=0x7f0d0182;
        public static final int view_store_locator_bravetro_pay_header=0x7f0d0183;
        public static final int view_store_locator_coripet_header=0x7f0d0184;
        public static final int view_store_locator_default_header=0x7f0d0185;
        public static final int view_store_locator_digital_ticketing_header=0x7f0d0186;
        public static final int view_store_locator_filter_accordion_child=0x7f0d0187;
        public static final int view_store_locator_filter_accordion_parent=0x7f0d0188;
        public static final int view_store_locator_filter_specialized_department_title=0x7f0d0189;
        public static final int view_store_locator_list_container=0x7f0d018a;
        public static final int view_store_locator_selector_header=0x7f0d018b;
        public static final int view_sv_gamification_card=0x7f0d018c;
        public static final int view_toolbar_module_center_image=0x7f0d018d;
        public static final int view_toolbar_module_check=0x7f0d018e;
        public static final int view_toolbar_module_composite=0x7f0d018f;
        public static final int view_toolbar_module_bravetro_logo=0x7f0d0190;
        public static final int view_toolbar_module_empty=0x7f0d0191;
        public static final int view_toolbar_module_image_button=0x7f0d0192;
        public static final int view_toolbar_module_text_background_button=0x7f0d0193;
        public static final int view_toolbar_module_text_button=0x7f0d0194;
        public static final int view_toolbar_module_title=0x7f0d0195;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_launcher=0x7f100000;
        public static final int ic_launcher_round=0x7f100001;

        private mipmap() {}
    }

    public static final class raw {
        public static final int gamification_loader=0x7f120003;
        public static final int ico_gelato=0x7f120004;
        public static final int ico_inappraiting=0x7f120005;
        public static final int icoclessidra=0x7f120006;
        public static final int loading_screen=0x7f120007;
        public static final int map_style=0x7f120008;
        public static final int splash_screen=0x7f12000a;

        private raw() {}
    }

    public static final class string {
        public static final int alt_closed_state_touch_twice_to_open=0x7f130039;
        public static final int alt_opened_state_touch_twice_to_close=0x7f13003a;
        public static final int alt_text_add=0x7f13003b;
        public static final int alt_text_add_card=0x7f13003c;
        public static final int alt_text_add_product_to_list=0x7f13003d;
        public static final int alt_text_add_recipe=0x7f13003e;
        public static final int alt_text_add_recipe_to_favourites=0x7f13003f;
        public static final int alt_text_add_shopping_list=0x7f130040;
        public static final int alt_text_add_to_favourites=0x7f130041;
        public static final int alt_text_back=0x7f130042;
        public static final int alt_text_bis_promo=0x7f130043;
        public static final int alt_text_bottom_bar_couponing=0x7f130044;
        public static final int alt_text_bottom_bar_digital_ticketing=0x7f130045;
        public static final int alt_text_bottom_bar_home=0x7f130046;
        public static final int alt_text_bottom_bar_menu=0x7f130047;
        public static final int alt_text_bottom_bar_offers=0x7f130048;
        public static final int alt_text_bottom_bar_profile=0x7f130049;
        public static final int alt_text_bottom_bar_recipes=0x7f13004a;
        public static final int alt_text_bottom_bar_shop_list=0x7f13004b;
        public static final int alt_text_buono_del_paese_promo=0x7f13004c;
        public static final int alt_text_call_green_number=0x7f13004d;
        public static final int alt_text_cards=0x7f13004e;
        public static final int alt_text_catalog_list_option=0x7f13004f;
        public static final int alt_text_change_favourite_shop=0x7f130050;
        public static final int alt_text_change_saved_shop=0x7f130051;
        public static final int alt_text_close=0x7f130052;
        public static final int alt_text_closed=0x7f130053;
        public static final int alt_text_common_no=0x7f130054;
        public static final int alt_text_common_yes=0x7f130055;
        public static final int alt_text_bravetro_card_barcode=0x7f130056;
        public static final int alt_text_bravetro_card_show_details=0x7f130057;
        public static final int alt_text_bravetro_logo=0x7f130058;
        public static final int alt_text_cookbook_options=0x7f130059;
        public static final int alt_text_delete=0x7f13005a;
        public static final int alt_text_delete_recipe=0x7f13005b;
        public static final int alt_text_depenna_articolo=0x7f13005c;
        public static final int alt_text_dots_indicator_current_page=0x7f13005d;
        public static final int alt_text_dots_indicator_go_to_page=0x7f13005e;
        public static final int alt_text_edit_email=0x7f13005f;
        public static final int alt_text_edit_email_with_current_user_email=0x7f130060;
        public static final int alt_text_edit_password=0x7f130061;
        public static final int alt_text_edit_password_with_current_user_password=0x7f130062;
        public static final int alt_text_facebook_login=0x7f130063;
        public static final int alt_text_filter=0x7f130064;
        public static final int alt_text_filter_recipes=0x7f130065;
        public static final int alt_text_filter_stores=0x7f130066;
        public static final int alt_text_find_bravetro_card_number=0x7f130067;
        public static final int alt_text_google_login=0x7f130068;
        public static final int alt_text_home_notification=0x7f130069;
        public static final int alt_text_informazioni=0x7f13006a;
        public static final int alt_text_le_tue_carte_state_closed=0x7f13006b;
        public static final int alt_text_le_tue_carte_state_open=0x7f13006c;
        public static final int alt_text_leaflet_filter_products=0x7f13006d;
        public static final int alt_text_leaflet_filter_selected=0x7f13006e;
        public static final int alt_text_leaflet_open=0x7f13006f;
        public static final int alt_text_leaflet_open_tutorial=0x7f130070;
        public static final int alt_text_leaflet_select_pdv=0x7f130071;
        public static final int alt_text_leaflet_share=0x7f130072;
        public static final int alt_text_leaflet_show_pdf=0x7f130073;
        public static final int alt_text_logout=0x7f130074;
        public static final int alt_text_low_fixed=0x7f130075;
        public static final int alt_text_modify_quantity_state_opened=0x7f130076;
        public static final int alt_text_news=0x7f130077;
        public static final int alt_text_not_fav_not_saved_shop=0x7f130078;
        public static final int alt_text_open=0x7f130079;
        public static final int alt_text_open_aggregated=0x7f13007a;
        public static final int alt_text_opened=0x7f13007b;
        public static final int alt_text_prepare_recipe=0x7f13007c;
        public static final int alt_text_product_details=0x7f13007d;
        public static final int alt_text_promotion=0x7f13007e;
        public static final int alt_text_recipe_details=0x7f13007f;
        public static final int alt_text_recipe_difficulty=0x7f130080;
        public static final int alt_text_recipe_duration=0x7f130081;
        public static final int alt_text_recipe_people_part_1=0x7f130082;
        public static final int alt_text_recipe_people_part_2=0x7f130083;
        public static final int alt_text_remove=0x7f130084;
        public static final int alt_text_remove_recipe_from_favourites=0x7f130085;
        public static final int alt_text_riaggiungi_articolo=0x7f130086;
        public static final int alt_text_rotate_screen=0x7f130087;
        public static final int alt_text_save_recipe=0x7f130088;
        public static final int alt_text_scan_barcode=0x7f130089;
        public static final int alt_text_search_address=0x7f13008a;
        public static final int alt_text_search_products=0x7f13008b;
        public static final int alt_text_search_recipes=0x7f13008c;
        public static final int alt_text_select_shop_informative=0x7f13008d;
        public static final int alt_text_share_recipe=0x7f13008e;
        public static final int alt_text_shopping_list_option=0x7f13008f;
        public static final int alt_text_shopping_list_shared=0x7f130090;
        public static final int alt_text_shopping_share_list=0x7f130091;
        public static final int alt_text_show_password=0x7f130092;
        public static final int alt_text_show_tutorial=0x7f130093;
        public static final int alt_text_sotto_costo_promo=0x7f130094;
        public static final int alt_text_step_1_of_3=0x7f130095;
        public static final int alt_text_step_1_of_4=0x7f130096;
        public static final int alt_text_step_1_of_5=0x7f130097;
        public static final int alt_text_step_2_of_3=0x7f130098;
        public static final int alt_text_step_2_of_4=0x7f130099;
        public static final int alt_text_step_2_of_5=0x7f13009a;
        public static final int alt_text_step_3_of_3=0x7f13009b;
        public static final int alt_text_step_3_of_4=0x7f13009c;
        public static final int alt_text_step_3_of_5=0x7f13009d;
        public static final int alt_text_step_4_of_4=0x7f13009e;
        public static final int alt_text_step_4_of_5=0x7f13009f;
        public static final int alt_text_step_5_of_5=0x7f1300a0;
        public static final int alt_text_sustainability_informative=0x7f1300a1;
        public static final int alt_text_turn_on_flashlight=0x7f1300a2;
        public static final int alt_text_tutto_al_costo_promo=0x7f1300a3;
        public static final int app_name=0x7f1300a6;
        public static final int com_google_firebase_crashlytics_mapping_file_id=0x7f1300e7;
        public static final int cont_desc_difficolta=0x7f130190;
        public static final int cont_desc_dosi_per=0x7f130191;
        public static final int cont_desc_grid_active=0x7f130192;
        public static final int cont_desc_grid_inactive=0x7f130193;
        public static final int cont_desc_pager_active=0x7f130194;
        public static final int cont_desc_pager_inactive=0x7f130195;
        public static final int cont_desc_persone=0x7f130196;
        public static final int cont_desc_selected_mark=0x7f130197;
        public static final int cont_desc_tempo_di_preparazione=0x7f130198;
        public static final int content_description_fab_home=0x7f130199;
        public static final int content_description_fab_home_close=0x7f13019a;
        public static final int content_description_go_to=0x7f13019b;
        public static final int content_description_open_fav_store=0x7f13019c;
        public static final int content_description_open_store=0x7f13019d;
        public static final int content_description_remove_favorite_store=0x7f13019e;
        public static final int content_description_your_stores_section=0x7f13019f;
        public static final int continue_btn_label=0x7f1301a0;
        public static final int default_notification_channel_id=0x7f13022f;
        public static final int default_web_client_id=0x7f130232;
        public static final int facebook_app_id=0x7f130270;
        public static final int facebook_client_token=0x7f130271;
        public static final int facebook_login_protocol_scheme=0x7f130272;
        public static final int firebase_database_url=0x7f130288;
        public static final int font_roboto_bold=0x7f130289;
        public static final int font_roboto_italic=0x7f13028a;
        public static final int font_roboto_medium=0x7f13028b;
        public static final int font_roboto_regular=0x7f13028c;
        public static final int game_view_content_description=0x7f1302a6;
        public static final int gcm_defaultSenderId=0x7f1302a7;
        public static final int google_api_key=0x7f1302b1;
        public static final int google_app_id=0x7f1302b2;
        public static final int google_crash_reporting_api_key=0x7f1302b3;
        public static final int google_storage_bucket=0x7f1302b4;
        public static final int ingrandisci_mappa_alt_text=0x7f1302e1;
        public static final int lorem_ipsum_long=0x7f13030e;
        public static final int lorem_ipsum_short=0x7f13030f;
        public static final int mobileapp_add_card_title=0x7f1303ab;
        public static final int mobileapp_address_search_hint=0x7f1303ac;
        public static final int mobileapp_button_activate_notifications=0x7f1303ad;
        public static final int mobileapp_button_activate_the_torch=0x7f1303ae;
        public static final int mobileapp_button_active_geo_location=0x7f1303af;
        public static final int mobileapp_button_add_a_card=0x7f1303b0;
        public static final int mobileapp_button_add_list_save=0x7f1303b1;
        public static final int mobileapp_button_add_to_shopping_list=0x7f1303b2;
        public static final int mobileapp_button_allow=0x7f1303b3;
        public static final int mobileapp_button_allow_barcode=0x7f1303b4;
        public static final int mobileapp_button_app_settings=0x7f1303b5;
        public static final int mobileapp_button_apply_title=0x7f1303b6;
        public static final int mobileapp_button_aworld_scanqr=0x7f1303b7;
        public static final int mobileapp_button_aworld_scanqr_add_manually=0x7f1303b8;
        public static final int mobileapp_button_aworld_scanqr_dialog_go_to_community=0x7f1303b9;
        public static final int mobileapp_button_aworld_see_balance=0x7f1303ba;
        public static final int mobileapp_button_back_to_the_recipe=0x7f1303bb;
        public static final int mobileapp_button_camel_cancel=0x7f1303bc;
        public static final int mobileapp_button_cancel=0x7f1303bd;
        public static final int mobileapp_button_card_detail_back_to_card=0x7f1303be;
        public static final int mobileapp_button_card_detail_discover_how_it_works=0x7f1303bf;
        public static final int mobileapp_button_card_detail_go_to_movements=0x7f1303c0;
        public static final int mobileapp_button_card_detail_load_others=0x7f1303c1;
        public static final int mobileapp_button_card_detail_movements_expenses=0x7f1303c2;
        public static final int mobileapp_button_card_detail_movements_points=0x7f1303c3;
        public static final int mobileapp_button_card_detail_your_card_pin_activation=0x7f1303c4;
        public static final int mobileapp_button_card_request_box_request_card=0x7f1303c5;
        public static final int mobileapp_button_card_request_dialog_cancel=0x7f1303c6;
        public static final int mobileapp_button_card_request_dialog_continue=0x7f1303c7;
        public static final int mobileapp_button_card_request_status_server_error_retry=0x7f1303c8;
        public static final int mobileapp_button_card_scanner_add_manually=0x7f1303c9;
        public static final int mobileapp_button_carry_on=0x7f1303ca;
        public static final int mobileapp_button_categories_show_all=0x7f1303cb;
        public static final int mobileapp_button_change_credentials=0x7f1303cc;
        public static final int mobileapp_button_check_card_number=0x7f1303cd;
        public static final int mobileapp_button_click_here=0x7f1303ce;
        public static final int mobileapp_button_close=0x7f1303cf;
        public static final int mobileapp_button_confirm=0x7f1303d0;
        public static final int mobileapp_button_continue=0x7f1303d1;
        public static final int mobileapp_button_continue_navigation=0x7f1303d2;
        public static final int mobileapp_button_continue_with_navigation=0x7f1303d3;
        public static final int mobileapp_button_create=0x7f1303d4;
        public static final int mobileapp_button_create_new_list=0x7f1303d5;
        public static final int mobileapp_button_deactivate=0x7f1303d6;
        public static final int mobileapp_button_delete=0x7f1303d7;
        public static final int mobileapp_button_details=0x7f1303d8;
        public static final int mobileapp_button_dialog_fidelity_email_updated=0x7f1303d9;
        public static final int mobileapp_button_dialog_login=0x7f1303da;
        public static final int mobileapp_button_dialog_mobile_phone=0x7f1303db;
        public static final int mobileapp_button_dialog_registration_failed=0x7f1303dc;
        public static final int mobileapp_button_dialog_retrieve_credentials=0x7f1303dd;
        public static final int mobileapp_button_disable=0x7f1303de;
        public static final int mobileapp_button_dt_cancel=0x7f1303df;
        public static final int mobileapp_button_dtd_qr_tutorial2_description=0x7f1303e0;
        public static final int mobileapp_button_edit=0x7f1303e1;
        public static final int mobileapp_button_email=0x7f1303e2;
        public static final int mobileapp_button_end=0x7f1303e3;
        public static final int mobileapp_button_enter_like_guest=0x7f1303e4;
        public static final int mobileapp_button_erase=0x7f1303e5;
        public static final int mobileapp_button_favorite_set=0x7f1303e6;
        public static final int mobileapp_button_favorite_store_change_store=0x7f1303e7;
        public static final int mobileapp_button_find_more=0x7f1303e8;
        public static final int mobileapp_button_find_out_more_sv_gamification_dialog=0x7f1303e9;
        public static final int mobileapp_button_find_out_where=0x7f1303ea;
        public static final int mobileapp_button_go=0x7f1303eb;
        public static final int mobileapp_button_go_on_the_saporie_site=0x7f1303ec;
        public static final int mobileapp_button_go_to_the_App=0x7f1303ed;
        public static final int mobileapp_button_go_to_the_AppStore=0x7f1303ee;
        public static final int mobileapp_button_invite_new_people=0x7f1303ef;
        public static final int mobileapp_button_lds_tutorial_skip=0x7f1303f0;
        public static final int mobileapp_button_lds_tutorial_start=0x7f1303f1;
        public static final int mobileapp_button_login=0x7f1303f2;
        public static final int mobileapp_button_login_with_apple=0x7f1303f3;
        public static final int mobileapp_button_login_with_google=0x7f1303f4;
        public static final int mobileapp_button_logout=0x7f1303f5;
        public static final int mobileapp_button_merge_list=0x7f1303f6;
        public static final int mobileapp_button_merge_list_confirm=0x7f1303f7;
        public static final int mobileapp_button_merge_list_product_deleted_undo=0x7f1303f8;
        public static final int mobileapp_button_no=0x7f1303f9;
        public static final int mobileapp_button_not_now=0x7f1303fa;
        public static final int mobileapp_button_not_now_sv_gamification_dialog=0x7f1303fb;
        public static final int mobileapp_button_ok=0x7f1303fc;
        public static final int mobileapp_button_ok_i_understood=0x7f1303fd;
        public static final int mobileapp_button_other_methods=0x7f1303fe;
        public static final int mobileapp_button_password=0x7f1303ff;
        public static final int mobileapp_button_rename_list_save=0x7f130400;
        public static final int mobileapp_button_request_card_plus=0x7f130401;
        public static final int mobileapp_button_reset=0x7f130402;
        public static final int mobileapp_button_save=0x7f130403;
        public static final int mobileapp_button_save_new_password=0x7f130404;
        public static final int mobileapp_button_save_the_new_password=0x7f130405;
        public static final int mobileapp_button_school_books_search_stores=0x7f130406;
        public static final int mobileapp_button_schoolbooks_booking_on_site=0x7f130407;
        public static final int mobileapp_button_see_all=0x7f130408;
        public static final int mobileapp_button_send_invitation=0x7f130409;
        public static final int mobileapp_button_send_request=0x7f13040a;
        public static final int mobileapp_button_settings=0x7f13040b;
        public static final int mobileapp_button_show_all=0x7f13040c;
        public static final int mobileapp_button_show_others=0x7f13040d;
        public static final int mobileapp_button_sing_in=0x7f13040e;
        public static final int mobileapp_button_skip_and_resume_after=0x7f13040f;
        public static final int mobileapp_button_start=0x7f130410;
        public static final int mobileapp_button_start_the_test=0x7f130411;
        public static final int mobileapp_button_store_detail_go_to_online_shopping=0x7f130412;
        public static final int mobileapp_button_store_detail_offers_change_store=0x7f130413;
        public static final int mobileapp_button_store_detail_online_go_to_site=0x7f130414;
        public static final int mobileapp_button_store_locator_filter_show_result=0x7f130415;
        public static final int mobileapp_button_sustainability_goto_initiative=0x7f130416;
        public static final int mobileapp_button_verify_iban=0x7f130417;
        public static final int mobileapp_button_webview_retry=0x7f130418;
        public static final int mobileapp_button_yes=0x7f130419;
        public static final int mobileapp_button_your_list_manage_products_delete = 0x7f13041a;
        public static final int mobileapp_button_your_list_manage_products_move = 0x7f13041b;
        public static final int mobileapp_button_your_list_move_products_save = 0x7f13041c;
        public static final int mobileapp_button_your_list_order_manual_undo = 0x7f13041d;
        public static final int mobileapp_button_your_recipes_order_manual_undo = 0x7f13041e;
        public static final int mobileapp_delete_recipe_book_title = 0x7f13041f;
        public static final int mobileapp_geo_location_label_description = 0x7f130420;
        public static final int mobileapp_geo_location_label_title = 0x7f130421;
        public static final int mobileapp_geo_location_settings = 0x7f130422;
        public static final int mobileapp_img_url_termsandcond_landing = 0x7f130423;
        public static final int mobileapp_label_a_new_version_is_available = 0x7f130424;
        public static final int mobileapp_label_accepts_shopping_invitation = 0x7f130425;
        public static final int mobileapp_label_access_or_register_description_label = 0x7f130426;
        public static final int mobileapp_label_access_or_register_title_label = 0x7f130427;
        public static final int mobileapp_label_activate = 0x7f130428;
        public static final int mobileapp_label_activate_notifications = 0x7f130429;
        public static final int mobileapp_label_activate_notifications_description = 0x7f13042a;
        public static final int mobileapp_label_activate_toggle = 0x7f13042b;
        public static final int mobileapp_label_activate_toggle_description = 0x7f13042c;
        public static final int mobileapp_label_activation = 0x7f13042d;
        public static final int mobileapp_label_active = 0x7f13042e;
        public static final int mobileapp_label_active_account_description = 0x7f13042f;
        public static final int mobileapp_label_active_account_info_email = 0x7f130430;
        public static final int mobileapp_label_active_account_title = 0x7f130431;
        public static final int mobileapp_label_add_a_phone_number = 0x7f130432;
        public static final int mobileapp_label_add_all_the_ingredients_title = 0x7f130433;
        public static final int mobileapp_label_add_card_completed_description = 0x7f130434;
        public static final int mobileapp_label_add_card_completed_title = 0x7f130435;
        public static final int mobileapp_label_add_email_address_or_other_methods = 0x7f130436;
        public static final int mobileapp_label_add_info_your_recipe_title = 0x7f130437;
        public static final int mobileapp_label_add_list = 0x7f130438;
        public static final int mobileapp_label_add_list_description = 0x7f130439;
        public static final int mobileapp_label_add_more_people = 0x7f13043a;
        public static final int mobileapp_label_add_new_ingredient = 0x7f13043b;
        public static final int mobileapp_label_add_new_step = 0x7f13043c;
        public static final int mobileapp_label_add_preservation_methods_or_alternative_ingredients = 0x7f13043d;
        public static final int mobileapp_label_added_by_you = 0x7f13043e;
        public static final int mobileapp_label_additional_info = 0x7f13043f;
        public static final int mobileapp_label_additional_info_placeholder = 0x7f130440;
        public static final int mobileapp_label_advise_me = 0x7f130441;
        public static final int mobileapp_label_advise_me_description = 0x7f130442;
        public static final int mobileapp_label_agreements_note = 0x7f130443;
        public static final int mobileapp_label_all_durations = 0x7f130444;
        public static final int mobileapp_label_app_tutorial_message1 = 0x7f130445;
        public static final int mobileapp_label_app_tutorial_message2 = 0x7f130446;
        public static final int mobileapp_label_app_tutorial_message3 = 0x7f130447;
        public static final int mobileapp_label_app_tutorial_message4 = 0x7f130448;
        public static final int mobileapp_label_app_tutorial_title1 = 0x7f130449;
        public static final int mobileapp_label_app_tutorial_title2 = 0x7f13044a;
        public static final int mobileapp_label_app_tutorial_title3 = 0x7f13044b;
        public static final int mobileapp_label_app_tutorial_title4 = 0x7f13044c;
        public static final int mobileapp_label_arriving = 0x7f13044d;
        public static final int mobileapp_label_associate_apple_description = 0x7f13044e;
        public static final int mobileapp_label_associate_apple_title = 0x7f13044f;
        public static final int mobileapp_label_associate_facebook_description = 0x7f130450;
        public static final int mobileapp_label_associate_facebook_title = 0x7f130451;
        public static final int mobileapp_label_associate_google_description = 0x7f130452;
        public static final int mobileapp_label_associate_google_title = 0x7f130453;
        public static final int mobileapp_label_asterisk_label = 0x7f130454;
        public static final int mobileapp_label_augmented_reality = 0x7f130455;
        public static final int mobileapp_label_authorization_camera_description = 0x7f130456;
        public static final int mobileapp_label_authorization_camera_title = 0x7f130457;
        public static final int mobileapp_label_aworld_2023_initiative_environment_missions_description = 0x7f130458;
        public static final int mobileapp_label_aworld_community_initiatives_title = 0x7f130459;
        public static final int mobileapp_label_aworld_environment_community_cta_description = 0x7f13045a;
        public static final int mobileapp_label_aworld_environment_community_cta_title = 0x7f13045b;
        public static final int mobileapp_label_aworld_guest_user_description = 0x7f13045c;
        public static final int mobileapp_label_aworld_initiative_environment_missions_description = 0x7f13045d;
        public static final int mobileapp_label_aworld_initiative_environment_missions_title = 0x7f13045e;
        public static final int mobileapp_label_aworld_initiative_plastic_free_description = 0x7f13045f;
        public static final int mobileapp_label_aworld_initiative_plastic_free_title = 0x7f130460;
        public static final int mobileapp_label_aworld_initiative_sustainable_premiums_description = 0x7f130461;
        public static final int mobileapp_label_aworld_initiative_sustainable_premiums_title = 0x7f130462;
        public static final int mobileapp_label_aworld_legal_informative_description = 0x7f130463;
        public static final int mobileapp_label_aworld_legal_informative_description_cad = 0x7f130464;
        public static final int mobileapp_label_aworld_legal_informative_description_ccn = 0x7f130465;
        public static final int mobileapp_label_aworld_legal_informative_description_cdt = 0x7f130466;
        public static final int mobileapp_label_aworld_legal_informative_description_cia = 0x7f130467;
        public static final int mobileapp_label_aworld_legal_informative_description_cnd = 0x7f130468;
        public static final int mobileapp_label_aworld_legal_informative_description_dao = 0x7f130469;
        public static final int mobileapp_label_aworld_legal_informative_description_nor = 0x7f13046a;
        public static final int mobileapp_label_aworld_legal_informative_description_pac = 0x7f13046b;
        public static final int mobileapp_label_aworld_legal_informative_description_sic = 0x7f13046c;
        public static final int mobileapp_label_aworld_legal_informative_title = 0x7f13046d;
        public static final int mobileapp_label_aworld_manual_code_dialog_not_valid_title = 0x7f13046e;
        public static final int mobileapp_label_aworld_scanqr_description = 0x7f13046f;
        public static final int mobileapp_label_aworld_scanqr_dialog_already_scanned_description = 0x7f130470;
        public static final int mobileapp_label_aworld_scanqr_dialog_already_scanned_title = 0x7f130471;
        public static final int mobileapp_label_aworld_scanqr_dialog_not_detected_description = 0x7f130472;
        public static final int mobileapp_label_aworld_scanqr_dialog_not_detected_title = 0x7f130473;
        public static final int mobileapp_label_aworld_scanqr_dialog_not_valid_description = 0x7f130474;
        public static final int mobileapp_label_aworld_scanqr_dialog_not_valid_title = 0x7f130475;
        public static final int mobileapp_label_aworld_scanqr_dialog_point_earned_description = 0x7f130476;
        public static final int mobileapp_label_aworld_scanqr_dialog_point_earned_title = 0x7f130477;
        public static final int mobileapp_label_aworld_support_the_future_description = 0x7f130478;
        public static final int mobileapp_label_aworld_support_the_future_title = 0x7f130479;
        public static final int mobileapp_label_barcode_permission_subtitle = 0x7f13047a;
        public static final int mobileapp_label_barcode_permission_title = 0x7f13047b;
        public static final int mobileapp_label_barcode_reader = 0x7f13047c;
        public static final int mobileapp_label_brands_title = 0x7f13047d;
        public static final int mobileapp_label_browse_flyer_pdf = 0x7f13047e;
        public static final int mobileapp_label_button_delete_profile = 0x7f13047f;
        public static final int mobileapp_label_button_search_zone = 0x7f130480;
        public static final int mobileapp_label_button_visualization_switch_to_list = 0x7f130481;
        public static final int mobileapp_label_button_visualization_switch_to_map = 0x7f130482;
        public static final int mobileapp_label_call_customer_service = 0x7f130483;
        public static final int mobileapp_label_cancel_store_search = 0x7f130484;
        public static final int mobileapp_label_card_barcode_first_access_dialog_description = 0x7f130485;
        public static final int mobileapp_label_card_barcode_first_access_dialog_title = 0x7f130486;
        public static final int mobileapp_label_card_barcode_item_discount_detail_cta = 0x7f130487;
        public static final int mobileapp_label_card_barcode_switch_card = 0x7f130488;
        public static final int mobileapp_label_card_barcode_switch_discount = 0x7f130489;
        public static final int mobileapp_label_card_detail_bravetro_card_bullet_list = 0x7f13048a;
        public static final int mobileapp_label_card_detail_bravetro_card_description = 0x7f13048b;
        public static final int mobileapp_label_card_detail_discover_those_near_you = 0x7f13048c;
        public static final int mobileapp_label_card_detail_empty_movements = 0x7f13048d;
        public static final int mobileapp_label_card_detail_expenses_title = 0x7f13048e;
        public static final int mobileapp_label_card_detail_go_to_the_app = 0x7f13048f;
        public static final int mobileapp_label_card_detail_movements = 0x7f130490;
        public static final int mobileapp_label_card_detail_movements_point_balance_accumulated_points = 0x7f130491;
        public static final int mobileapp_label_card_detail_movements_point_balance_points = 0x7f130492;
        public static final int mobileapp_label_card_detail_movements_point_balance_points_spent = 0x7f130493;
        public static final int mobileapp_label_card_detail_movements_point_balance_title = 0x7f130494;
        public static final int mobileapp_label_card_detail_movements_point_balance_total_points_description = 0x7f130495;
        public static final int mobileapp_label_card_detail_movements_shopping_total_expenses = 0x7f130496;
        public static final int mobileapp_label_card_detail_point_balance_points = 0x7f130497;
        public static final int mobileapp_label_card_detail_show_your_card = 0x7f130498;
        public static final int mobileapp_label_card_detail_tel_barcode_reader = 0x7f130499;
        public static final int mobileapp_label_card_detail_title = 0x7f13049a;
        public static final int mobileapp_label_card_detail_your_card = 0x7f13049b;
        public static final int mobileapp_label_card_detail_your_card_annual_points_title = 0x7f13049c;
        public static final int mobileapp_label_card_detail_your_card_available_gifts = 0x7f13049d;
        public static final int mobileapp_label_card_detail_your_card_card_remaining = 0x7f13049e;
        public static final int mobileapp_label_card_detail_your_card_catalogue_description = 0x7f13049f;
        public static final int mobileapp_label_card_detail_your_card_catalogue_title = 0x7f1304a0;
        public static final int mobileapp_label_card_detail_your_card_max_card_title = 0x7f1304a1;
        public static final int mobileapp_label_card_request_box_description = 0x7f1304a2;
        public static final int mobileapp_label_card_request_box_title = 0x7f1304a3;
        public static final int mobileapp_label_card_request_dialog_description = 0x7f1304a4;
        public static final int mobileapp_label_card_request_dialog_title = 0x7f1304a5;
        public static final int mobileapp_label_card_request_status_action_step_1 = 0x7f1304a6;
        public static final int mobileapp_label_card_request_status_action_step_2 = 0x7f1304a7;
        public static final int mobileapp_label_card_request_status_action_step_3 = 0x7f1304a8;
        public static final int mobileapp_label_card_request_status_completion_step_1 = 0x7f1304a9;
        public static final int mobileapp_label_card_request_status_completion_step_2 = 0x7f1304aa;
        public static final int mobileapp_label_card_request_status_completion_step_3 = 0x7f1304ab;
        public static final int mobileapp_label_card_request_status_description = 0x7f1304ac;
        public static final int mobileapp_label_card_request_status_error_action_ca = 0x7f1304ad;
        public static final int mobileapp_label_card_request_status_error_action_pa = 0x7f1304ae;
        public static final int mobileapp_label_card_request_status_error_label_ca = 0x7f1304af;
        public static final int mobileapp_label_card_request_status_error_label_dr = 0x7f1304b0;
        public static final int mobileapp_label_card_request_status_error_label_pa = 0x7f1304b1;
        public static final int mobileapp_label_card_request_status_error_status_label_ca = 0x7f1304b2;
        public static final int mobileapp_label_card_request_status_error_status_label_dr = 0x7f1304b3;
        public static final int mobileapp_label_card_request_status_error_status_label_pa = 0x7f1304b4;
        public static final int mobileapp_label_card_request_status_server_error_description = 0x7f1304b5;
        public static final int mobileapp_label_card_request_status_server_error_title = 0x7f1304b6;
        public static final int mobileapp_label_card_request_status_title = 0x7f1304b7;
        public static final int mobileapp_label_card_scanner_description = 0x7f1304b8;
        public static final int mobileapp_label_card_scanner_error_description = 0x7f1304b9;
        public static final int mobileapp_label_card_scanner_error_title = 0x7f1304ba;
        public static final int mobileapp_label_category = 0x7f1304bb;
        public static final int mobileapp_label_category_order = 0x7f1304bc;
        public static final int mobileapp_label_category_title = 0x7f1304bd;
        public static final int mobileapp_label_change_email_failure_description = 0x7f1304be;
        public static final int mobileapp_label_change_email_failure_title = 0x7f1304bf;
        public static final int mobileapp_label_change_email_success_description = 0x7f1304c0;
        public static final int mobileapp_label_change_email_success_title = 0x7f1304c1;
        public static final int mobileapp_label_change_ownership_dialog_disclaimer = 0x7f1304c2;
        public static final int mobileapp_label_change_ownership_dialog_title = 0x7f1304c3;
        public static final int mobileapp_label_change_password_footer_description = 0x7f1304c4;
        public static final int mobileapp_label_change_password_footer_title = 0x7f1304c5;
        public static final int mobileapp_label_change_shared_list_inappmessage = 0x7f1304c6;
        public static final int mobileapp_label_chef = 0x7f1304c7;
        public static final int mobileapp_label_chef_saporie = 0x7f1304c8;
        public static final int mobileapp_label_choose_email = 0x7f1304c9;
        public static final int mobileapp_label_choose_your_list = 0x7f1304ca;
        public static final int mobileapp_label_choose_your_recipe_list = 0x7f1304cb;
        public static final int mobileapp_label_click_on_the_heart_icon_and_save_the_recipes = 0x7f1304cc;
        public static final int mobileapp_label_closed_shop = 0x7f1304cd;
        public static final int mobileapp_label_complete_your_profile_description = 0x7f1304ce;
        public static final int mobileapp_label_complete_your_profile_title = 0x7f1304cf;
        public static final int mobileapp_label_bravetro_near_you = 0x7f1304d0;
        public static final int mobileapp_label_bravetro_news = 0x7f1304d1;
        public static final int mobileapp_label_bravetro_newsletter_cancel_description = 0x7f1304d2;
        public static final int mobileapp_label_bravetro_newsletter_description = 0x7f1304d3;
        public static final int mobileapp_label_bravetro_newsletter_title = 0x7f1304d4;
        public static final int mobileapp_label_bravetro_pay_store_locator_toolbar_title = 0x7f1304d5;
        public static final int mobileapp_label_conads_world = 0x7f1304d6;
        public static final int mobileapp_label_confirm_change_password_description = 0x7f1304d7;
        public static final int mobileapp_label_confirm_change_password_title = 0x7f1304d8;
        public static final int mobileapp_label_confirm_email_address_first_button_title = 0x7f1304d9;
        public static final int mobileapp_label_confirm_email_address_paragraph = 0x7f1304da;
        public static final int mobileapp_label_confirm_email_address_second_button_title = 0x7f1304db;
        public static final int mobileapp_label_confirm_email_address_subtitle = 0x7f1304dc;
        public static final int mobileapp_label_confirm_email_address_title = 0x7f1304dd;
        public static final int mobileapp_label_confirm_email_cooperative = 0x7f1304de;
        public static final int mobileapp_label_confirm_email_message = 0x7f1304df;
        public static final int mobileapp_label_confirm_email_title = 0x7f1304e0;
        public static final int mobileapp_label_contacts = 0x7f1304e1;
        public static final int mobileapp_label_contents_correlates = 0x7f1304e2;
        public static final int mobileapp_label_cookbook = 0x7f1304e3;
        public static final int mobileapp_label_cookbook1_hint = 0x7f1304e4;
        public static final int mobileapp_label_cookbook_hint = 0x7f1304e5;
        public static final int mobileapp_label_cookbook_name = 0x7f1304e6;
        public static final int mobileapp_label_cookbook_options = 0x7f1304e7;
        public static final int mobileapp_label_coripet_in_app_message_label = 0x7f1304e8;
        public static final int mobileapp_label_coripet_legal_informative_description = 0x7f1304e9;
        public static final int mobileapp_label_coripet_legal_informative_title = 0x7f1304ea;
        public static final int mobileapp_label_coripet_section_bottles_recycle_description_label = 0x7f1304eb;
        public static final int mobileapp_label_coripet_section_bottles_recycle_title_label = 0x7f1304ec;
        public static final int mobileapp_label_coripet_section_environment_description_label = 0x7f1304ed;
        public static final int mobileapp_label_coripet_section_environment_title_label = 0x7f1304ee;
        public static final int mobileapp_label_coripet_section_gain_coupons_button_label = 0x7f1304ef;
        public static final int mobileapp_label_coripet_section_gain_coupons_incoming_button_label = 0x7f1304f0;
        public static final int mobileapp_label_coripet_section_gain_coupons_normal_label = 0x7f1304f1;
        public static final int mobileapp_label_coripet_section_gain_coupons_requested_label = 0x7f1304f2;
        public static final int mobileapp_label_coripet_section_generated_coupons_title_label = 0x7f1304f3;
        public static final int mobileapp_label_coripet_section_pz_label = 0x7f1304f4;
        public static final int mobileapp_label_coripet_section_recycled_bottles_description_label = 0x7f1304f5;
        public static final int mobileapp_label_coripet_section_recycled_bottles_title_label = 0x7f1304f6;
        public static final int mobileapp_label_coripet_section_store_search_description_label = 0x7f1304f7;
        public static final int mobileapp_label_coripet_section_store_search_title_label = 0x7f1304f8;
        public static final int mobileapp_label_coripet_section_title_label = 0x7f1304f9;
        public static final int mobileapp_label_coripet_section_your_activity_label = 0x7f1304fa;
        public static final int mobileapp_label_coripet_tutorial_first_description_label = 0x7f1304fb;
        public static final int mobileapp_label_coripet_tutorial_first_title_label = 0x7f1304fc;
        public static final int mobileapp_label_coripet_tutorial_second_description_label = 0x7f1304fd;
        public static final int mobileapp_label_coripet_tutorial_second_title_label = 0x7f1304fe;
        public static final int mobileapp_label_coripet_tutorial_third_description_label = 0x7f1304ff;
        public static final int mobileapp_label_coripet_tutorial_third_title_label = 0x7f130500;
        public static final int mobileapp_label_corporate_data = 0x7f130501;
        public static final int mobileapp_label_corporate_data_address = 0x7f130502;
        public static final int mobileapp_label_corporate_data_description = 0x7f130503;
        public static final int mobileapp_label_corporate_data_title = 0x7f130504;
        public static final int mobileapp_label_couponing_coupon_forever_valid = 0x7f130505;
        public static final int mobileapp_label_couponing_detail_cta = 0x7f130506;
        public static final int mobileapp_label_couponing_detail_more_info = 0x7f130507;
        public static final int mobileapp_label_couponing_discount_detail_title = 0x7f130508;
        public static final int mobileapp_label_couponing_home_box_title = 0x7f130509;
        public static final int mobileapp_label_couponing_list_item_point_label = 0x7f13050a;
        public static final int mobileapp_label_couponing_list_item_type_discount = 0x7f13050b;
        public static final int mobileapp_label_couponing_list_item_type_offer = 0x7f13050c;
        public static final int mobileapp_label_couponing_list_placeholder_empty_description = 0x7f13050d;
        public static final int mobileapp_label_couponing_list_placeholder_empty_title = 0x7f13050e;
        public static final int mobileapp_label_couponing_list_placeholder_no_card_description = 0x7f13050f;
        public static final int mobileapp_label_couponing_list_placeholder_no_card_title = 0x7f130510;
        public static final int mobileapp_label_couponing_list_title = 0x7f130511;
        public static final int mobileapp_label_couponing_offer_detail_title = 0x7f130512;
        public static final int mobileapp_label_couponing_tutorial_step_1_description = 0x7f130513;
        public static final int mobileapp_label_couponing_tutorial_step_1_title = 0x7f130514;
        public static final int mobileapp_label_couponing_tutorial_step_2_description_b = 0x7f130515;
        public static final int mobileapp_label_couponing_tutorial_step_2_title_b = 0x7f130516;
        public static final int mobileapp_label_couponing_use_detail_title = 0x7f130517;
        public static final int mobileapp_label_create_bravetro_card_dematerialized = 0x7f130518;
        public static final int mobileapp_label_create_new_list = 0x7f130519;
        public static final int mobileapp_label_create_your_first_shopping_list = 0x7f13051a;
        public static final int mobileapp_label_created_by = 0x7f13051b;
        public static final int mobileapp_label_creates_new_cookbook = 0x7f13051c;
        public static final int mobileapp_label_data_is_correct = 0x7f13051d;
        public static final int mobileapp_label_data_not_correct = 0x7f13051e;
        public static final int mobileapp_label_date_of_addition = 0x7f13051f;
        public static final int mobileapp_label_date_order = 0x7f130520;
        public static final int mobileapp_label_decreasing_offer = 0x7f130521;
        public static final int mobileapp_label_decreasing_percent = 0x7f130522;
        public static final int mobileapp_label_decreasing_price = 0x7f130523;
        public static final int mobileapp_label_delete_cookbook = 0x7f130524;
        public static final int mobileapp_label_delete_profile_description_bimodal = 0x7f130525;
        public static final int mobileapp_label_delete_profile_description_light = 0x7f130526;
        public static final int mobileapp_label_delete_recipe_from_favorites = 0x7f130527;
        public static final int mobileapp_label_delete_user_from_share_title = 0x7f130528;
        public static final int mobileapp_label_deleted_profile_description = 0x7f130529;
        public static final int mobileapp_label_deleted_profile_title = 0x7f13052a;
        public static final int mobileapp_label_description_discover_products = 0x7f13052b;
        public static final int mobileapp_label_description_of_payment = 0x7f13052c;
        public static final int mobileapp_label_details_masterpass = 0x7f13052d;
        public static final int mobileapp_label_device_security = 0x7f13052e;
        public static final int mobileapp_label_device_security_description = 0x7f13052f;
        public static final int mobileapp_label_dialog_account_not_active_description = 0x7f130530;
        public static final int mobileapp_label_dialog_account_not_active_title = 0x7f130531;
        public static final int mobileapp_label_dialog_card_already_registered_description = 0x7f130532;
        public static final int mobileapp_label_dialog_card_already_registered_title = 0x7f130533;
        public static final int mobileapp_label_dialog_catalog_options_award_with_pin = 0x7f130534;
        public static final int mobileapp_label_dialog_catalog_options_browse_catalog = 0x7f130535;
        public static final int mobileapp_label_dialog_catalog_options_how_to_participate = 0x7f130536;
        public static final int mobileapp_label_dialog_catalog_options_title = 0x7f130537;
        public static final int mobileapp_label_dialog_confirm_email_description = 0x7f130538;
        public static final int mobileapp_label_dialog_confirm_email_title = 0x7f130539;
        public static final int mobileapp_label_dialog_cooperative_description = 0x7f13053a;
        public static final int mobileapp_label_dialog_cooperative_description_cad = 0x7f13053b;
        public static final int mobileapp_label_dialog_cooperative_description_ccn = 0x7f13053c;
        public static final int mobileapp_label_dialog_cooperative_description_cdt = 0x7f13053d;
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
