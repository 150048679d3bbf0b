package com.taltelor.donow.app;

/**
 * The app's resource IDs, one nested class per resource type. The ID tables were generated once by the
 * resource build; they are now kept in this file, and src/main/res/values/public.xml pins every
 * resource that src/main/res defines to the value given here, so aapt gives it exactly that ID.
 */
public final class R {

    public static final class attr {
        public static final int colorModeActive = 0x7f01000d;

        public static final int alertDialogIcon = 0x7f01000e;

        public static final int backgroundColor = 0x7f01000f;

        public static final int backgroundWidth = 0x7f010010;

        public static final int colorEaseAlert = 0x7f010011;

        public static final int colorEaseWarn = 0x7f010012;

        public static final int contentLoadIcon = 0x7f010013;

        public static final int controlAlphaHex = 0x7f010014;

        public static final int controlBarLayout = 0x7f010015;

        public static final int controlColor = 0x7f010016;

        public static final int controlWidth = 0x7f010017;

        public static final int linkSyncIcon = 0x7f010018;

        public static final int primaryColor = 0x7f010019;

        public static final int purchaseDialogIcon = 0x7f01001a;

        public static final int reminderDueIcon = 0x7f01001b;

        public static final int scheduleDialogIcon = 0x7f01001c;

        public static final int shadowAlphaHex = 0x7f01001d;

        public static final int shadowColor = 0x7f01001e;

        public static final int themeDisplayName = 0x7f01001f;

        public static final int themePicture = 0x7f010020;
    }

    public static final class drawable {
        public static final int ic_widget_task_open = 0x7f020002;

        public static final int ic_widget_task_done = 0x7f020004;

        public static final int calendar_repeat_white_48dp = 0x7f020005;

        public static final int check_circle_white_48dp = 0x7f020006;

        public static final int credit_card_white_48dp = 0x7f020007;

        public static final int donow_small = 0x7f020008;

        public static final int ic_action_done = 0x7f020009;

        public static final int ic_action_pause = 0x7f02000a;

        public static final int ic_action_play = 0x7f02000b;

        public static final int ic_action_snooze = 0x7f02000c;

        public static final int ic_notif_watch = 0x7f02000d;

        public static final int ic_stat_fi_list = 0x7f02000e;

        public static final int ic_stat_play_arrow = 0x7f02000f;

        public static final int ic_task_cancel = 0x7f020010;

        public static final int ic_task_start = 0x7f020011;

        public static final int ic_theme_blue_steel = 0x7f020012;

        public static final int ic_theme_overcast = 0x7f020013;

        public static final int ic_theme_starter_pack = 0x7f020014;

        public static final int inbox_white_48dp = 0x7f020015;

        public static final int kp_cancel_video = 0x7f020016;

        public static final int kp_play_video = 0x7f020017;

        public static final int multicolored_keep_white_48dp = 0x7f020018;

        public static final int poll_white_48dp = 0x7f020019;

        public static final int settings_white_48dp = 0x7f02001a;

        public static final int thumb_up_white_48dp = 0x7f02001b;

        public static final int ic_action_resume = 0x7f02001c;

        public static final int ic_control_cancel = 0x7f02001d;

        public static final int ic_control_fullscreen = 0x7f02001e;

        public static final int ic_control_repeat = 0x7f02001f;

        public static final int ic_drawer_sync = 0x7f020020;

        public static final int ic_routine_schedule = 0x7f020021;

        public static final int ic_task_break = 0x7f020022;

        public static final int ic_task_delete = 0x7f020023;

        public static final int ic_task_plan = 0x7f020024;

        public static final int ic_task_unplan = 0x7f020025;

        public static final int ic_widget_open = 0x7f020026;
    }

    /**
     * Layout IDs use type byte 0x03. The first 102 fields take entries 0x0000 through 0x0065. Pass one to
     * setContentView or LayoutInflater.inflate; the number itself carries no layout data, and
     * res/values/public.xml pins the number of each layout that the app defines.
     */
    public static final class layout {
        public static final int abc_action_bar_title_item = 0x7f030000;
        public static final int abc_action_bar_up_container = 0x7f030001;
        public static final int abc_action_bar_view_list_nav_layout = 0x7f030002;
        public static final int abc_action_menu_item_layout = 0x7f030003;
        public static final int abc_action_menu_layout = 0x7f030004;
        public static final int abc_action_mode_bar = 0x7f030005;
        public static final int abc_action_mode_close_item_material = 0x7f030006;
        public static final int abc_activity_chooser_view = 0x7f030007;
        public static final int abc_activity_chooser_view_include = 0x7f030008;
        public static final int abc_activity_chooser_view_list_item = 0x7f030009;
        public static final int abc_expanded_menu_layout = 0x7f03000a;
        public static final int abc_list_menu_item_checkbox = 0x7f03000b;
        public static final int abc_list_menu_item_icon = 0x7f03000c;
        public static final int abc_list_menu_item_layout = 0x7f03000d;
        public static final int abc_list_menu_item_radio = 0x7f03000e;
        public static final int abc_popup_menu_item_layout = 0x7f03000f;
        public static final int abc_screen_content_include = 0x7f030010;
        public static final int abc_screen_simple = 0x7f030011;
        public static final int abc_screen_simple_overlay_action_mode = 0x7f030012;
        public static final int abc_screen_toolbar = 0x7f030013;
        public static final int abc_search_dropdown_item_icons_2line = 0x7f030014;
        public static final int abc_search_view = 0x7f030015;
        public static final int abc_simple_dropdown_hint = 0x7f030016;
        public static final int activity_fullscreen = 0x7f030017;
        public static final int activity_fullscreen_land = 0x7f030018;
        public static final int activity_help = 0x7f030019;
        public static final int activity_main = 0x7f03001a;
        public static final int activity_store = 0x7f03001b;
        public static final int activity_store_theme_mode = 0x7f03001c;
        public static final int activity_task_edit = 0x7f03001d;
        public static final int bucket_fragment_cleared = 0x7f03001e;
        public static final int bucket_fragment_frame_layout = 0x7f03001f;
        public static final int bucket_fragment_planned = 0x7f030020;
        public static final int bucket_fragment_routine = 0x7f030021;
        public static final int bucket_fragment_unplanned = 0x7f030022;
        public static final int control_bar = 0x7f030023;
        /**
         * control_bar_fs, fragment_theme and fullscreen_layout hold the last entries, 0x0063 to
         * 0x0065, rather than slots in name order. Neighbouring names do not have neighbouring
         * numbers, so control_bar_fs_land (0x0024) cannot be reached from this field by arithmetic.
         */
        public static final int control_bar_fs = 0x7f030063;
        public static final int control_bar_fs_land = 0x7f030024;
        public static final int control_bar_fs_portrait = 0x7f030025;
        public static final int dialog_duration_picker = 0x7f030026;
        public static final int dialog_routine_schedule = 0x7f030027;
        public static final int edit_task_layout = 0x7f030028;
        public static final int fragment_routine = 0x7f030029;
        public static final int fragment_routine_load = 0x7f03002a;
        public static final int fragment_stats = 0x7f03002b;
        public static final int fragment_theme = 0x7f030064;
        public static final int fragment_theme_grid = 0x7f03002c;
        public static final int fragment_theme_list = 0x7f03002d;
        public static final int fullscreen_layout = 0x7f030065;
        public static final int help_list_child = 0x7f03002e;
        public static final int help_list_group = 0x7f03002f;
        public static final int list_item_main = 0x7f030030;
        public static final int nav_list_group = 0x7f030031;
        public static final int nav_list_item = 0x7f030032;
        public static final int nav_routine_list_item = 0x7f030033;
        public static final int new_routine_layout = 0x7f030034;
        public static final int new_task_layout = 0x7f030035;
        public static final int simple_spinner_dropdown_item_selectable = 0x7f030036;
        public static final int simple_spinner_item = 0x7f030037;
        public static final int stats_fragment_frame_layout = 0x7f030038;
        public static final int stats_list_item = 0x7f030039;
        public static final int stats_totals = 0x7f03003a;
        public static final int store_item = 0x7f03003b;
        public static final int store_item_header = 0x7f03003c;
        public static final int support_simple_spinner_dropdown_item = 0x7f03003d;
        public static final int t = 0x7f03003e;
        public static final int tab = 0x7f03003f;
        public static final int task_autocomplete_layout = 0x7f030040;
        public static final int task_duration_editable = 0x7f030041;
        public static final int task_list_item_cleared = 0x7f030042;
        public static final int task_list_item_planned = 0x7f030043;
        public static final int task_list_item_routine = 0x7f030044;
        public static final int task_list_item_unplanned = 0x7f030045;
        /**
         * Five widget style names (basic, bluesteel, original, originalbright, overcast) each appear
         * in three families: task_list_widget_, widget_task_list_item_ and
         * widget_task_list_item_planned_. A style added to one family has no counterpart in the other
         * two until a layout is added there as well.
         */
        public static final int task_list_widget_basic = 0x7f030046;
        public static final int task_list_widget_bluesteel = 0x7f030047;
        public static final int task_list_widget_configure = 0x7f030048;
        public static final int task_list_widget_original = 0x7f030049;
        public static final int task_list_widget_originalbright = 0x7f03004a;
        public static final int task_list_widget_overcast = 0x7f03004b;
        public static final int task_name_editable = 0x7f03004c;
        public static final int task_notes_editable = 0x7f03004d;
        public static final int task_time_spent_editable = 0x7f03004e;
        public static final int task_toolbar = 0x7f03004f;
        public static final int theme_item = 0x7f030050;
        public static final int toolbar_bucket_active = 0x7f030051;
        public static final int toolbar_bucket_ready = 0x7f030052;
        public static final int toolbar_bucket_routine = 0x7f030053;
        public static final int toolbar_main = 0x7f030054;
        public static final int tooltip = 0x7f030055;
        public static final int widget_config_spinner_dropdown_item = 0x7f030056;
        public static final int widget_list_item_main_dark_card = 0x7f030057;
        public static final int widget_list_item_main_light_card = 0x7f030058;
        public static final int widget_task_list_item_basic = 0x7f030059;
        public static final int widget_task_list_item_bluesteel = 0x7f03005a;
        public static final int widget_task_list_item_original = 0x7f03005b;
        public static final int widget_task_list_item_originalbright = 0x7f03005c;
        public static final int widget_task_list_item_overcast = 0x7f03005d;
        public static final int widget_task_list_item_planned_basic = 0x7f03005e;
        public static final int widget_task_list_item_planned_bluesteel = 0x7f03005f;
        public static final int widget_task_list_item_planned_original = 0x7f030060;
        public static final int widget_task_list_item_planned_originalbright = 0x7f030061;
        public static final int widget_task_list_item_planned_overcast = 0x7f030062;

        public static final int activity_base = 0x7f030066;

        public static final int activity_edit_task = 0x7f030067;

        public static final int activity_tabbed_purchases = 0x7f030068;

        public static final int duration_picker_dialog_fragment_layout = 0x7f030069;

        public static final int fragment_cleared_bucket = 0x7f03006a;

        public static final int fragment_new_bucket = 0x7f03006b;

        public static final int fragment_planned = 0x7f03006c;

        public static final int fragment_unplanned_task_list = 0x7f03006d;

        public static final int item_theme_list = 0x7f03006e;

        public static final int item_unplanned_task = 0x7f03006f;

        public static final int list_item_task_cleared = 0x7f030070;

        public static final int loadroutine_dialog_fragment = 0x7f030071;

        public static final int spinner_dropdown_item_70 = 0x7f030072;

        public static final int spinner_item_70 = 0x7f030073;

        public static final int task_list_item = 0x7f030074;

        public static final int task_list_widget_appblacktheme = 0x7f030075;

        public static final int task_list_widget_appbluesteel = 0x7f030076;

        public static final int task_list_widget_appbluetheme = 0x7f030077;

        public static final int task_list_widget_appovercasttheme = 0x7f030078;

        public static final int task_stats_item = 0x7f030079;

        public static final int tooltip_layout = 0x7f03007a;

        public static final int widget_task_list_item_appblacktheme = 0x7f03007b;

        public static final int widget_task_list_item_appbluesteel = 0x7f03007c;

        public static final int widget_task_list_item_appbluetheme = 0x7f03007d;

        public static final int widget_task_list_item_appovercasttheme = 0x7f03007e;

