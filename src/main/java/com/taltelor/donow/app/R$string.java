package com.taltelor.donow.app;

/**
 * Each constant is an Android resource ID for a string, laid out as 0xPPTTEEEE: PP is the package
 * byte, TT the resource type byte, and EEEE the entry index within that type. Every field here is
 * a compile-time constant, so javac copies the number into every class that reads it. A value
 * changed here without rebuilding those classes leaves them holding the old number. Source code
 * refers to this class as R.string, and $string is only its binary nested-class name. The numbers
 * must match the compiled resource table shipped with the app. If one drifts, getString returns
 * another entry's text, or throws Resources.NotFoundException when no entry has that ID. The class
 * is regenerated from the string resources on each build, so hand edits do not last past the next
 * build.
 */
public final class R$string {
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
     * This is the last entry, at 0x0198, which is 408. The class therefore holds 409 strings,
     * indexes 0 to 408. A new name that sorts after this one would get 0x0199. The index field is
     * 16 bits, so one type can hold at most 65,536 entries. The package byte 0x7f keeps the top
     * bit clear, so every ID here is a positive int.
     */
    public static final int wallet_buy_button_place_holder = 0x7f0e0198;
}
