/*
 * Builds, once at class initialization, a static lookup table from layout tag strings to integer
 * layout ids, which callers read through the single public map field. The static initializer fills
 * the map with 262 fixed entries before any code can read the field, because the JVM runs it on
 * first use of the class. Keys are exact strings made of a folder segment, a slash, a layout name
 * and a trailing "_0". A few layouts are reachable from more than one folder key, and those keys
 * share one id. The class is abstract and declares no instance members, so all access goes through
 * the static field.
 */
package app.databinding2;

import java.util.HashMap;

// Maps data binding layout tags to their layout resource ids.
public abstract class DataBindingLayouts {

    /**
     * The field is declared with the raw type HashMap, so although the instance is created as
     * HashMap<String, Integer>, get returns Object and callers must cast the result to Integer
     * themselves. The capacity of 262 equals the number of put calls below. HashMap rounds it up
     * to a 512-slot table whose resize threshold at the default 0.75 load factor is 384, so
     * filling all 262 entries never triggers a rehash. A missing key makes get return null, and
     * unboxing that into an int throws NullPointerException. So check for null, or call
     * containsKey, before using a result.
     */
    public final static HashMap layoutIdsByName = new HashMap<String, Integer>(262);

    static {
        // Each put stores one tag-to-id pair, and a later get finds it only if the key matches
        // character for character, including the "layout/" prefix and the "_0" suffix. Because put
        // replaces the value of a key already present, a repeated key further down would silently
        // override this one. Adding an entry therefore means first checking that its tag is not
        // already listed.
        layoutIdsByName.put("layout/activity_main_0", 2131558428);
        layoutIdsByName.put("layout/arrange_sort_view_0", 2131558429);
        // Ids are not contiguous: this value follows 2131558429 on the previous line, and no key
        // maps to anything between them. A caller cannot derive one layout's id from a neighbour's
        // by adding or subtracting one, and must look each tag up by its own key.
        layoutIdsByName.put("layout/cell_action_order_options_0", 2131558446);
        layoutIdsByName.put("layout/cell_address_0", 2131558447);
        layoutIdsByName.put("layout/cell_attachment_0", 2131558448);
        layoutIdsByName.put("layout/cell_bank_offer_0", 2131558449);
        layoutIdsByName.put("layout/cell_blog_0", 2131558451);
        layoutIdsByName.put("layout/cell_blog_horizontal_0", 2131558452);
        layoutIdsByName.put("layout/cell_brand_0", 2131558453);
        layoutIdsByName.put("layout/cell_cart_0", 2131558455);
        layoutIdsByName.put("layout/cell_category_0", 2131558456);
        layoutIdsByName.put("layout/cell_color_0", 2131558458);
        layoutIdsByName.put("layout/cell_comment_0", 2131558459);
        layoutIdsByName.put("layout/cell_conditional_offer_fixed_amount_0", 2131558460);
        layoutIdsByName.put("layout/cell_conditional_offer_free_product_0", 2131558461);
        layoutIdsByName.put("layout/cell_conditional_offer_percentage_0", 2131558462);
        layoutIdsByName.put("layout/cell_conditional_offer_progress_0", 2131558463);
        layoutIdsByName.put("layout/cell_conditional_offer_start_0", 2131558464);
        layoutIdsByName.put("layout/cell_currency_0", 2131558466);
        layoutIdsByName.put("layout/cell_famous_brand_0", 2131558468);
        layoutIdsByName.put("layout/cell_gift_image_0", 2131558469);
        layoutIdsByName.put("layout/cell_grid_0", 2131558470);
        layoutIdsByName.put("layout/cell_image_preview_slider_0", 2131558471);
        layoutIdsByName.put("layout/cell_image_preview_thumbnail_0", 2131558472);
        layoutIdsByName.put("layout/cell_installment_0", 2131558473);
        layoutIdsByName.put("layout/cell_item_image_0", 2131558474);
        layoutIdsByName.put("layout/cell_language_0", 2131558475);
        layoutIdsByName.put("layout/cell_login_item_0", 2131558476);
        layoutIdsByName.put("layout/cell_login_or_add_address_0", 2131558477);
        layoutIdsByName.put("layout/cell_loyalty_point_0", 2131558478);
        layoutIdsByName.put("layout/cell_loyalty_point_info_0", 2131558479);
        layoutIdsByName.put("layout/cell_loyalty_prize_0", 2131558480);
        layoutIdsByName.put("layout/cell_notification_0", 2131558481);
        layoutIdsByName.put("layout/cell_notification_shimmer_0", 2131558482);
        layoutIdsByName.put("layout/cell_one_option_image_0", 2131558483);
        layoutIdsByName.put("layout/cell_option_selected_0", 2131558484);
        layoutIdsByName.put("layout/cell_order_0", 2131558485);
        layoutIdsByName.put("layout/cell_order_details_0", 2131558486);
        layoutIdsByName.put("layout/cell_order_image_0", 2131558487);
        layoutIdsByName.put("layout/cell_order_option_selected_0", 2131558488);
        layoutIdsByName.put("layout/cell_order_options_0", 2131558489);
        layoutIdsByName.put("layout/cell_order_rating_0", 2131558490);
        // The next several keys share the "cell_product" stem but are distinct strings with
        // distinct ids, except the three folder variants just below. A lookup that builds its key
        // from a partial name will hit only the exact entry it spells, never a prefix match, since
        // HashMap compares whole keys with equals.
        layoutIdsByName.put("layout/cell_product_0", 2131558493);
        layoutIdsByName.put("layout/cell_product_as_list_0", 2131558494);
        layoutIdsByName.put("layout/cell_product_fit_as_list_0", 2131558495);
        // These three keys differ only in their folder segment and all map to 2131558496, so a
        // lookup by any of them returns the same id. This holds only for layouts listed under
        // several folders. For a layout listed under "layout/" alone, a key with another folder
        // segment returns null.
        layoutIdsByName.put("layout-normal/cell_product_fully_detailed_0", 2131558496);
        layoutIdsByName.put("layout/cell_product_fully_detailed_0", 2131558496);
        layoutIdsByName.put("layout-small/cell_product_fully_detailed_0", 2131558496);
        layoutIdsByName.put("layout/cell_product_fully_detailed_as_list_0", 2131558497);
        layoutIdsByName.put("layout/cell_product_group_0", 2131558498);
        layoutIdsByName.put("layout/cell_product_old_0", 2131558499);
        layoutIdsByName.put("layout/cell_product_option_radio_0", 2131558500);
        layoutIdsByName.put("layout/cell_product_order_0", 2131558501);
        layoutIdsByName.put("layout/cell_product_rating_0", 2131558502);
        layoutIdsByName.put("layout/cell_radio_digital_0", 2131558503);
        layoutIdsByName.put("layout/cell_rate_us_0", 2131558504);
        // The key is matched exactly as written here, spelling included. A caller that spells the
        // layout name any other way gets null back rather than this id.
        layoutIdsByName.put("layout/cell_restuarant_product_0", 2131558506);
        layoutIdsByName.put("layout/cell_scope_item_0", 2131558507);
        layoutIdsByName.put("layout/cell_search_history_0", 2131558508);
        layoutIdsByName.put("layout/cell_search_product_0", 2131558509);
        layoutIdsByName.put("layout/cell_send_comment_0", 2131558510);
        layoutIdsByName.put("layout/cell_settings_currency_0", 2131558511);
        layoutIdsByName.put("layout/cell_settings_language_0", 2131558512);
        layoutIdsByName.put("layout/cell_settings_options_0", 2131558513);
        layoutIdsByName.put("layout/cell_show_more_0", 2131558514);
        layoutIdsByName.put("layout/cell_side_category_0", 2131558515);
        layoutIdsByName.put("layout/cell_slider_image_0", 2131558516);
        layoutIdsByName.put("layout/cell_social_media_0", 2131558517);
        layoutIdsByName.put("layout/cell_square_photos_0", 2131558518);
        layoutIdsByName.put("layout/cell_square_photos_circle_0", 2131558519);
        layoutIdsByName.put("layout/cell_store_feature_title_0", 2131558522);
        layoutIdsByName.put("layout/cell_store_rating_0", 2131558523);
        layoutIdsByName.put("layout/cell_tag_0", 2131558524);
        layoutIdsByName.put("layout/cell_testimonial_no_quotations_0", 2131558526);
        layoutIdsByName.put("layout/cell_upload_image_0", 2131558528);
        layoutIdsByName.put("layout/cell_wallet_transaction_0", 2131558529);
        layoutIdsByName.put("layout/cell_working_hours_0", 2131558530);
        layoutIdsByName.put("layout/custom_prize_tab_0", 2131558534);
        // The listing is grouped by the layout name's leading word and runs alphabetically within
        // each group, but the grouping has no effect on lookups. HashMap iteration order is not
        // insertion order, so code that walks keySet or entrySet cannot rely on seeing the entries
        // in the order they are put here.
        layoutIdsByName.put("layout/fragment_3d_image_0", 2131558562);
        layoutIdsByName.put("layout/fragment_add_new_address_0", 2131558563);
        layoutIdsByName.put("layout/fragment_all_comments_0", 2131558564);
        layoutIdsByName.put("layout/fragment_app_preview_qr_code_0", 2131558565);
        layoutIdsByName.put("layout/fragment_blog_article_0", 2131558566);
        layoutIdsByName.put("layout/fragment_blogs_0", 2131558567);
        layoutIdsByName.put("layout/fragment_blogs_by_tag_0", 2131558568);
        layoutIdsByName.put("layout/fragment_branches_0", 2131558569);
        layoutIdsByName.put("layout/fragment_brand_details_0", 2131558572);
        layoutIdsByName.put("layout/fragment_brands_0", 2131558573);
        // Keys such as this one and "layout/section_..." or "layout/sheet_fragment_..." entries
        // further down can share a stem yet remain separate entries. For example,
        // "layout/fragment_all_comments_0" and "layout/sheet_fragment_all_comments_0" map to
        // 2131558564 and 2131558813 respectively, so the leading word must be part of the key a
        // caller builds.
        layoutIdsByName.put("layout/fragment_cart_0", 2131558574);
        layoutIdsByName.put("layout/fragment_categories_0", 2131558575);
        layoutIdsByName.put("layout/fragment_custom_design_categories_0", 2131558576);
        layoutIdsByName.put("layout/fragment_default_categories_0", 2131558577);
        layoutIdsByName.put("layout/fragment_home_page_0", 2131558579);
        layoutIdsByName.put("layout/fragment_host_branches_0", 2131558580);
        layoutIdsByName.put("layout/fragment_host_edit_profile_0", 2131558581);
        layoutIdsByName.put("layout/fragment_host_login_0", 2131558582);
        layoutIdsByName.put("layout/fragment_host_menu_0", 2131558583);
        layoutIdsByName.put("layout/fragment_host_restaurant_0", 2131558584);
        layoutIdsByName.put("layout/fragment_host_store_0", 2131558585);
        layoutIdsByName.put("layout/fragment_intro_0", 2131558586);
        layoutIdsByName.put("layout/fragment_login_0", 2131558587);
        layoutIdsByName.put("layout/fragment_login_social_0", 2131558588);
        layoutIdsByName.put("layout/fragment_loyalty_program_0", 2131558589);
        layoutIdsByName.put("layout/fragment_map_0", 2131558590);
        layoutIdsByName.put("layout/fragment_menu_0", 2131558591);
        layoutIdsByName.put("layout/fragment_menu_search_0", 2131558592);
        layoutIdsByName.put("layout/fragment_notifications_0", 2131558593);
        layoutIdsByName.put("layout/fragment_order_details_0", 2131558594);
        layoutIdsByName.put("layout/fragment_order_invoice_web_view_0", 2131558595);
        layoutIdsByName.put("layout/fragment_orders_0", 2131558596);
        layoutIdsByName.put("layout/fragment_page_info_0", 2131558597);
        layoutIdsByName.put("layout/fragment_product_details_0", 2131558598);
        layoutIdsByName.put("layout/fragment_product_tags_sheet_0", 2131558599);
        layoutIdsByName.put("layout/fragment_products_category_0", 2131558600);
        layoutIdsByName.put("layout/fragment_products_list_restaurant_0", 2131558601);
        layoutIdsByName.put("layout/fragment_profile_0", 2131558602);
        layoutIdsByName.put("layout/fragment_qr_code_0", 2131558603);
        layoutIdsByName.put("layout/fragment_rating_0", 2131558604);
        layoutIdsByName.put("layout/fragment_rating_details_0", 2131558605);
        layoutIdsByName.put("layout/fragment_register_new_user_0", 2131558606);
        layoutIdsByName.put("layout/fragment_registration_web_view_0", 2131558607);
        layoutIdsByName.put("layout/fragment_search_0", 2131558608);
        layoutIdsByName.put("layout/fragment_select_prize_0", 2131558609);
        layoutIdsByName.put("layout/fragment_settings_0", 2131558610);
        layoutIdsByName.put("layout/fragment_splash_0", 2131558612);
        layoutIdsByName.put("layout/fragment_update_user_info_0", 2131558613);
        layoutIdsByName.put("layout/fragment_verification_0", 2131558614);
        layoutIdsByName.put("layout/fragment_wallet_0", 2131558615);
        layoutIdsByName.put("layout/fragment_wallet_details_0", 2131558616);
        layoutIdsByName.put("layout/fragment_wish_list_0", 2131558617);
        // The ids jump here from 2131558617 on the previous entry to 2131558762, and no key maps
        // to any value in between. Any range check a caller makes on these ids must allow for such
        // gaps rather than assume a dense block.
        layoutIdsByName.put("layout/section_bank_offer_0", 2131558762);
        layoutIdsByName.put("layout/section_brands_0", 2131558763);
        layoutIdsByName.put("layout/section_cart_conditional_offers_0", 2131558764);
        layoutIdsByName.put("layout/section_change_loyalty_point_0", 2131558765);
        layoutIdsByName.put("layout/section_color_picker_0", 2131558766);
        layoutIdsByName.put("layout/section_coupon_0", 2131558767);
        layoutIdsByName.put("layout/section_custom_categories_famous_brands_0", 2131558768);
        layoutIdsByName.put("layout/section_custom_categories_fixed_banner_0", 2131558769);
        layoutIdsByName.put("layout/section_custom_categories_text_and_picture_0", 2131558770);
        // Like the other keys, this string must be reproduced exactly, letter for letter, for get
        // to succeed. A key built with a differently spelled stem misses and returns null.
        layoutIdsByName.put("layout/section_custom_gategories_grid_0", 2131558771);
        layoutIdsByName.put("layout/section_date_and_time_0", 2131558772);
        layoutIdsByName.put("layout/section_delivary_progress_0", 2131558773);
        layoutIdsByName.put("layout/section_dicounts_table_0", 2131558774);
        layoutIdsByName.put("layout/section_footer_0", 2131558775);
        layoutIdsByName.put("layout/section_gifting_0", 2131558776);
        layoutIdsByName.put("layout/section_header_loyalty_0", 2131558777);
        layoutIdsByName.put("layout/section_info_product_option_0", 2131558778);
        layoutIdsByName.put("layout/section_item_custom_fields_0", 2131558780);
        layoutIdsByName.put("layout/section_item_input_field_0", 2131558781);
        layoutIdsByName.put("layout/section_logout_0", 2131558782);
        layoutIdsByName.put("layout/section_loyalty_points_and_prizes_0", 2131558783);
        layoutIdsByName.put("layout/section_loyalty_title_0", 2131558784);
        layoutIdsByName.put("layout/section_main_header_0", 2131558785);
        layoutIdsByName.put("layout/section_map_0", 2131558786);
        layoutIdsByName.put("layout/section_maybe_you_like_products_0", 2131558787);
        layoutIdsByName.put("layout/section_offer_text_only_0", 2131558788);
        layoutIdsByName.put("layout/section_offers_0", 2131558789);
        layoutIdsByName.put("layout/section_out_of_stock_0", 2131558790);
        layoutIdsByName.put("layout/section_product_comments_0", 2131558791);
        layoutIdsByName.put("layout/section_product_description_default_design_0", 2131558792);
        layoutIdsByName.put("layout/section_product_description_digital_design_0", 2131558793);
        layoutIdsByName.put("layout/section_product_description_new_design_0", 2131558794);
        layoutIdsByName.put("layout/section_product_group_0", 2131558795);
        layoutIdsByName.put("layout/section_product_info_0", 2131558796);
        layoutIdsByName.put("layout/section_product_info_digital_cards_0", 2131558797);
        layoutIdsByName.put("layout/section_product_info_new_design_0", 2131558798);
        layoutIdsByName.put("layout/section_product_offers_0", 2131558799);
        layoutIdsByName.put("layout/section_quick_order_0", 2131558800);
        layoutIdsByName.put("layout/section_radio_group_with_title_0", 2131558801);
        layoutIdsByName.put("layout/section_settings_loyalty_points_0", 2131558802);
        // Both this key and the next map to 2131558803. It is the second place where two folder
        // variants share one id, the first being the "cell_product_fully_detailed" trio. A lookup
        // using "layout-large" finds an entry only for this layout, since no other key in the
        // table starts with that folder segment.
        layoutIdsByName.put("layout-large/section_special_counter_0", 2131558803);
        layoutIdsByName.put("layout/section_special_counter_0", 2131558803);
        layoutIdsByName.put("layout/section_tag_offers_0", 2131558804);
        layoutIdsByName.put("layout/section_upload_file_0", 2131558805);
        // Within this group the ids run upward with gaps, for instance from 2131558821 to
        // 2131558823 further down. Where two entries sit next to each other, their values still
        // cannot be assumed to differ by one.
        layoutIdsByName.put("layout/sheet_fragment_add_address_name_0", 2131558810);
        layoutIdsByName.put("layout/sheet_fragment_add_cuopon_0", 2131558811);
        layoutIdsByName.put("layout/sheet_fragment_alert_delete_search_history_0", 2131558812);
        layoutIdsByName.put("layout/sheet_fragment_all_comments_0", 2131558813);
        layoutIdsByName.put("layout/sheet_fragment_branch_details_0", 2131558814);
        layoutIdsByName.put("layout/sheet_fragment_branches_0", 2131558815);
        layoutIdsByName.put("layout/sheet_fragment_cancel_order_0", 2131558816);
        layoutIdsByName.put("layout/sheet_fragment_color_selection_0", 2131558817);
        layoutIdsByName.put("layout/sheet_fragment_custom_fields_0", 2131558818);
        layoutIdsByName.put("layout/sheet_fragment_custom_view_from_webview_0", 2131558819);
        layoutIdsByName.put("layout/sheet_fragment_delete_account_0", 2131558820);
        layoutIdsByName.put("layout/sheet_fragment_delete_cart_product_0", 2131558821);
        layoutIdsByName.put("layout/sheet_fragment_exchange_points_0", 2131558823);
        layoutIdsByName.put("layout/sheet_fragment_force_update_0", 2131558824);
        layoutIdsByName.put("layout/sheet_fragment_force_update_mobile_0", 2131558825);
        layoutIdsByName.put("layout/sheet_fragment_gifting_system_0", 2131558826);
        layoutIdsByName.put("layout/sheet_fragment_how_to_earn_points_0", 2131558828);
        layoutIdsByName.put("layout/sheet_fragment_images_zoom_0", 2131558829);
        layoutIdsByName.put("layout/sheet_fragment_installments_0", 2131558830);
        layoutIdsByName.put("layout/sheet_fragment_logout_confirmation_0", 2131558831);
        layoutIdsByName.put("layout/sheet_fragment_loyalty_program_0", 2131558832);
        layoutIdsByName.put("layout/sheet_fragment_notifiy_me_0", 2131558834);
        layoutIdsByName.put("layout/sheet_fragment_order_options_0", 2131558836);
        layoutIdsByName.put("layout/sheet_fragment_payment_0", 2131558837);
        layoutIdsByName.put("layout/sheet_fragment_payment_disable_0", 2131558838);
        layoutIdsByName.put("layout/sheet_fragment_product_details_digital_cards_0", 2131558839);
        // Entries are independent. Removing or changing one put affects only lookups of that exact
        // key, because nothing here reads the map back or computes one entry from another.
        layoutIdsByName.put("layout/sheet_fragment_product_group_0", 2131558840);
        layoutIdsByName.put("layout/sheet_fragment_product_options_0", 2131558841);
        layoutIdsByName.put("layout/sheet_fragment_quick_order_0", 2131558842);
        layoutIdsByName.put("layout/sheet_fragment_report_comment_0", 2131558843);
        layoutIdsByName.put("layout/sheet_fragment_select_gender_0", 2131558844);
        layoutIdsByName.put("layout/sheet_fragment_select_gift_messages_0", 2131558845);
        layoutIdsByName.put("layout/sheet_fragment_select_language_0", 2131558846);
        layoutIdsByName.put("layout/sheet_fragment_select_option_0", 2131558847);
        layoutIdsByName.put("layout/sheet_fragment_settings_currency_0", 2131558848);
        layoutIdsByName.put("layout/sheet_fragment_settings_language_0", 2131558849);
        layoutIdsByName.put("layout/sheet_fragment_settings_options_0", 2131558850);
        layoutIdsByName.put("layout/sheet_fragment_signup_success_0", 2131558851);
        layoutIdsByName.put("layout/sheet_fragment_size_guide_0", 2131558852);
        layoutIdsByName.put("layout/sheet_fragment_sorting_0", 2131558853);
        layoutIdsByName.put("layout/sheet_fragment_special_offer_0", 2131558854);
        layoutIdsByName.put("layout/sheet_fragment_special_price_0", 2131558855);
        layoutIdsByName.put("layout/sheet_fragment_special_price_success_0", 2131558856);
        layoutIdsByName.put("layout/sheet_fragment_upload_image_0", 2131558857);
        layoutIdsByName.put("layout/sheet_fragment_write_note_0", 2131558858);
        // This group holds a single key. Its id, 2131558860, sits between the last
        // "sheet_fragment" value, 2131558858, and the first "view" value below, 2131558863, again
        // with gaps on both sides.
        layoutIdsByName.put("layout/toolbar_product_details_0", 2131558860);
        // Only the map reference is final. Any code can still call put, remove or clear on
        // layoutIdsByName, and such a call changes the result every later lookup sees. The entries
        // written by this initializer are visible to any thread that reads the field after class
        // initialization completes.
        layoutIdsByName.put("layout/view_app_preview_0", 2131558863);
        layoutIdsByName.put("layout/view_blogs_0", 2131558866);
        layoutIdsByName.put("layout/view_brand_info_0", 2131558867);
        layoutIdsByName.put("layout/view_cart_total_0", 2131558868);
        layoutIdsByName.put("layout/view_cart_total_horizontal_0", 2131558869);
        layoutIdsByName.put("layout/view_categories_and_search_0", 2131558870);
        layoutIdsByName.put("layout/view_categories_home_page_0", 2131558871);
        layoutIdsByName.put("layout/view_category_tab_0", 2131558872);
        layoutIdsByName.put("layout/view_custom_background_bottom_tabs_0", 2131558873);
        layoutIdsByName.put("layout/view_custom_search_0", 2131558874);
        layoutIdsByName.put("layout/view_custom_search_category_0", 2131558875);
        layoutIdsByName.put("layout/view_custom_toast_0", 2131558876);
        layoutIdsByName.put("layout/view_custom_toolbar_0", 2131558877);
        layoutIdsByName.put("layout/view_date_input_0", 2131558878);
        layoutIdsByName.put("layout/view_date_time_input_0", 2131558879);
        layoutIdsByName.put("layout/view_debug_0", 2131558880);
        layoutIdsByName.put("layout/view_delivery_type_0", 2131558881);
        layoutIdsByName.put("layout/view_empty_search_state_0", 2131558883);
        layoutIdsByName.put("layout/view_empty_state_0", 2131558884);
        layoutIdsByName.put("layout/view_empty_state_new_0", 2131558885);
        layoutIdsByName.put("layout/view_empty_state_with_image_0", 2131558886);
        layoutIdsByName.put("layout/view_gift_information_0", 2131558887);
        layoutIdsByName.put("layout/view_gifting_stepper_0", 2131558888);
        // The value here, 2131558892, follows 2131558888 on the previous line. As elsewhere, the
        // missing values in between belong to no key in this table.
        layoutIdsByName.put("layout/view_network_state_0", 2131558892);
        layoutIdsByName.put("layout/view_notify_me_button_0", 2131558893);
        layoutIdsByName.put("layout/view_offer_dialog_header_0", 2131558894);
        layoutIdsByName.put("layout/view_options_0", 2131558895);
        layoutIdsByName.put("layout/view_pager_indicator_0", 2131558896);
        layoutIdsByName.put("layout/view_phone_number_0", 2131558897);
        layoutIdsByName.put("layout/view_products_slider_0", 2131558899);
        layoutIdsByName.put("layout/view_quantity_item_0", 2131558900);
        layoutIdsByName.put("layout/view_receiver_information_0", 2131558901);
        layoutIdsByName.put("layout/view_recycler_with_indicator_0", 2131558902);
        layoutIdsByName.put("layout/view_recycler_with_section_0", 2131558903);
        layoutIdsByName.put("layout/view_restaurant_total_0", 2131558905);
        layoutIdsByName.put("layout/view_sorting_0", 2131558907);
        layoutIdsByName.put("layout/view_special_offer_header_0", 2131558908);
        layoutIdsByName.put("layout/view_square_photos_0", 2131558909);
        layoutIdsByName.put("layout/view_stepper_0", 2131558910);
        layoutIdsByName.put("layout/view_testimonials_0", 2131558912);
        layoutIdsByName.put("layout/view_time_input_0", 2131558913);
        // This is the last of the 262 puts. Once the static block finishes, the map holds one
        // entry per distinct key listed, and its table is still below the 384-entry resize
        // threshold noted on the field. Adding an entry anywhere in this block keeps lookups
        // working, though raising the count past 384 would make HashMap rehash during
        // initialization.
        layoutIdsByName.put("layout/view_weight_and_size_table_0", 2131558914);
    }
}