        public static final int widget_task_list_item_planned_appblacktheme = 0x7f03007f;

        public static final int widget_task_list_item_planned_appbluesteel = 0x7f030080;

        public static final int widget_task_list_item_planned_appbluetheme = 0x7f030081;

        public static final int widget_task_list_item_planned_appovercasttheme = 0x7f030082;
    }

    public static final class xml {
        public static final int global_tracker = 0x7f050001;

        public static final int pref_general = 0x7f050002;

        public static final int syncadapter = 0x7f050003;

        public static final int task_list_widget_info = 0x7f050004;
    }

    /**
     * Raw resources use type byte 0x06. Resources.openRawResource opens the bytes as a stream.
     */
    public static final class raw {
        public static final int gtm_analytics = 0x7f060000;
    }

    public static final class array {
        public static final int pref_break_values = 0x7f070001;

        public static final int help_buckets_questions = 0x7f070002;

        public static final int help_buckets_responses = 0x7f070003;

        public static final int help_categories = 0x7f070004;

        public static final int help_faq_questions = 0x7f070005;

        public static final int help_faq_responses = 0x7f070006;

        public static final int help_synchronization_questions = 0x7f070007;

        public static final int help_synchronization_responses = 0x7f070008;

        public static final int help_task_management_questions = 0x7f070009;

        public static final int help_task_management_responses = 0x7f07000a;

        public static final int help_tips = 0x7f07000b;

        public static final int help_tips_responses = 0x7f07000c;

        public static final int pref_countdown_labels = 0x7f07000d;

        public static final int pref_countdown_values = 0x7f07000e;

        public static final int pref_duration_labels = 0x7f07000f;

        public static final int pref_snooze_values = 0x7f070010;

        public static final int pref_sync_accounts = 0x7f070011;

        public static final int reminder_snooze_duration = 0x7f070012;

        public static final int sort_options = 0x7f070013;

        public static final int reminder_snooze_labels = 0x7f070014;
    }

    /**
     * Defines application constants for colors.
     */
    public static final class color {
        /**
         * Each value is an Android resource ID in the form 0xPPTTEEEE: package byte, type byte, then
         * entry index. For example, 0x7f090084 splits into package 0x7f, type 0x09 and entry 0x0084,
         * which is 132. Every color here shares the 0x7f09 prefix, so an ID from R.dimen (prefix
         * 0x7f0a) never names a color. These are compile-time constants, so javac copies each number
         * into every class that reads it, and a changed value only reaches callers that are compiled
         * again. res/values/public.xml pins each number that the app's own resources take, so aapt gives
         * them exactly these values.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 0x7f090084;

        public static final int abc_background_cache_hint_selector_material_light = 0x7f090085;

        /**
         * Entry 0x0000 is the lowest color ID. It is still nonzero because of the 0x7f09 prefix, so
         * callers can keep using 0 to mean no resource.
         */
        public static final int abc_input_method_navigation_guard = 0x7f090000;

        public static final int abc_primary_text_disable_only_material_dark = 0x7f090086;

        public static final int abc_primary_text_disable_only_material_light = 0x7f090087;

        public static final int abc_primary_text_material_dark = 0x7f090088;

        public static final int abc_primary_text_material_light = 0x7f090089;

        /**
         * This field takes entry 0x008a, while its _normal, _pressed and _selected variants below take
         * 0x0001 to 0x0003. Neighbouring names say nothing about neighbouring numbers, so never derive
         * one ID from another by adding or subtracting.
         */
        public static final int abc_search_url_text = 0x7f09008a;

        /**
         * The default color of URL text in the search dialog.
         */
        public static final int abc_search_url_text_normal = 0x7f090001;

        /**
         * The color of pressed URL in the search dialog.
         */
        public static final int abc_search_url_text_pressed = 0x7f090002;

        /**
         * The color of selected URL in the search dialog.
         */
        public static final int abc_search_url_text_selected = 0x7f090003;

        public static final int abc_secondary_text_material_dark = 0x7f09008b;

        public static final int abc_secondary_text_material_light = 0x7f09008c;

        public static final int accent_material_dark = 0x7f090004;

        public static final int accent_material_light = 0x7f090005;

        public static final int amber_accent = 0x7f090006;

        public static final int amber_accent_dark = 0x7f090007;

        public static final int amber_accent_darker = 0x7f090008;

        /**
         * The material background color used for floating surfaces by default.
         */
        public static final int background_floating_material_dark = 0x7f090009;

        /**
         * The material background color used for floating surfaces by default.
         */
        public static final int background_floating_material_light = 0x7f09000a;

        /**
         * The default background color used for activities and similar by default.
         */
        public static final int background_material_dark = 0x7f09000b;

        /**
         * The default background color used for activities and similar by default.
         */
        public static final int background_material_light = 0x7f09000c;

        public static final int background_tab_pressed = 0x7f09000d;

        public static final int black = 0x7f09000e;

        public static final int black_alpha = 0x7f09000f;

        public static final int blue_accent = 0x7f090010;

        public static final int blue_accent_dark = 0x7f090011;

        public static final int blue_accent_darker = 0x7f090012;

        public static final int blue_grey = 0x7f090013;

        public static final int blue_grey_bg_center = 0x7f090014;

        public static final int blue_grey_bg_end = 0x7f090015;

        public static final int blue_grey_bg_start = 0x7f090016;

        public static final int blue_grey_dark = 0x7f090017;

        public static final int blue_grey_light = 0x7f090018;

        public static final int blue_grey_lighter = 0x7f090019;

        /**
         * Bright foreground color to use for disabled items
         */
        public static final int bright_foreground_disabled_material_dark = 0x7f09001a;

        /**
         * Bright foreground color to use for disabled items
         */
        public static final int bright_foreground_disabled_material_light = 0x7f09001b;

        /**
         * Inverse bright foreground color
         */
        public static final int bright_foreground_inverse_material_dark = 0x7f09001c;

        /**
         * Inverse bright foreground color
         */
        public static final int bright_foreground_inverse_material_light = 0x7f09001d;

        /**
         * Bright foreground color
         */
        public static final int bright_foreground_material_dark = 0x7f09001e;

        /**
         * Bright foreground color
         */
        public static final int bright_foreground_material_light = 0x7f09001f;

        public static final int button_material_dark = 0x7f090020;

        public static final int button_material_light = 0x7f090021;

        /**
         * Background color for {@link android.support.v7.widget.CardView}
         */
        public static final int cardview_dark_background = 0x7f090022;

        /**
         * Background color for {@link android.support.v7.widget.CardView}
         */
        public static final int cardview_light_background = 0x7f090023;

        public static final int cardview_shadow_end_color = 0x7f090024;

        public static final int cardview_shadow_start_color = 0x7f090025;

        public static final int charcoal = 0x7f090026;

        public static final int common_action_bar_splitter = 0x7f090027;

        public static final int common_signin_btn_dark_text_default = 0x7f090028;

        public static final int common_signin_btn_dark_text_disabled = 0x7f090029;

        public static final int common_signin_btn_dark_text_focused = 0x7f09002a;

        public static final int common_signin_btn_dark_text_pressed = 0x7f09002b;

        public static final int common_signin_btn_default_background = 0x7f09002c;

        public static final int common_signin_btn_light_text_default = 0x7f09002d;

        public static final int common_signin_btn_light_text_disabled = 0x7f09002e;

        public static final int common_signin_btn_light_text_focused = 0x7f09002f;

        public static final int common_signin_btn_light_text_pressed = 0x7f090030;

        /**
         * Both signin text IDs here take 0x008d and 0x008e, far from the 0x0028 to 0x0030 block of the
         * other common_signin_btn fields above them. Sort by name or by number as needed, but never
         * assume the two orders agree.
         */
        public static final int common_signin_btn_text_dark = 0x7f09008d;

        public static final int common_signin_btn_text_light = 0x7f09008e;

        public static final int cyan = 0x7f090031;

        public static final int cyan_bg_center = 0x7f090032;

        public static final int cyan_bg_end = 0x7f090033;

        public static final int cyan_bg_start = 0x7f090034;

        public static final int cyan_dark = 0x7f090035;

        public static final int cyan_light = 0x7f090036;

        public static final int cyan_lighter = 0x7f090037;

        public static final int deep_orange_accent = 0x7f090038;

        public static final int deep_orange_accent_dark = 0x7f090039;

        public static final int deep_orange_accent_darker = 0x7f09003a;

        /**
         * Material design dim foreground color for disabled items
         */
        public static final int dim_foreground_disabled_material_dark = 0x7f09003b;

        /**
         * Material design dim foreground color for disabled items
         */
        public static final int dim_foreground_disabled_material_light = 0x7f09003c;

        /**
         * Material design dim foreground color
         */
        public static final int dim_foreground_material_dark = 0x7f09003d;

        /**
         * Material design dim foreground color
         */
        public static final int dim_foreground_material_light = 0x7f09003e;

        public static final int gray = 0x7f09003f;

        public static final int gray_dark = 0x7f090040;

        public static final int gray_darker = 0x7f090041;

        public static final int gray_light = 0x7f090042;

        public static final int gray_lightest = 0x7f090043;

        public static final int green = 0x7f090044;

        public static final int grey = 0x7f090045;

        public static final int grey_bg_center = 0x7f090046;

        public static final int grey_bg_end = 0x7f090047;

        public static final int grey_bg_start = 0x7f090048;

        public static final int grey_dark = 0x7f090049;

        public static final int grey_light = 0x7f09004a;

        public static final int grey_lighter = 0x7f09004b;

        public static final int highlighted_text_material_dark = 0x7f09004c;

        public static final int highlighted_text_material_light = 0x7f09004d;

        public static final int hint_foreground_material_dark = 0x7f09004e;

        public static final int hint_foreground_material_light = 0x7f09004f;

        public static final int indigo = 0x7f090050;

        public static final int indigo_bg_center = 0x7f090051;

        public static final int indigo_bg_end = 0x7f090052;

        public static final int indigo_bg_start = 0x7f090053;

        public static final int indigo_dark = 0x7f090054;

        public static final int indigo_light = 0x7f090055;

        public static final int indigo_lighter = 0x7f090056;

        public static final int light_blue_accent = 0x7f090057;

        public static final int light_blue_accent_dark = 0x7f090058;

        public static final int light_blue_accent_darker = 0x7f090059;

        public static final int lime_accent = 0x7f09005a;

        public static final int lime_accent_dark = 0x7f09005b;

        public static final int lime_accent_darker = 0x7f09005c;

        public static final int link_text_material_dark = 0x7f09005d;

        public static final int link_text_material_light = 0x7f09005e;

        /**
         * Material design blue grey 800
         */
        public static final int material_blue_grey_800 = 0x7f09005f;

        /**
         * Material design blue grey 900
         */
        public static final int material_blue_grey_900 = 0x7f090060;

        /**
         * Material design blue grey 950
         */
        public static final int material_blue_grey_950 = 0x7f090061;

        public static final int material_deep_teal_200 = 0x7f090062;

        public static final int material_deep_teal_500 = 0x7f090063;

        public static final int primary_dark_material_dark = 0x7f090064;

        public static final int primary_dark_material_light = 0x7f090065;

        public static final int primary_material_dark = 0x7f090066;

        public static final int primary_material_light = 0x7f090067;

        public static final int primary_text_default_material_dark = 0x7f090068;

        public static final int primary_text_default_material_light = 0x7f090069;

        /**
         * Primary text color to use for disabled items
         */
        public static final int primary_text_disabled_material_dark = 0x7f09006a;

        /**
         * Primary text color to use for disabled items
         */
        public static final int primary_text_disabled_material_light = 0x7f09006b;

        public static final int red = 0x7f09006c;

        /**
         * The colors for the ripple effect.
         */
        public static final int ripple_material_dark = 0x7f09006d;

        /**
         * The colors for the ripple effect.
         */
        public static final int ripple_material_light = 0x7f09006e;

        public static final int secondary_text_default_material_dark = 0x7f09006f;

        public static final int secondary_text_default_material_light = 0x7f090070;

        /**
         * Secondary text color to use for disabled items
         */
        public static final int secondary_text_disabled_material_dark = 0x7f090071;

        /**
         * Secondary text color to use for disabled items
         */
        public static final int secondary_text_disabled_material_light = 0x7f090072;

        public static final int switch_thumb_normal_material_dark = 0x7f090073;

