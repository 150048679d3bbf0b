package com.taltelor.donow.app;

/**
 * Each constant is an Android resource ID laid out as 0xPPTTEEEE: package byte 0x7f for this app,
 * type byte 0x0b for the id type, and a 16-bit entry index. The 297 fields here span entries
 * 0x0000 through 0x0128. They are static final int compile-time constants, so Java inlines them
 * into every class that reads them, and a changed value reaches only callers recompiled along with
 * this class. The resource build assigns the numbers, and they can shift whenever an ID is added
 * or removed. They must not be stored in preferences, databases or widget state that outlives a
 * build; keep a name and look it up instead.
 */
public final class R$id {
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
}
