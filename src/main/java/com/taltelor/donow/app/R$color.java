package com.taltelor.donow.app;

/**
 * Defines application constants for colors. This is generated code!
 */
public final class R$color {
    /**
     * Each value is an Android resource ID in the form 0xPPTTEEEE: package byte, type byte, then
     * entry index. For example, 0x7f090084 splits into package 0x7f, type 0x09 and entry 0x0084,
     * which is 132. Every color here shares the 0x7f09 prefix, so an ID from R$dimen (prefix
     * 0x7f0a) never names a color. These are compile-time constants, so javac copies each number
     * into every class that reads it, and a changed value only reaches callers that are compiled
     * again. The resource build assigns the numbers and may renumber them when resources are added
     * or removed. Store the resource name, not the number, when a reference must outlast a
     * rebuild.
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
     * though they sit among the wallet names. The highest color entry in this class is 0x7f090090.
     */
    public static final int wallet_primary_text_holo_light = 0x7f09008f;

    public static final int wallet_secondary_text_holo_dark = 0x7f090090;

    public static final int white_alpha = 0x7f090082;

    /**
     * Yellow, at 0x0083, closes the block that starts at 0x0000. Every later number, from 0x0084
     * to 0x0090, belongs to fields spread through the list above by name.
     */
    public static final int yellow = 0x7f090083;
}