        public static final int switch_thumb_normal_material_light = 0x7f090074;

        public static final int wallet_bright_foreground_disabled_holo_light = 0x7f090075;

        public static final int wallet_bright_foreground_holo_dark = 0x7f090076;

        public static final int wallet_bright_foreground_holo_light = 0x7f090077;

        public static final int wallet_dim_foreground_disabled_holo_dark = 0x7f090078;

        public static final int wallet_dim_foreground_holo_dark = 0x7f090079;

        public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 0x7f09007a;

        public static final int wallet_dim_foreground_inverse_holo_dark = 0x7f09007b;

        public static final int wallet_highlighted_text_holo_dark = 0x7f09007c;

        public static final int wallet_highlighted_text_holo_light = 0x7f09007d;

        public static final int wallet_hint_foreground_holo_dark = 0x7f09007e;

        public static final int wallet_hint_foreground_holo_light = 0x7f09007f;

        public static final int wallet_holo_blue_light = 0x7f090080;

        public static final int wallet_link_text_light = 0x7f090081;

        /**
         * This entry, 0x008f, and the next one, 0x0090, come after yellow's 0x0083 in number even
         * though they sit among the wallet names. The highest entry of the first table is 0x7f090090.
         */
        public static final int wallet_primary_text_holo_light = 0x7f09008f;

        public static final int wallet_secondary_text_holo_dark = 0x7f090090;

        public static final int white_alpha = 0x7f090082;

        /**
         * Yellow, at 0x0083, closes the block that starts at 0x0000. Every later number, from 0x0084
         * to 0x0090, belongs to fields spread through the list above by name.
         */
        public static final int yellow = 0x7f090083;

        public static final int progress_background = 0x7f090091;

        public static final int progress_outline = 0x7f090092;
    }

    /**
     * Defines application constants for dimensions.
     */
    public static final class dimen {
        /**
         * Default height for the ActionBar.
         */
        public static final int abc_action_bar_default_height_material = 0x7f0a0000;

        /**
         * Default padding start/end for the ActionBar.
         */
        public static final int abc_action_bar_default_padding_material = 0x7f0a0001;

        /**
         * Vertical padding for items in an action bar.
         */
        public static final int abc_action_bar_icon_vertical_padding_material = 0x7f0a0002;

        /**
         * Size of the indeterminate Progress bar.
         */
        public static final int abc_action_bar_progress_bar_size = 0x7f0a0003;

        /**
         * Max height for a stacked ActionBar.
         */
        public static final int abc_action_bar_stacked_max_height = 0x7f0a0004;

        /**
         * Max width for a stacked tab in an ActionBar.
         */
        public static final int abc_action_bar_stacked_tab_max_width = 0x7f0a0005;

        /**
         * Bottom margin for action bar subtitle
         */
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f0a0006;

        /**
         * Top margin for action bar subtitle
         */
        public static final int abc_action_bar_subtitle_top_margin_material = 0x7f0a0007;

        /**
         * Dimension IDs use type 0x0a. Here 0x7f0a0008 splits into package 0x7f, type 0x0a and entry
         * 8. The ID only names the dimension; the size itself is looked up from resources at run time
         * and can differ between device configurations.
         */
        public static final int abc_action_button_min_height_material = 0x7f0a0008;

        public static final int abc_action_button_min_width_material = 0x7f0a0009;

        public static final int abc_action_button_min_width_overflow_material = 0x7f0a000a;

        public static final int abc_config_prefDialogWidth = 0x7f0a000b;

        public static final int abc_control_inset_material = 0x7f0a000c;

        /**
         * Material specification for padding between controls.
         */
        public static final int abc_control_padding_material = 0x7f0a000d;

        public static final int abc_dropdownitem_icon_width = 0x7f0a000e;

        /**
         * Text padding for dropdown items
         */
        public static final int abc_dropdownitem_text_padding_left = 0x7f0a000f;

        public static final int abc_dropdownitem_text_padding_right = 0x7f0a0010;

        public static final int abc_panel_menu_list_width = 0x7f0a0011;

        public static final int abc_search_view_preferred_width = 0x7f0a0012;

        public static final int abc_search_view_text_min_width = 0x7f0a0013;

        public static final int abc_text_size_body_1_material = 0x7f0a0014;

        public static final int abc_text_size_body_2_material = 0x7f0a0015;

        public static final int abc_text_size_button_material = 0x7f0a0016;

        public static final int abc_text_size_caption_material = 0x7f0a0017;

        public static final int abc_text_size_display_1_material = 0x7f0a0018;

        public static final int abc_text_size_display_2_material = 0x7f0a0019;

        public static final int abc_text_size_display_3_material = 0x7f0a001a;

        public static final int abc_text_size_display_4_material = 0x7f0a001b;

        public static final int abc_text_size_headline_material = 0x7f0a001c;

        public static final int abc_text_size_large_material = 0x7f0a001d;

        public static final int abc_text_size_medium_material = 0x7f0a001e;

        public static final int abc_text_size_menu_material = 0x7f0a001f;

        public static final int abc_text_size_small_material = 0x7f0a0020;

        public static final int abc_text_size_subhead_material = 0x7f0a0021;

        /**
         * Text size for Subtitle in Toolbar
         */
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f0a0022;

        /**
         * Text size for Title in Toolbar
         */
        public static final int abc_text_size_title_material_toolbar = 0x7f0a0024;

        /**
         * This is entry 0x0023, while the toolbar variant listed above it is 0x0024, so field order
         * here is not numbering order.
         */
        public static final int abc_text_size_title_material = 0x7f0a0023;

        public static final int activity_horizontal_margin = 0x7f0a0025;

        public static final int activity_vertical_margin = 0x7f0a0026;

        /**
         * The amount of inset applied to the CardView shadow when using
         * compatibility padding.
         */
        public static final int cardview_compat_inset_shadow = 0x7f0a0027;

        /**
         * Default CardView elevation.
         */
        public static final int cardview_default_elevation = 0x7f0a0028;

        /**
         * Default CardView radius.
         */
        public static final int cardview_default_radius = 0x7f0a0029;

        public static final int default_gap = 0x7f0a002a;

        public static final int default_gap_2 = 0x7f0a002b;

        public static final int default_spacing = 0x7f0a002c;

        public static final int dialog_fixed_height_major = 0x7f0a002d;

        public static final int dialog_fixed_height_minor = 0x7f0a002e;

        public static final int dialog_fixed_width_major = 0x7f0a002f;

        public static final int dialog_fixed_width_minor = 0x7f0a0030;

        /**
         * Despite the alpha in their names, both of these are dimension-type IDs with prefix 0x7f0a.
         * They are not color IDs, so passing them where an R.color value is expected names a different
         * resource type.
         */
        public static final int disabled_alpha_material_dark = 0x7f0a0031;

        public static final int disabled_alpha_material_light = 0x7f0a0032;

        public static final int drawer_item_height = 0x7f0a0033;

        public static final int drawer_item_margin = 0x7f0a0034;

        public static final int drawer_width = 0x7f0a0035;

        public static final int fab_actions_spacing = 0x7f0a0036;

        public static final int fab_icon_size = 0x7f0a0037;

        public static final int fab_labels_margin = 0x7f0a0038;

        public static final int fab_plus_icon_size = 0x7f0a0039;

        public static final int fab_plus_icon_stroke = 0x7f0a003a;

        public static final int fab_shadow_offset = 0x7f0a003b;

        public static final int fab_shadow_radius = 0x7f0a003c;

        public static final int fab_size_mini = 0x7f0a003d;

        public static final int fab_size_normal = 0x7f0a003e;

        public static final int fab_stroke_width = 0x7f0a003f;

        public static final int item_height = 0x7f0a0040;

        public static final int section_div_height = 0x7f0a0041;

        /**
         * This is the highest dimension entry here, 0x0042, which is 66 in decimal. Entries start at
         * 0x0000 with abc_action_bar_default_height_material.
         */
        public static final int widget_margin = 0x7f0a0042;
    }

