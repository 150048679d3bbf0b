package com.taltelor.donow.app;

/**
 * Layout IDs use type byte 0x03. The 102 fields take entries 0x0000 through 0x0065. Pass one to
 * setContentView or LayoutInflater.inflate; the number itself carries no layout data, and like
 * every ID here it can change between builds.
 */
public final class R$layout {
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
}
