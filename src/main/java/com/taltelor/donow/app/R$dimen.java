package com.taltelor.donow.app;

/**
 * Defines application constants for dimensions. This is generated code!
 */
public final class R$dimen {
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
     * They are not color IDs, so passing them where an R$color value is expected names a different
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