    /**
     * Each constant is an Android resource ID laid out as 0xPPTTEEEE: package byte 0x7f for this app,
     * type byte 0x0b for the id type, and a 16-bit entry index. The first 297 fields span entries
     * 0x0000 through 0x0128; the names added after them follow from 0x0129. They are static final int compile-time constants, so Java inlines them
     * into every class that reads them, and a changed value reaches only callers recompiled along with
     * this class. res/values/public.xml pins each number that the app's own ids take. They must not be stored in preferences, databases or widget state that outlives a
     * build; keep a name and look it up instead.
     */
    public static final class id {
        /**
         * Worked example: 0x7f0b0066 splits into package 0x7f, type 0x0b and entry 0x0066, which is
         * entry 102 of the id type.
         */
        public static final int action_bar = 0x7f0b0066;
        /**
         * Entry order does not follow name order. This field is entry 0x0000 while action_bar is
         * 0x0066, so no ID may be computed from another by adding or subtracting.
         */
        public static final int action_bar_activity_content = 0x7f0b0000;
        public static final int action_bar_container = 0x7f0b0065;
        public static final int action_bar_root = 0x7f0b0061;
        public static final int action_bar_spinner = 0x7f0b0001;
        public static final int action_bar_subtitle = 0x7f0b0054;
        public static final int action_bar_title = 0x7f0b0053;
        public static final int action_bucket_sort = 0x7f0b0114;
        public static final int action_context_bar = 0x7f0b0067;
        public static final int action_feedback = 0x7f0b0124;
        public static final int action_help = 0x7f0b0120;
        public static final int action_menu_divider = 0x7f0b0002;
        public static final int action_menu_presenter = 0x7f0b0003;
        public static final int action_mode_bar = 0x7f0b0063;
        public static final int action_mode_bar_stub = 0x7f0b0062;
        public static final int action_mode_close_button = 0x7f0b0055;
        public static final int action_rate = 0x7f0b011f;
        public static final int action_routine_load = 0x7f0b0115;
        public static final int action_routine_save = 0x7f0b0116;
        public static final int action_select_all = 0x7f0b011b;
        public static final int action_settings = 0x7f0b011e;
        public static final int action_sync = 0x7f0b011c;
        public static final int action_task_clear_completed = 0x7f0b0117;
        public static final int action_task_discard = 0x7f0b0126;
        public static final int action_task_plan = 0x7f0b0128;
        public static final int action_task_unclear = 0x7f0b0125;
        public static final int action_task_unplan = 0x7f0b0127;
        public static final int action_themes = 0x7f0b011d;
        public static final int actionbar = 0x7f0b00fa;
        public static final int activity_chooser_view_content = 0x7f0b0056;
        public static final int add_break = 0x7f0b00cf;
        public static final int add_button = 0x7f0b0102;
        public static final int add_task_container = 0x7f0b00d0;
        public static final int adjust_height = 0x7f0b0035;
        public static final int adjust_width = 0x7f0b0036;
        public static final int alignBounds = 0x7f0b0025;
        public static final int alignMargins = 0x7f0b0026;
        public static final int always = 0x7f0b003a;
        public static final int appwidget_spinner = 0x7f0b0101;
        public static final int beginning = 0x7f0b0033;
        public static final int billing_tag = 0x7f0b0004;
        public static final int bold = 0x7f0b003f;
        public static final int book_now = 0x7f0b004c;
        /**
         * bottom, center, left, right, top and the like are resource IDs, not android.view.Gravity
         * flags. Passing one where a gravity is expected reads the ID's bits as gravity bits.
         */
        public static final int bottom = 0x7f0b0027;
        public static final int bucketStats = 0x7f0b0096;
        public static final int bucketTasksCount = 0x7f0b0097;
        public static final int bucketTasksDuration = 0x7f0b0099;
        public static final int bucketTasksEndTime = 0x7f0b0098;
        public static final int bucket_container = 0x7f0b009b;
        public static final int bucket_control_bar = 0x7f0b009c;
        public static final int buyButton = 0x7f0b0049;
        public static final int buy_now = 0x7f0b004d;
        public static final int buy_with_google = 0x7f0b004e;
        public static final int center = 0x7f0b0028;
        public static final int center_horizontal = 0x7f0b0029;
        public static final int center_vertical = 0x7f0b002a;
        public static final int checkbox = 0x7f0b005e;
        public static final int classic = 0x7f0b0050;
        /**
         * clickRemove (entry 0x001a) and click_remove (entry 0x0005) are separate IDs. A view declared
         * with one is not found by findViewById with the other.
         */
        public static final int clickRemove = 0x7f0b001a;
        public static final int click_remove = 0x7f0b0005;
        public static final int clip_horizontal = 0x7f0b002b;
        public static final int clip_vertical = 0x7f0b002c;
        public static final int collapseActionView = 0x7f0b003b;
        public static final int control_auto_loop = 0x7f0b00a0;
        public static final int control_cancel = 0x7f0b00a5;
        public static final int control_fullscreen = 0x7f0b009e;
        public static final int control_pause = 0x7f0b00a4;
        public static final int control_reminder = 0x7f0b00a7;
        public static final int control_repeat = 0x7f0b009f;
        public static final int control_resume = 0x7f0b00a3;
        public static final int control_resume_pause = 0x7f0b00a2;
        public static final int control_routine_sched = 0x7f0b00a8;
        public static final int control_snooze = 0x7f0b00a6;
        public static final int control_start = 0x7f0b00a1;
        public static final int decor_content_parent = 0x7f0b0064;
        public static final int default_activity_button = 0x7f0b0059;
        public static final int dialog = 0x7f0b0041;
        public static final int disableHome = 0x7f0b0013;
        public static final int divider = 0x7f0b00f3;
        public static final int donate_with_google = 0x7f0b004f;
        public static final int down = 0x7f0b0022;
        public static final int drag_handle = 0x7f0b0006;
        public static final int drawer_account = 0x7f0b008d;
        public static final int drawer_account_container = 0x7f0b008b;
        public static final int drawer_account_icon = 0x7f0b008c;
        public static final int drawer_item_icon = 0x7f0b00c4;
        public static final int drawer_layout = 0x7f0b0088;
        public static final int drawer_list = 0x7f0b008f;
        public static final int drawer_list_extras = 0x7f0b0090;
        public static final int drawer_nav = 0x7f0b008a;
        public static final int dropdown = 0x7f0b0042;
        public static final int durationPickerHour = 0x7f0b00a9;
        public static final int durationPickerMinute = 0x7f0b00aa;
        public static final int durationPickerSecond = 0x7f0b00ab;
        public static final int edit_cancel = 0x7f0b0118;
        public static final int edit_query = 0x7f0b0068;
        public static final int edit_save = 0x7f0b0119;
        public static final int end = 0x7f0b002d;
        public static final int expand_activities_button = 0x7f0b0057;
        public static final int expanded_menu = 0x7f0b005d;
        public static final int fab_expand_menu_button = 0x7f0b0007;
        public static final int fab_label = 0x7f0b0008;
        public static final int fill = 0x7f0b002e;
        public static final int fill_horizontal = 0x7f0b002f;
        public static final int fill_vertical = 0x7f0b0030;
        public static final int flingRemove = 0x7f0b001b;
        public static final int fsCardContainer = 0x7f0b0074;
        public static final int fsControlBar = 0x7f0b0081;
        public static final int grayscale = 0x7f0b0051;
        public static final int help_child_description = 0x7f0b00bd;
        public static final int help_child_heading = 0x7f0b00bc;
        public static final int help_group_title = 0x7f0b00be;
        public static final int help_list = 0x7f0b0087;
        public static final int holo_dark = 0x7f0b0044;
        public static final int holo_light = 0x7f0b0045;
        public static final int home = 0x7f0b0009;
        public static final int homeAsUp = 0x7f0b0014;
        public static final int horizontal = 0x7f0b0023;
        public static final int hybrid = 0x7f0b0037;
        public static final int icon = 0x7f0b005b;
        public static final int ifRoom = 0x7f0b003c;
        public static final int image = 0x7f0b0058;
        public static final int italic = 0x7f0b0040;
        public static final int left = 0x7f0b0020;
        public static final int listMode = 0x7f0b0010;
        public static final int list_item = 0x7f0b005a;
        public static final int main_fragment_container = 0x7f0b0089;
        public static final int main_menu = 0x7f0b011a;
        public static final int main_toolbar = 0x7f0b010f;
        /**
         * match_parent and wrap_content here hold IDs (entries 0x004b and 0x0043), not the
         * ViewGroup.LayoutParams sizes -1 and -2. They must never be used as a width or height.
         */
        public static final int match_parent = 0x7f0b004b;
        public static final int menu_task_delete = 0x7f0b0123;
        public static final int menu_task_edit = 0x7f0b0121;
        public static final int menu_task_unplan = 0x7f0b0122;
        public static final int middle = 0x7f0b0034;
        public static final int mini = 0x7f0b001f;
        public static final int monochrome = 0x7f0b0052;
        public static final int nav_configure_button = 0x7f0b00c7;
        public static final int nav_configure_done_button = 0x7f0b00c3;
        public static final int nav_expand_indic = 0x7f0b00c6;
        public static final int nav_group = 0x7f0b00c2;
        public static final int nav_group_item = 0x7f0b00c9;
        public static final int nav_group_title = 0x7f0b00c5;
        public static final int nav_new_item_button = 0x7f0b00c8;
        public static final int nav_sync_configure_button = 0x7f0b008e;
        public static final int never = 0x7f0b003d;
        public static final int new_routine = 0x7f0b00ce;
        public static final int new_task_button = 0x7f0b00d1;
        public static final int new_task_container = 0x7f0b009a;
        public static final int none = 0x7f0b0015;
        public static final int normal = 0x7f0b0011;
        public static final int onDown = 0x7f0b001c;
        public static final int onLongPress = 0x7f0b001d;
        public static final int onMove = 0x7f0b001e;
        public static final int pager = 0x7f0b0094;
        public static final int production = 0x7f0b0046;
        public static final int progress_circular = 0x7f0b000a;
        public static final int progress_horizontal = 0x7f0b000b;
        public static final int radio = 0x7f0b0060;
        public static final int right = 0x7f0b0021;
        public static final int routine_delete_button = 0x7f0b00ca;
        public static final int routine_list_count = 0x7f0b00cc;
        public static final int routine_list_name = 0x7f0b00cb;
        public static final int routine_new_text = 0x7f0b00bb;
        public static final int routine_scheduled_date = 0x7f0b009d;
        public static final int routine_spinner = 0x7f0b00ba;
        public static final int sandbox = 0x7f0b0047;
        public static final int satellite = 0x7f0b0038;
        public static final int schedule_date = 0x7f0b00ae;
        public static final int schedule_interval = 0x7f0b00b0;
        public static final int schedule_interval_daily = 0x7f0b00b3;
        public static final int schedule_interval_hourly = 0x7f0b00b2;
        public static final int schedule_interval_monthly = 0x7f0b00b5;
        public static final int schedule_interval_never = 0x7f0b00b1;
        public static final int schedule_interval_weekly = 0x7f0b00b4;
        public static final int schedule_items = 0x7f0b00ad;
        public static final int schedule_switch = 0x7f0b00ac;
        public static final int schedule_time = 0x7f0b00af;
        public static final int search_badge = 0x7f0b006a;
        public static final int search_bar = 0x7f0b0069;
        public static final int search_button = 0x7f0b006b;
        public static final int search_close_btn = 0x7f0b0070;
        public static final int search_edit_frame = 0x7f0b006c;
        public static final int search_go_btn = 0x7f0b0072;
        public static final int search_mag_icon = 0x7f0b006d;
        public static final int search_plate = 0x7f0b006e;
        public static final int search_src_text = 0x7f0b006f;
        public static final int search_voice_btn = 0x7f0b0073;
        public static final int selectionDetails = 0x7f0b004a;
        public static final int shortcut = 0x7f0b005f;
        public static final int showCustom = 0x7f0b0016;
        public static final int showHome = 0x7f0b0017;
        public static final int showTitle = 0x7f0b0018;
        public static final int split_action_bar = 0x7f0b000c;
        public static final int start = 0x7f0b0031;
        public static final int stats_date = 0x7f0b00d2;
        public static final int stats_duration = 0x7f0b00d7;
        public static final int stats_task_count = 0x7f0b00d4;
        public static final int stats_task_count_label = 0x7f0b00d5;
        public static final int stats_tasks_count_container = 0x7f0b00d3;
        public static final int stats_time_spent = 0x7f0b00d6;
        public static final int stats_total_duration_container = 0x7f0b00df;
        public static final int stats_totals_duration = 0x7f0b00e0;
        public static final int stats_totals_tasks_completed = 0x7f0b00da;
        public static final int stats_totals_tasks_count = 0x7f0b00db;
        public static final int stats_totals_tasks_count_container = 0x7f0b00d9;
        public static final int stats_totals_time_container = 0x7f0b00dc;
        public static final int stats_totals_time_spent = 0x7f0b00de;
        public static final int stats_totals_time_spent_container = 0x7f0b00dd;
        public static final int stats_totals_title = 0x7f0b00d8;
        public static final int store_browse_themes_btn = 0x7f0b0091;
        public static final int store_item = 0x7f0b00e1;
        public static final int store_item_description = 0x7f0b00e4;
        public static final int store_item_header_title = 0x7f0b00e7;
        public static final int store_item_price = 0x7f0b00e5;
        public static final int store_item_text = 0x7f0b00e2;
        public static final int store_item_title = 0x7f0b00e3;
        public static final int store_item_type = 0x7f0b00e6;
        public static final int store_list = 0x7f0b0092;
        public static final int strict_sandbox = 0x7f0b0048;
        public static final int submit_area = 0x7f0b0071;
        public static final int tabMode = 0x7f0b0012;
        public static final int tab_title = 0x7f0b00ed;
        public static final int tabs = 0x7f0b0093;
        public static final int taskCardInner = 0x7f0b00f5;
        public static final int taskComplete = 0x7f0b00c0;
        public static final int taskDetailsTop = 0x7f0b00bf;
        public static final int taskDoneBtn = 0x7f0b0084;
        public static final int taskDuration = 0x7f0b00e9;
        public static final int taskDurationEdit = 0x7f0b00f1;
        public static final int taskEndTime = 0x7f0b0082;
        public static final int taskListItemDelete = 0x7f0b00f7;
        public static final int taskListItemPlan = 0x7f0b00f8;
        public static final int taskListItemUnplan = 0x7f0b00f6;
        public static final int taskListTimeDivider = 0x7f0b0080;
        public static final int taskListTimeLeft = 0x7f0b0076;
        /**
         * The hour, minute and second digit fields come in pairs whose entries run against name order.
         * Hours100 is 0x0078 and Hours10 is 0x0079. Code that walks them must list the fields one by
         * one rather than step through entry numbers.
         */
        public static final int taskListTimeLeftHours10 = 0x7f0b0079;
        public static final int taskListTimeLeftHours100 = 0x7f0b0078;
        public static final int taskListTimeLeftMinutes10 = 0x7f0b007b;
        public static final int taskListTimeLeftMinutes100 = 0x7f0b007a;
        public static final int taskListTimeLeftSeconds10 = 0x7f0b007d;
        public static final int taskListTimeLeftSeconds100 = 0x7f0b007c;
        /**
         * taskName (0x00c1) and task_name (0x00b6) are different IDs, as are taskDuration and
         * task_duration. Picking the wrong spelling finds no view, or a different one, in a layout
         * that declares only the other.
         */
        public static final int taskName = 0x7f0b00c1;
        public static final int taskNameEdit = 0x7f0b0103;
        public static final int taskNameFrame = 0x7f0b0075;
        public static final int taskNext = 0x7f0b0083;
        public static final int taskNotes = 0x7f0b00ec;
        public static final int taskNotesContainer = 0x7f0b0086;
        public static final int taskNotesEdit = 0x7f0b0105;
        public static final int taskNotesScoller = 0x7f0b0104;
        public static final int taskSaveBtn = 0x7f0b0085;
        public static final int taskStartTime = 0x7f0b00ea;
        public static final int taskTimeProgress = 0x7f0b00eb;
        public static final int taskTimeSpent = 0x7f0b00e8;
        public static final int taskTimeSpentEdit = 0x7f0b0106;
        public static final int taskTimeSpentFrame = 0x7f0b007f;
        public static final int taskTimeSummary = 0x7f0b007e;
        public static final int taskToolbar = 0x7f0b0107;
        public static final int task_ac_duration = 0x7f0b00f0;
        public static final int task_ac_name = 0x7f0b00ee;
        public static final int task_ac_time_spent = 0x7f0b00ef;
        public static final int task_card = 0x7f0b00f2;
        public static final int task_completed_time = 0x7f0b00f4;
        public static final int task_count_label = 0x7f0b00cd;
        public static final int task_duration = 0x7f0b00b7;
        public static final int task_fragment = 0x7f0b0095;
        public static final int task_list_widget_bucket_name = 0x7f0b00fb;
        public static final int task_list_widget_empty = 0x7f0b0100;
        public static final int task_list_widget_list = 0x7f0b00ff;
        public static final int task_list_widget_task_complete = 0x7f0b0113;
        public static final int task_name = 0x7f0b00b6;
        public static final int task_note = 0x7f0b00b9;
        public static final int task_time_spent = 0x7f0b00b8;
        public static final int terrain = 0x7f0b0039;
        public static final int theme_item_current_indicator = 0x7f0b0109;
        public static final int theme_item_description = 0x7f0b010d;
        public static final int theme_item_extras = 0x7f0b010c;
        public static final int theme_item_image = 0x7f0b010b;
        public static final int theme_item_name = 0x7f0b010a;
        public static final int theme_item_price = 0x7f0b010e;
        public static final int theme_item_top = 0x7f0b0108;
        public static final int timelyViews = 0x7f0b0077;
        public static final int timely_animator_tag = 0x7f0b000d;
        public static final int timely_value_tag = 0x7f0b000e;
        public static final int title = 0x7f0b005c;
        public static final int tooltip_content = 0x7f0b0110;
        public static final int tooltip_settings_btn = 0x7f0b0112;
        public static final int tooltip_toggle = 0x7f0b0111;
        public static final int top = 0x7f0b0032;
        public static final int up = 0x7f0b000f;
        public static final int useLogo = 0x7f0b0019;
        public static final int vertical = 0x7f0b0024;
        public static final int widget_container = 0x7f0b00f9;
        public static final int widget_controls = 0x7f0b00fc;
        public static final int widget_pause_button = 0x7f0b00fe;
        public static final int widget_play_button = 0x7f0b00fd;
        public static final int withText = 0x7f0b003e;
        public static final int wrap_content = 0x7f0b0043;

        public static final int action_cancel = 0x7f0b0129;

        public static final int action_check_all = 0x7f0b012a;

        public static final int action_clear = 0x7f0b012b;

        public static final int action_delete = 0x7f0b012c;

        public static final int action_edit = 0x7f0b012d;

        public static final int ACTION_feedback = 0x7f0b012e;

        public static final int action_save = 0x7f0b012f;

        public static final int action_show_all = 0x7f0b0130;

        public static final int ACTION_THEMES = 0x7f0b0131;

        public static final int action_unmark_cleared = 0x7f0b0132;

        public static final int action_unschedule = 0x7f0b0133;

        public static final int add_task_break = 0x7f0b0134;

        public static final int add_task_btn = 0x7f0b0135;

        public static final int add_task_editText_duration = 0x7f0b0136;

        public static final int add_task_editText_note = 0x7f0b0137;

        public static final int add_task_text = 0x7f0b0138;

        public static final int app_bar = 0x7f0b0139;

        public static final int btn_task_delete = 0x7f0b013a;

        public static final int btn_task_plan = 0x7f0b013b;

        public static final int btn_task_unplan = 0x7f0b013c;

        public static final int bucket_checkbox = 0x7f0b013d;

        public static final int bucket_list_item_delete = 0x7f0b013e;

        public static final int bucket_pause = 0x7f0b013f;

        public static final int bucket_play = 0x7f0b0140;

        public static final int bucket_task_count = 0x7f0b0141;

        public static final int bucket_task_duration = 0x7f0b0142;

        public static final int bucket_task_end = 0x7f0b0143;

        public static final int button_new_bucket = 0x7f0b0144;

        public static final int button_theme_store = 0x7f0b0145;

        public static final int buy_feature_id = 0x7f0b0146;

        public static final int checkBox = 0x7f0b0147;

        public static final int clear = 0x7f0b0148;

        public static final int control_bar = 0x7f0b0149;

        public static final int date_scheduled = 0x7f0b014a;

        public static final int draghandle = 0x7f0b014b;

        public static final int drawer_btn_sync = 0x7f0b014c;

        public static final int duration_picker_hour = 0x7f0b014d;

        public static final int duration_picker_minute = 0x7f0b014e;

        public static final int duration_picker_second = 0x7f0b014f;

        public static final int duration_text = 0x7f0b0150;

        public static final int edit_task_editText_time_spent = 0x7f0b0151;

        public static final int empty_view = 0x7f0b0152;

        public static final int fragment_container = 0x7f0b0153;

        public static final int fragment_edit_task_content = 0x7f0b0154;

        public static final int fragment_master = 0x7f0b0155;

        public static final int fullscreen_control_bar = 0x7f0b0156;

        public static final int fullscreen_done = 0x7f0b0157;

        public static final int fullscreen_nextTask = 0x7f0b0158;

        public static final int HELP_ACTION = 0x7f0b0159;

        public static final int helpList = 0x7f0b015a;

        public static final int icon_status = 0x7f0b015b;

        public static final int imView_widget = 0x7f0b015c;

        public static final int ip_locked = 0x7f0b015d;

        public static final int item_due_date = 0x7f0b015e;

        public static final int item_due_time = 0x7f0b015f;

        public static final int item_start_time = 0x7f0b0160;

        public static final int item_time_left = 0x7f0b0161;

        public static final int item_time_spent = 0x7f0b0162;

        public static final int item_title = 0x7f0b0163;

        public static final int layout_task_list_checkbox = 0x7f0b0164;

        public static final int layout_task_list_duration = 0x7f0b0165;

        public static final int layout_task_list_icon = 0x7f0b0166;

        public static final int layout_task_list_meta = 0x7f0b0167;

        public static final int layout_task_list_name = 0x7f0b0168;

        public static final int layout_task_list_time_spent = 0x7f0b0169;

        public static final int link_to_settings = 0x7f0b016a;

        public static final int list_view = 0x7f0b016b;

        public static final int load = 0x7f0b016c;

        public static final int loadroutine_spinner = 0x7f0b016d;

        public static final int lv_buckets = 0x7f0b016e;

        public static final int lv_tasks = 0x7f0b016f;

        public static final int mAll = 0x7f0b0170;

        public static final int mCompleteDay = 0x7f0b0171;

        public static final int mCompletes = 0x7f0b0172;

        public static final int mContinuous = 0x7f0b0173;

        public static final int mDay = 0x7f0b0174;

        public static final int menu_action_select_all = 0x7f0b0175;

        public static final int menu_delete = 0x7f0b0176;

        public static final int menu_plan_tasks = 0x7f0b0177;

        public static final int menu_select_all = 0x7f0b0178;

        public static final int modal = 0x7f0b0179;

        public static final int mStatus = 0x7f0b017a;

        public static final int mSumDay = 0x7f0b017b;

        public static final int mTaskName = 0x7f0b017c;

        public static final int mTimeDue = 0x7f0b017d;

        public static final int mTimeSpent = 0x7f0b017e;

        public static final int mTotals = 0x7f0b017f;

        public static final int mTotalTimeSpentTasks = 0x7f0b0180;

        public static final int nav_account_name = 0x7f0b0181;

        public static final int navigation_drawer = 0x7f0b0182;

        public static final int new_bucket_title = 0x7f0b0183;

        public static final int numb_prev_value = 0x7f0b0184;

        public static final int numb_value_animation = 0x7f0b0185;

        public static final int RATE_ACTION = 0x7f0b0186;

        public static final int save = 0x7f0b0187;

        public static final int SETTINGS = 0x7f0b0188;

        public static final int show_sort_overflow = 0x7f0b0189;

        public static final int status_text = 0x7f0b018a;

        public static final int store_list_container = 0x7f0b018b;

        public static final int SYNC_ACTION = 0x7f0b018c;

        public static final int task_color = 0x7f0b018d;

        public static final int task_entry_form = 0x7f0b018e;

        public static final int task_list_item_duration = 0x7f0b018f;

        public static final int task_list_item_name = 0x7f0b0190;

        public static final int task_list_item_time_spent = 0x7f0b0191;

        public static final int task_start = 0x7f0b0192;

        public static final int task_time_estimate = 0x7f0b0193;

        public static final int task_timer = 0x7f0b0194;

        public static final int text_duration = 0x7f0b0195;

        public static final int text_name = 0x7f0b0196;

        public static final int text_time_spent = 0x7f0b0197;

        public static final int timer_clock = 0x7f0b0198;

        public static final int timer_control_bar = 0x7f0b0199;

        public static final int toolbar = 0x7f0b019a;

        public static final int tooltip_body = 0x7f0b019b;

        public static final int top_layer = 0x7f0b019c;

        public static final int widget_bucket_controls = 0x7f0b019d;

        public static final int widget_bucket_name = 0x7f0b019e;

        public static final int widget_task_complete = 0x7f0b019f;

        public static final int widget_task_duration = 0x7f0b01a0;

        public static final int widget_task_name = 0x7f0b01a1;

        public static final int widget_task_time = 0x7f0b01a2;

        public static final int widget_task_time_spent = 0x7f0b01a3;
    }

    /**
     * These fields hold IDs of integer resources (type byte 0x0c), not the integers themselves. Read
     * the values with Resources.getInteger.
     */
    public static final class integer {
        public static final int abc_max_action_buttons = 0x7f0c0000;
        public static final int google_play_services_version = 0x7f0c0001;
    }

    /**
     * Plurals use type byte 0x0d. Read with getQuantityString and a count, so the wording matches the
     * number.
     */
    public static final class plurals {
        public static final int tasks = 0x7f0d0000;

        public static final int infobar_task_count = 0x7f0d0001;

        public static final int mab_title_x_of_x = 0x7f0d0002;
    }

    /**
     * Each constant is an Android resource ID for a string, laid out as 0xPPTTEEEE: PP is the package
     * byte, TT the resource type byte, and EEEE the entry index within that type. Every field here is
     * a compile-time constant, so javac copies the number into every class that reads it. A value
     * changed here without rebuilding those classes leaves them holding the old number. Source code
     * refers to this class as R.string, and $string is only its binary nested-class name. The numbers
     * must match the compiled resource table shipped with the app. If one drifts, getString returns
     * another entry's text, or throws Resources.NotFoundException when no entry has that ID. res/values/public.xml
     * pins each string that the app defines to its number here.
     */
    public static final class string {
        /**
         * Entry indexes start at 0x0000 and rise by exactly one per line with no gaps or repeats.
         * Names are sorted by character code, so the position of a name fixes its number. Adding or
         * removing one string shifts the ID of every name that sorts after it.
         */
        public static final int abc_action_bar_home_description = 0x7f0e0000;
        public static final int abc_action_bar_home_description_format = 0x7f0e0001;
        public static final int abc_action_bar_home_subtitle_description_format = 0x7f0e0002;
        public static final int abc_action_bar_up_description = 0x7f0e0003;
        public static final int abc_action_menu_overflow_description = 0x7f0e0004;
        public static final int abc_action_mode_done = 0x7f0e0005;
        /**
         * The sort is by raw character code, not by a human alphabet that ignores underscores. '_' is
         * 0x5F and 'c' is 0x63, so abc_activity_chooser_view_see_all sorts before
         * abc_activitychooserview_choose_application.
         */
        public static final int abc_activity_chooser_view_see_all = 0x7f0e0006;
        public static final int abc_activitychooserview_choose_application = 0x7f0e0007;
        public static final int abc_searchview_description_clear = 0x7f0e0008;
        public static final int abc_searchview_description_query = 0x7f0e0009;
        public static final int abc_searchview_description_search = 0x7f0e000a;
        public static final int abc_searchview_description_submit = 0x7f0e000b;
        public static final int abc_searchview_description_voice = 0x7f0e000c;
        public static final int abc_shareactionprovider_share_with = 0x7f0e000d;
        public static final int abc_shareactionprovider_share_with_application = 0x7f0e000e;
        public static final int abc_toolbar_collapse_description = 0x7f0e000f;
        public static final int accept = 0x7f0e0010;
        public static final int action_cancel = 0x7f0e0011;
        public static final int action_clear_completed = 0x7f0e0012;
        public static final int action_complete = 0x7f0e0013;
        public static final int action_context_edit_cancel = 0x7f0e0014;
        public static final int action_discard = 0x7f0e0015;
        public static final int action_edit = 0x7f0e0016;
        public static final int action_edit_cancel = 0x7f0e0017;
        public static final int action_edit_save = 0x7f0e0018;
        public static final int action_feedback = 0x7f0e0019;
        public static final int action_pause = 0x7f0e001a;
        public static final int action_plan = 0x7f0e001b;
        /**
         * A name that is a strict prefix of another sorts first. That is why action_plan gets 0x001b
         * and action_plan_and_start gets 0x001c, not the other way round.
         */
        public static final int action_plan_and_start = 0x7f0e001c;
        public static final int action_rate = 0x7f0e001d;
        public static final int action_reminder = 0x7f0e001e;
        public static final int action_reschedule = 0x7f0e001f;
        public static final int action_reset = 0x7f0e0020;
        public static final int action_resume = 0x7f0e0021;
        public static final int action_routine_load = 0x7f0e0022;
        public static final int action_routine_save = 0x7f0e0023;
        public static final int action_schedule = 0x7f0e0024;
        public static final int action_select_all = 0x7f0e0025;
        public static final int action_settings = 0x7f0e0026;
        public static final int action_snooze = 0x7f0e0027;
        public static final int action_start = 0x7f0e0028;
        public static final int action_store = 0x7f0e0029;
        public static final int action_theme = 0x7f0e002a;
        public static final int action_unclear = 0x7f0e002b;
        public static final int action_unplan = 0x7f0e002c;
        public static final int add_routine = 0x7f0e002d;
        public static final int add_widget = 0x7f0e002e;
        public static final int alarm_set = 0x7f0e002f;
        public static final int already_purchased = 0x7f0e0030;
        /**
         * Worked example: 0x7f0e0031 splits into package 0x7f, type 0x0e and entry 0x0031. 0x0031 is
         * 49, so app_name is the 50th entry counting from zero at abc_action_bar_home_description.
         */
        public static final int app_name = 0x7f0e0031;
        public static final int at = 0x7f0e0032;
        public static final int auto_repeat = 0x7f0e0033;
        public static final int avg = 0x7f0e0034;
        public static final int break_duration = 0x7f0e0035;
        public static final int break_title = 0x7f0e0036;
        public static final int bucket = 0x7f0e0037;
        public static final int bucket_bar_end_time = 0x7f0e0038;
        public static final int bucket_bar_past_due = 0x7f0e0039;
        public static final int bucket_bar_ready = 0x7f0e003a;
        public static final int bucket_bar_started = 0x7f0e003b;
        public static final int bucket_completed = 0x7f0e003c;
        public static final int bucket_date_error = 0x7f0e003d;
        public static final int bucket_done_alarm_text = 0x7f0e003e;
        public static final int bucket_done_alarm_title = 0x7f0e003f;
        public static final int bucket_duration_error = 0x7f0e0040;
        public static final int bucket_duration_hint = 0x7f0e0041;
        public static final int bucket_edit_start_on = 0x7f0e0042;
        public static final int bucket_paused = 0x7f0e0043;
        public static final int bucket_ready = 0x7f0e0044;
        public static final int bucket_reset = 0x7f0e0045;
        public static final int bucket_resumed = 0x7f0e0046;
        public static final int bucket_save = 0x7f0e0047;
        public static final int bucket_saved = 0x7f0e0048;
        public static final int bucket_snoozed = 0x7f0e0049;
        public static final int bucket_start_alarm_text = 0x7f0e004a;
        public static final int bucket_start_alarm_title = 0x7f0e004b;
        public static final int bucket_started = 0x7f0e004c;
        public static final int bucket_status_unscheduled = 0x7f0e004d;
        public static final int bucket_stopped = 0x7f0e004e;
        public static final int bucket_widget = 0x7f0e004f;
        public static final int check_connection = 0x7f0e0050;
        public static final int cleared_title = 0x7f0e0051;
        /**
         * Names with this prefix, like the abc_ names at the top, are numbered in the same single
         * sequence as the app's own strings under the same type byte. A library string therefore
         * shifts app string IDs exactly as an app string would. No block of numbers is kept apart for
         * them.
         */
        public static final int common_android_wear_notification_needs_update_text = 0x7f0e0052;
        public static final int common_android_wear_update_text = 0x7f0e0053;
        public static final int common_android_wear_update_title = 0x7f0e0054;
        public static final int common_google_play_services_enable_button = 0x7f0e0055;
        public static final int common_google_play_services_enable_text = 0x7f0e0056;
        public static final int common_google_play_services_enable_title = 0x7f0e0057;
        public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f0e0058;
        public static final int common_google_play_services_install_button = 0x7f0e0059;
        public static final int common_google_play_services_install_text_phone = 0x7f0e005a;
        public static final int common_google_play_services_install_text_tablet = 0x7f0e005b;
        public static final int common_google_play_services_install_title = 0x7f0e005c;
        public static final int common_google_play_services_invalid_account_text = 0x7f0e005d;
        public static final int common_google_play_services_invalid_account_title = 0x7f0e005e;
        public static final int common_google_play_services_needs_enabling_title = 0x7f0e005f;
        public static final int common_google_play_services_network_error_text = 0x7f0e0060;
        public static final int common_google_play_services_network_error_title = 0x7f0e0061;
        public static final int common_google_play_services_notification_needs_installation_title = 0x7f0e0062;
        public static final int common_google_play_services_notification_needs_update_title = 0x7f0e0063;
        public static final int common_google_play_services_notification_ticker = 0x7f0e0064;
        public static final int common_google_play_services_unknown_issue = 0x7f0e0065;
        public static final int common_google_play_services_unsupported_text = 0x7f0e0066;
        public static final int common_google_play_services_unsupported_title = 0x7f0e0067;
        public static final int common_google_play_services_update_button = 0x7f0e0068;
        public static final int common_google_play_services_update_text = 0x7f0e0069;
        public static final int common_google_play_services_update_title = 0x7f0e006a;
        public static final int common_open_on_phone = 0x7f0e006b;
        public static final int common_signin_button_text = 0x7f0e006c;
        public static final int common_signin_button_text_long = 0x7f0e006d;
        public static final int configure = 0x7f0e006e;
        public static final int confirm_delete_cancel = 0x7f0e006f;
        public static final int confirm_delete_message = 0x7f0e0070;
        public static final int confirm_delete_ok = 0x7f0e0071;
        public static final int confirm_delete_title = 0x7f0e0072;
        public static final int confirm_schedule_cancel = 0x7f0e0073;
        public static final int confirm_schedule_cancel_cancel = 0x7f0e0074;
        public static final int confirm_schedule_cancel_neutral = 0x7f0e0075;
        public static final int confirm_schedule_cancel_ok = 0x7f0e0076;
        public static final int confirm_schedule_cancel_title = 0x7f0e0077;
        public static final int continuous = 0x7f0e0078;
        public static final int control_continuous_disabled = 0x7f0e0079;
        public static final int control_continuous_enabled = 0x7f0e007a;
        public static final int control_repeat_disabled = 0x7f0e007b;
        public static final int control_repeat_enabled = 0x7f0e007c;
        public static final int create_calendar_message = 0x7f0e007d;
        public static final int create_calendar_title = 0x7f0e007e;
        public static final int decline = 0x7f0e007f;
        public static final int dialog_cancel = 0x7f0e0080;
        public static final int dialog_no = 0x7f0e0081;
        public static final int dialog_purchase_cancel = 0x7f0e0082;
        public static final int dialog_purchase_ok = 0x7f0e0083;
        public static final int dialog_routine_add_message = 0x7f0e0084;
        public static final int dialog_routine_cancel = 0x7f0e0085;
        public static final int dialog_routine_load_message = 0x7f0e0086;
        public static final int dialog_routine_load_ok = 0x7f0e0087;
        public static final int dialog_routine_load_title = 0x7f0e0088;
        public static final int dialog_routine_ok = 0x7f0e0089;
        public static final int dialog_routine_save_message = 0x7f0e008a;
        public static final int dialog_routine_title = 0x7f0e008b;
        public static final int dialog_set = 0x7f0e008c;
        public static final int dialog_yes = 0x7f0e008d;
        public static final int disabled = 0x7f0e008e;
        public static final int drawer_title = 0x7f0e008f;
        public static final int duration = 0x7f0e0090;
        public static final int duration_dialog_title = 0x7f0e0091;
        public static final int empty_bucket_list = 0x7f0e0092;
        public static final int empty_bucket_text = 0x7f0e0093;
        public static final int empty_stats_text = 0x7f0e0094;
        public static final int empty_task_list_widget_text = 0x7f0e0095;
        public static final int enabled = 0x7f0e0096;
        public static final int ending = 0x7f0e0097;
        /**
         * The event_ names form one long run in sort order, from 0x0098 up to 0x00e7. Adding an event_
         * string renumbers the rest of that run and every string after it, not just its neighbours.
         */
        public static final int event_action_account_selected = 0x7f0e0098;
        public static final int event_action_account_selected_drawer = 0x7f0e0099;
        public static final int event_action_app_feedback = 0x7f0e009a;
        public static final int event_action_app_rate = 0x7f0e009b;
        public static final int event_action_bucket_complete = 0x7f0e009c;
        public static final int event_action_bucket_schedule_cancel = 0x7f0e009d;
        public static final int event_action_bucket_schedule_complete = 0x7f0e009e;
        public static final int event_action_bucket_schedule_pause = 0x7f0e009f;
        public static final int event_action_bucket_schedule_receiver_done = 0x7f0e00a0;
        public static final int event_action_bucket_schedule_receiver_ready = 0x7f0e00a1;
        public static final int event_action_bucket_schedule_reschedule = 0x7f0e00a2;
        public static final int event_action_bucket_schedule_reset = 0x7f0e00a3;
        public static final int event_action_bucket_schedule_resume = 0x7f0e00a4;
        public static final int event_action_bucket_schedule_scheduled = 0x7f0e00a5;
        public static final int event_action_bucket_schedule_snooze = 0x7f0e00a6;
        public static final int event_action_bucket_schedule_start = 0x7f0e00a7;
        public static final int event_action_cancel = 0x7f0e00a8;
        public static final int event_action_clear = 0x7f0e00a9;
        public static final int event_action_created = 0x7f0e00aa;
        public static final int event_action_deleted = 0x7f0e00ab;
        public static final int event_action_due = 0x7f0e00ac;
        public static final int event_action_ignore_due = 0x7f0e00ad;
        public static final int event_action_ignored = 0x7f0e00ae;
        public static final int event_action_link_denied = 0x7f0e00af;
        public static final int event_action_manual_sync = 0x7f0e00b0;
        public static final int event_action_no_reward_task_done = 0x7f0e00b1;
        public static final int event_action_redirect_to_store = 0x7f0e00b2;
        public static final int event_action_reward_bucket_done = 0x7f0e00b3;
        public static final int event_action_reward_fail = 0x7f0e00b4;
        public static final int event_action_reward_task_done = 0x7f0e00b5;
        public static final int event_action_routine_delete = 0x7f0e00b6;
        public static final int event_action_routine_load_show = 0x7f0e00b7;
        public static final int event_action_routine_save_new = 0x7f0e00b8;
        public static final int event_action_routine_save_overwrite = 0x7f0e00b9;
        public static final int event_action_routine_save_show = 0x7f0e00ba;
        public static final int event_action_schedule_confirm = 0x7f0e00bb;
        public static final int event_action_select_all = 0x7f0e00bc;
        public static final int event_action_set = 0x7f0e00bd;
        public static final int event_action_show = 0x7f0e00be;
        public static final int event_action_show_dialog = 0x7f0e00bf;
        public static final int event_action_show_schedule = 0x7f0e00c0;
        public static final int event_action_show_set = 0x7f0e00c1;
        public static final int event_action_snooze = 0x7f0e00c2;
        public static final int event_action_sort = 0x7f0e00c3;
        public static final int event_action_start_from_reminder = 0x7f0e00c4;
        public static final int event_action_start_routine = 0x7f0e00c5;
        public static final int event_action_task_clear = 0x7f0e00c6;
        public static final int event_action_task_complete_toggle = 0x7f0e00c7;
        public static final int event_action_task_delete = 0x7f0e00c8;
        public static final int event_action_task_edited = 0x7f0e00c9;
        public static final int event_action_task_move = 0x7f0e00ca;
        public static final int event_action_task_plan = 0x7f0e00cb;
        public static final int event_action_task_save = 0x7f0e00cc;
        public static final int event_action_task_unclear = 0x7f0e00cd;
        public static final int event_action_task_unplan = 0x7f0e00ce;
        public static final int event_action_theme_set = 0x7f0e00cf;
        public static final int event_action_toggle_continuous = 0x7f0e00d0;
        public static final int event_action_toggle_repeat = 0x7f0e00d1;
        public static final int event_action_widget_bucket_list_enabled = 0x7f0e00d2;
        public static final int event_action_widget_deleted = 0x7f0e00d3;
        public static final int event_action_widget_disabled = 0x7f0e00d4;
        public static final int event_action_widget_enabled = 0x7f0e00d5;
        /**
         * The event_cat_ names sort after every event_action_ name because 'c' (0x63) is higher than
         * 'a' (0x61). event_label_ then follows because 'l' is higher still, and event_variable_ comes
         * last.
         */
        public static final int event_cat_app = 0x7f0e00d6;
        public static final int event_cat_bucket = 0x7f0e00d7;
        public static final int event_cat_controls = 0x7f0e00d8;
        public static final int event_cat_menu_actions = 0x7f0e00d9;
        public static final int event_cat_pay_wall = 0x7f0e00da;
        public static final int event_cat_reminder = 0x7f0e00db;
        public static final int event_cat_reward = 0x7f0e00dc;
        public static final int event_cat_routine = 0x7f0e00dd;
        public static final int event_cat_sync = 0x7f0e00de;
        public static final int event_cat_task = 0x7f0e00df;
        public static final int event_cat_theme = 0x7f0e00e0;
        public static final int event_cat_widget = 0x7f0e00e1;
        public static final int event_label_from_due_dialog = 0x7f0e00e2;
        public static final int event_label_task_due = 0x7f0e00e3;
        public static final int event_label_widget = 0x7f0e00e4;
        public static final int event_label_widget_bucket_list = 0x7f0e00e5;
        public static final int event_label_widget_bucket_list_enabled = 0x7f0e00e6;
        public static final int event_variable_task_timing = 0x7f0e00e7;
        public static final int feature_auto_repeat = 0x7f0e00e8;
        public static final int feature_manual_sync = 0x7f0e00e9;
        public static final int feature_schedule_routine = 0x7f0e00ea;
        public static final int feedback_email = 0x7f0e00eb;
        public static final int feedback_subject = 0x7f0e00ec;
        /**
         * The same byte ordering applies here. '_' (0x5F) is lower than 'b' (0x62), so for_string
         * takes 0x00ed and forbidden_bucket_name follows at 0x00ee.
         */
        public static final int for_string = 0x7f0e00ed;
        public static final int forbidden_bucket_name = 0x7f0e00ee;
        public static final int fs_ending_at = 0x7f0e00ef;
        public static final int fs_next_last = 0x7f0e00f0;
        public static final int fs_next_up = 0x7f0e00f1;
        public static final int fs_time_left = 0x7f0e00f2;
        /**
         * Only a lookup number lives here; the text itself is read from the resource table at run
         * time. Editing the text of this entry or of the key and secret entries below leaves these IDs
         * unchanged. Renaming any of them changes where they sort and so moves IDs.
         */
        public static final int google_client_id = 0x7f0e00f3;
        public static final int hour_minute = 0x7f0e00f4;
        public static final int hours_minutes_seconds = 0x7f0e00f5;
        public static final int invalid_fullscreen = 0x7f0e00f6;
        public static final int kiip_key = 0x7f0e00f7;
        public static final int kiip_secret = 0x7f0e00f8;
        public static final int kiip_summary = 0x7f0e00f9;
        public static final int link_sync_account_dialog_msg = 0x7f0e00fa;
        public static final int link_sync_account_dialog_title = 0x7f0e00fb;
        public static final int linked_sync_account = 0x7f0e00fc;
        public static final int loading = 0x7f0e00fd;
        public static final int minute_second = 0x7f0e00fe;
        public static final int new_routine_hint = 0x7f0e00ff;
        public static final int no_active_task = 0x7f0e0100;
        public static final int not_yet_scheduled = 0x7f0e0101;
        public static final int notif_text_active = 0x7f0e0102;
        public static final int notif_text_scheduled = 0x7f0e0103;
        public static final int notif_title_active = 0x7f0e0104;
        public static final int notif_title_paused = 0x7f0e0105;
        public static final int notif_title_scheduled = 0x7f0e0106;
        public static final int notification_paused_title = 0x7f0e0107;
        public static final int of = 0x7f0e0108;
        public static final int planned_title = 0x7f0e0109;
        /**
         * '_' (0x5F) sorts below 's' (0x73). So pref_always_full_screen_summ comes before
         * pref_always_fullscreen even though the second name is shorter. Renaming either one, even
         * just by dropping the underscore, can swap their IDs.
         */
        public static final int pref_always_full_screen_summ = 0x7f0e010a;
        public static final int pref_always_fullscreen = 0x7f0e010b;
        public static final int pref_clear_on_complete = 0x7f0e010c;
        public static final int pref_clear_on_complete_summ = 0x7f0e010d;
        public static final int pref_countdown_interval = 0x7f0e010e;
        public static final int pref_header_about = 0x7f0e010f;
        public static final int pref_header_general = 0x7f0e0110;
        public static final int pref_header_rewards = 0x7f0e0111;
        public static final int pref_header_start_reminder = 0x7f0e0112;
        public static final int pref_header_task_notifications = 0x7f0e0113;
        public static final int pref_keep_screen_on = 0x7f0e0114;
        public static final int pref_keep_screen_on_summ = 0x7f0e0115;
        public static final int pref_reminder_due_title_ringtone = 0x7f0e0116;
        public static final int pref_rewards_bucket = 0x7f0e0117;
        public static final int pref_rewards_tasks = 0x7f0e0118;
        public static final int pref_ringtone_silent = 0x7f0e0119;
        public static final int pref_summ_countdown_interval = 0x7f0e011a;
        public static final int pref_summ_task_alarms = 0x7f0e011b;
        public static final int pref_summ_task_notifications = 0x7f0e011c;
        public static final int pref_title_continuous_notification_sound = 0x7f0e011d;
        public static final int pref_title_countdown_sound = 0x7f0e011e;
        public static final int pref_title_rewards = 0x7f0e011f;
        public static final int pref_title_ringtone = 0x7f0e0120;
        public static final int pref_title_task_alarms = 0x7f0e0121;
        public static final int pref_title_task_notifications = 0x7f0e0122;
        public static final int pref_title_version = 0x7f0e0123;
        public static final int pref_title_vibrate = 0x7f0e0124;
        public static final int pro_features = 0x7f0e0125;
        public static final int pro_item_desc = 0x7f0e0126;
        public static final int purchase_cancelled = 0x7f0e0127;
        public static final int purchase_required_message = 0x7f0e0128;
        public static final int purchase_required_title = 0x7f0e0129;
        public static final int reminder_alarm_title = 0x7f0e012a;
        public static final int reminder_due_dialog_cancel = 0x7f0e012b;
        public static final int reminder_due_dialog_neutral = 0x7f0e012c;
        public static final int reminder_due_dialog_positive = 0x7f0e012d;
        public static final int reminder_message = 0x7f0e012e;
        public static final int reminder_notification_message = 0x7f0e012f;
        public static final int reminder_notification_title = 0x7f0e0130;
        public static final int reminder_snooze_duration = 0x7f0e0131;
        public static final int reminder_title = 0x7f0e0132;
        public static final int repeat_interval_label = 0x7f0e0133;
        public static final int reward_bucket_complete = 0x7f0e0134;
        public static final int reward_task_complete = 0x7f0e0135;
        public static final int ringtone_type_beep = 0x7f0e0136;
        public static final int routine_deleted = 0x7f0e0137;
        public static final int routine_loaded = 0x7f0e0138;
        public static final int routine_saved = 0x7f0e0139;
        public static final int routine_scheduled = 0x7f0e013a;
        public static final int saving = 0x7f0e013b;
        public static final int schedule_action = 0x7f0e013c;
        /**
         * The schedule_interval_ names are numbered by spelling, not by interval length. daily,
         * hourly, monthly, never and weekly take 0x013d to 0x0141 in that order. Code must not treat
         * these IDs as a ranked or ordered set of intervals.
         */
        public static final int schedule_interval_daily = 0x7f0e013d;
        public static final int schedule_interval_hourly = 0x7f0e013e;
        public static final int schedule_interval_monthly = 0x7f0e013f;
        public static final int schedule_interval_never = 0x7f0e0140;
        public static final int schedule_interval_weekly = 0x7f0e0141;
        public static final int scheduled_for = 0x7f0e0142;
        public static final int scheduled_none = 0x7f0e0143;
        public static final int scheduled_to_end = 0x7f0e0144;
        public static final int selected = 0x7f0e0145;
        public static final int snooze_duration = 0x7f0e0146;
        public static final int something_wrong = 0x7f0e0147;
        public static final int sort_select_cancel = 0x7f0e0148;
        public static final int sort_select_ok = 0x7f0e0149;
        public static final int sort_select_title = 0x7f0e014a;
        public static final int spinner_routine_default = 0x7f0e014b;
        public static final int spinner_routine_load_default = 0x7f0e014c;
        public static final int started = 0x7f0e014d;
        public static final int stats_count_label = 0x7f0e014e;
        public static final int stats_duration_label = 0x7f0e014f;
        public static final int stats_tasks_completed = 0x7f0e0150;
        public static final int stats_time_spent_label = 0x7f0e0151;
        public static final int stats_title = 0x7f0e0152;
        public static final int stats_totals_duration_label = 0x7f0e0153;
        public static final int stats_totals_label = 0x7f0e0154;
        public static final int stats_totals_time_spent_label = 0x7f0e0155;
        public static final int status_all_done = 0x7f0e0156;
        public static final int status_unknown = 0x7f0e0157;
        public static final int store_browse_themes = 0x7f0e0158;
        public static final int store_items_header = 0x7f0e0159;
        public static final int store_monthly_fee = 0x7f0e015a;
        public static final int store_one_time_fee = 0x7f0e015b;
        public static final int store_picture_message = 0x7f0e015c;
        public static final int store_picture_title = 0x7f0e015d;
        public static final int store_themes_header = 0x7f0e015e;
        public static final int store_tips_header = 0x7f0e015f;
        public static final int sync = 0x7f0e0160;
        public static final int sync_authority = 0x7f0e0161;
        public static final int sync_choose_account = 0x7f0e0162;
        public static final int sync_manage = 0x7f0e0163;
        public static final int sync_manage_account_display = 0x7f0e0164;
        public static final int sync_manage_no_accounts = 0x7f0e0165;
        public static final int sync_manage_title = 0x7f0e0166;
        public static final int sync_status = 0x7f0e0167;
        public static final int syncing = 0x7f0e0168;
        public static final int tab_cleared = 0x7f0e0169;
        public static final int tab_routines = 0x7f0e016a;
        public static final int task_completed = 0x7f0e016b;
        public static final int task_done_alarm_title = 0x7f0e016c;
        public static final int task_due_dialog_cancel = 0x7f0e016d;
        public static final int task_due_dialog_neutral = 0x7f0e016e;
        public static final int task_due_dialog_positive = 0x7f0e016f;
        public static final int task_is_due = 0x7f0e0170;
        public static final int task_name_hint = 0x7f0e0171;
        public static final int task_notes_hint = 0x7f0e0172;
        public static final int task_paused = 0x7f0e0173;
        public static final int task_saved = 0x7f0e0174;
        public static final int task_snoozed = 0x7f0e0175;
        public static final int task_snoozed_extra_time = 0x7f0e0176;
        public static final int task_started = 0x7f0e0177;
        public static final int tasks_cleared = 0x7f0e0178;
        public static final int tasks_deleted = 0x7f0e0179;
        public static final int tasks_moved = 0x7f0e017a;
        public static final int tasks_planned = 0x7f0e017b;
        public static final int tasks_unplanned = 0x7f0e017c;
        public static final int thank_you = 0x7f0e017d;
        /**
         * The theme_ names are likewise numbered alphabetically, from theme_basic at 0x017e to
         * theme_overcast at 0x0183. The numbers carry no meaning beyond lookup, and comparing or doing
         * arithmetic on them to pick a neighbouring theme would break as soon as a name is added.
         */
        public static final int theme_basic = 0x7f0e017e;
        public static final int theme_blue_steel = 0x7f0e017f;
        public static final int theme_empty_purchase = 0x7f0e0180;
        public static final int theme_original = 0x7f0e0181;
        public static final int theme_original_bright = 0x7f0e0182;
        public static final int theme_overcast = 0x7f0e0183;
        public static final int themes_available_header = 0x7f0e0184;
        public static final int themes_current_header = 0x7f0e0185;
        public static final int themes_purchase_header = 0x7f0e0186;
        public static final int time_left = 0x7f0e0187;
        public static final int time_spent = 0x7f0e0188;
        public static final int title_activity_bucket_edit = 0x7f0e0189;
        public static final int title_activity_cleared_bucket = 0x7f0e018a;
        public static final int title_activity_google_play_services = 0x7f0e018b;
        public static final int title_activity_help = 0x7f0e018c;
        public static final int title_activity_settings = 0x7f0e018d;
        public static final int title_activity_store = 0x7f0e018e;
        public static final int title_activity_task_edit = 0x7f0e018f;
        public static final int tooltip_control_loop = 0x7f0e0190;
        public static final int tooltip_control_repeat = 0x7f0e0191;
        public static final int tooltip_dont_show = 0x7f0e0192;
        public static final int tooltip_snooze_task = 0x7f0e0193;
        public static final int tooltip_start_time = 0x7f0e0194;
        public static final int unknown_ringtone = 0x7f0e0195;
        public static final int unplanned_title = 0x7f0e0196;
        public static final int validation_required = 0x7f0e0197;
        /**
         * This is the last entry of the first table, at 0x0198, which is 408. The names added after it
         * take 0x0199 on. The index field is
         * 16 bits, so one type can hold at most 65,536 entries. The package byte 0x7f keeps the top
         * bit clear, so every ID here is a positive int.
         */
        public static final int wallet_buy_button_place_holder = 0x7f0e0198;

        public static final int action_done = 0x7f0e0199;

        public static final int action_FEEDBACK = 0x7f0e019a;

        public static final int action_MAIN_AWARD = 0x7f0e019b;

        public static final int action_stop = 0x7f0e019c;

        public static final int alarm_done = 0x7f0e019d;

        public static final int alreadyPurchased = 0x7f0e019e;

        public static final int analytics_act_dialog_show = 0x7f0e019f;

        public static final int analytics_cat_dialog = 0x7f0e01a0;

        public static final int are_you_sure = 0x7f0e01a1;

        public static final int authorities_task_content = 0x7f0e01a2;

        public static final int btn_text_cancel = 0x7f0e01a3;

        public static final int btn_text_start = 0x7f0e01a4;

        public static final int bucket_blank_name = 0x7f0e01a5;

        public static final int bucket_blank_name_nav_burndown = 0x7f0e01a6;

        public static final int bucket_blank_name_nav_now = 0x7f0e01a7;

        public static final int bucket_blank_name_nav_routines = 0x7f0e01a8;

        public static final int cancel = 0x7f0e01a9;

        public static final int cancel_schedule = 0x7f0e01aa;

        public static final int cancel_schedule_warning = 0x7f0e01ab;

        public static final int category_purchase = 0x7f0e01ac;

        public static final int cleared_bucket_name = 0x7f0e01ad;

        public static final int confirm_delete = 0x7f0e01ae;

        public static final int confirm_delete_item = 0x7f0e01af;

        public static final int conflict_back = 0x7f0e01b0;

        public static final int content_authority = 0x7f0e01b1;

        public static final int DEFAULT_kiip_saveMoment = 0x7f0e01b2;

        public static final int dialog_purchase_msg = 0x7f0e01b3;

        public static final int drawer_option_rate = 0x7f0e01b4;

        public static final int drawer_option_settings = 0x7f0e01b5;

        public static final int drawer_option_store = 0x7f0e01b6;

        public static final int duration_cancel = 0x7f0e01b7;

        public static final int errorStatus = 0x7f0e01b8;

        public static final int ga_action_click_later = 0x7f0e01b9;

        public static final int ga_action_click_yes = 0x7f0e01ba;

        public static final int ga_action_create_routine = 0x7f0e01bb;

        public static final int ga_action_delete_routine = 0x7f0e01bc;

        public static final int ga_action_do_sync = 0x7f0e01bd;

        public static final int ga_action_launch_pro_purchase_window = 0x7f0e01be;

        public static final int ga_action_rate_prompt = 0x7f0e01bf;

        public static final int ga_action_toast_not_linked = 0x7f0e01c0;

        public static final int ga_cat_actions = 0x7f0e01c1;

        public static final int ga_cat_prompts = 0x7f0e01c2;

        public static final int ga_cat_purchase = 0x7f0e01c3;

        public static final int ga_cat_toasts = 0x7f0e01c4;

        public static final int ga_category_intent_action = 0x7f0e01c5;

        public static final int gat_action_reminder_done = 0x7f0e01c6;

        public static final int gat_action_reminder_ignored = 0x7f0e01c7;

        public static final int gat_action_reminder_set = 0x7f0e01c8;

        public static final int gat_action_reminder_snoozed = 0x7f0e01c9;

        public static final int gat_category_task = 0x7f0e01ca;

        public static final int infobar_empty = 0x7f0e01cb;

        public static final int infobar_task_end = 0x7f0e01cc;

        public static final int label_active = 0x7f0e01cd;

        public static final int label_off = 0x7f0e01ce;

        public static final int label_on = 0x7f0e01cf;

        public static final int label_paused = 0x7f0e01d0;

        public static final int label_stats = 0x7f0e01d1;

        public static final int label_sync_status = 0x7f0e01d2;

        public static final int label_task_time_stop = 0x7f0e01d3;

        public static final int label_version = 0x7f0e01d4;

        public static final int link_sync_account = 0x7f0e01d5;

        public static final int link_sync_account_cancel = 0x7f0e01d6;

        public static final int link_sync_account_title = 0x7f0e01d7;

        public static final int mab_title_selected = 0x7f0e01d8;

        public static final int MAIN_category = 0x7f0e01d9;

        public static final int manage_purchases = 0x7f0e01da;

        public static final int MENU_category = 0x7f0e01db;

        public static final int notification_ends_at = 0x7f0e01dc;

        public static final int notification_reminder_done = 0x7f0e01dd;

        public static final int notification_time_remaining = 0x7f0e01de;

        public static final int notification_up_next = 0x7f0e01df;

        public static final int ok = 0x7f0e01e0;

        public static final int pause_schedule = 0x7f0e01e1;

        public static final int planned_bucket_name = 0x7f0e01e2;

        public static final int purchase = 0x7f0e01e3;

        public static final int purchase_later = 0x7f0e01e4;

        public static final int purchase_name_pro = 0x7f0e01e5;

        public static final int purchase_title = 0x7f0e01e6;

        public static final int purchaseCancelled = 0x7f0e01e7;

        public static final int reminder = 0x7f0e01e8;

        public static final int reminder_due = 0x7f0e01e9;

        public static final int reminder_later = 0x7f0e01ea;

        public static final int reminder_never = 0x7f0e01eb;

        public static final int reminder_set = 0x7f0e01ec;

        public static final int reminder_set_menu = 0x7f0e01ed;

        public static final int reminder_task_ready_body = 0x7f0e01ee;

        public static final int reminder_task_ready_title = 0x7f0e01ef;

        public static final int reminder_yes = 0x7f0e01f0;

        public static final int retryStatus = 0x7f0e01f1;

        public static final int routine_add_success = 0x7f0e01f2;

        public static final int routine_delete_success = 0x7f0e01f3;

        public static final int routine_load = 0x7f0e01f4;

        public static final int routine_load_prompts = 0x7f0e01f5;

        public static final int routine_load_select = 0x7f0e01f6;

        public static final int routine_run = 0x7f0e01f7;

        public static final int routine_run_cancel = 0x7f0e01f8;

        public static final int schedule_conflict = 0x7f0e01f9;

        public static final int select = 0x7f0e01fa;

        public static final int set = 0x7f0e01fb;

        public static final int snooze_alarm_overdue = 0x7f0e01fc;

        public static final int store = 0x7f0e01fd;

        public static final int sync_provider = 0x7f0e01fe;

        public static final int task_overdue = 0x7f0e01ff;

        public static final int themes = 0x7f0e0200;

        public static final int this_task = 0x7f0e0201;

        public static final int tip_me = 0x7f0e0202;

        public static final int title_activity_HELP = 0x7f0e0203;

        public static final int title_routines = 0x7f0e0204;

        public static final int title_stats = 0x7f0e0205;

        public static final int title_sync_and_backup = 0x7f0e0206;

        public static final int toast_deleted = 0x7f0e0207;

        public static final int toast_linked_google_account = 0x7f0e0208;

        public static final int toast_load_from_routine = 0x7f0e0209;

        public static final int toast_moved_to = 0x7f0e020a;

        public static final int toast_plan_complete = 0x7f0e020b;

        public static final int toast_save_as_routine = 0x7f0e020c;

        public static final int toast_synching = 0x7f0e020d;

        public static final int toast_task_completed = 0x7f0e020e;

        public static final int toast_task_paused = 0x7f0e020f;

        public static final int toast_task_snoozed = 0x7f0e0210;

        public static final int toast_task_started = 0x7f0e0211;

        public static final int toast_updated = 0x7f0e0212;

        public static final int tracker_action_list = 0x7f0e0213;

        public static final int tracker_action_sort = 0x7f0e0214;

        public static final int tracker_event_list_change_sort = 0x7f0e0215;

        public static final int tracker_event_list_clear = 0x7f0e0216;

        public static final int tracker_event_list_load_routine = 0x7f0e0217;

        public static final int tracker_event_list_save_routine = 0x7f0e0218;

        public static final int tracker_event_list_select_all = 0x7f0e0219;

        public static final int txt_Add_First_Task = 0x7f0e021a;

        public static final int txt_End = 0x7f0e021b;

        public static final int txt_LeftLabel = 0x7f0e021c;

        public static final int txt_Next = 0x7f0e021d;

        public static final int txt_Next_None = 0x7f0e021e;

        public static final int txt_No_Tasks = 0x7f0e021f;

        public static final int unplanned_bucket_name = 0x7f0e0220;

        public static final int action_clear = 0x7f0e0221;

        public static final int action_restore = 0x7f0e0222;
    }

    public static final class style {
        public static final int AppTheme_NoActionBar = 0x7f0f0067;

        public static final int AppBlackTheme = 0x7f0f006c;

        public static final int AppBlueSteel = 0x7f0f0079;

        public static final int AppOvercastTheme = 0x7f0f0083;

        public static final int AppBlueTheme = 0x7f0f0084;
    }

    /**
     * Menu IDs use type byte 0x10 and are inflated with MenuInflater.inflate. Item IDs inside these
     * menus come from the id type.
     */
    public static final class menu {
        public static final int bucket = 0x7f100000;
        public static final int edit = 0x7f100001;
        public static final int main = 0x7f100002;
        public static final int menu_fs_task = 0x7f100003;
        public static final int menu_help = 0x7f100004;
        public static final int task_context_cleared = 0x7f100005;
        public static final int task_context_planned = 0x7f100006;
        public static final int task_context_routine = 0x7f100007;
        public static final int task_context_unplanned = 0x7f100008;

        public static final int menu_multi_choice_cleared_task = 0x7f100009;

        public static final int menu_multi_choice_planned_task = 0x7f10000a;

        public static final int menu_unplanned_bucket = 0x7f10000b;

        public static final int planned = 0x7f10000c;
    }

    public static final class styleable {
        public static final int[] CircularProgress = { 0x7f01000f, 0x7f010010, 0x7f010014, 0x7f010016, 0x7f010017, 0x7f010019, 0x7f01001d, 0x7f01001e };
        public static final int CircularProgress_backgroundColor = 0;
        public static final int CircularProgress_backgroundWidth = 1;
        public static final int CircularProgress_controlAlphaHex = 2;
        public static final int CircularProgress_controlColor = 3;
        public static final int CircularProgress_controlWidth = 4;
        public static final int CircularProgress_primaryColor = 5;
        public static final int CircularProgress_shadowAlphaHex = 6;
        public static final int CircularProgress_shadowColor = 7;
        public static final int[] ControlBar = { 0x7f010015 };
        public static final int ControlBar_controlBarLayout = 0;
    }
}
