/*
 * Holds a table of named int values, one public static field per layout name, which other code
 * reads as LayoutResources.<name>. The class is abstract and declares nothing but these fields, so
 * it cannot be instantiated directly and acts only as a namespace. The fields are not final, so
 * none is a compile-time constant. They cannot serve as switch case labels, each read goes to the
 * field, and an assignment from any code changes the value every later reader sees. Values
 * strictly increase in declaration order and no two are equal, though the sequence has gaps.
 */
package com.payu.commonui;

public abstract class LayoutResources {
	/**
	 * The first run is consecutive: the 28 abc_ fields take every value from 2131558400 through
	 * 2131558427, one step per field.
	 */
	public static int abc_action_bar_title_item = 2131558400;
	public static int abc_action_bar_up_container = 2131558401;
	public static int abc_action_menu_item_layout = 2131558402;
	public static int abc_action_menu_layout = 2131558403;
	public static int abc_action_mode_bar = 2131558404;
	public static int abc_action_mode_close_item_material = 2131558405;
	public static int abc_activity_chooser_view = 2131558406;
	public static int abc_activity_chooser_view_list_item = 2131558407;
	public static int abc_alert_dialog_button_bar_material = 2131558408;
	public static int abc_alert_dialog_material = 2131558409;
	public static int abc_alert_dialog_title_material = 2131558410;
	public static int abc_cascading_menu_item_layout = 2131558411;
	public static int abc_dialog_title_material = 2131558412;
	public static int abc_expanded_menu_layout = 2131558413;
	public static int abc_list_menu_item_checkbox = 2131558414;
	public static int abc_list_menu_item_icon = 2131558415;
	public static int abc_list_menu_item_layout = 2131558416;
	public static int abc_list_menu_item_radio = 2131558417;
	public static int abc_popup_menu_header_item_layout = 2131558418;
	public static int abc_popup_menu_item_layout = 2131558419;
	public static int abc_screen_content_include = 2131558420;
	public static int abc_screen_simple = 2131558421;
	public static int abc_screen_simple_overlay_action_mode = 2131558422;
	public static int abc_screen_toolbar = 2131558423;
	public static int abc_search_dropdown_item_icons_2line = 2131558424;
	public static int abc_search_view = 2131558425;
	public static int abc_select_dialog_material = 2131558426;
	public static int abc_tooltip = 2131558427;
	/**
	 * The sequence jumps here from 2131558427 to 2131558511, so the 83 values in between belong to
	 * no field in this class, and a reverse lookup from a value in that range finds nothing.
	 */
	public static int custom_dialog = 2131558511;
	/**
	 * custom_dialog and this field differ by 4 (2131558511 to 2131558515), and from here the 15
	 * design_ fields run without gaps through 2131558529.
	 */
	public static int design_bottom_navigation_item = 2131558515;
	public static int design_bottom_sheet_dialog = 2131558516;
	public static int design_layout_snackbar = 2131558517;
	public static int design_layout_snackbar_include = 2131558518;
	public static int design_layout_tab_icon = 2131558519;
	public static int design_layout_tab_text = 2131558520;
	public static int design_menu_item_action_area = 2131558521;
	public static int design_navigation_item = 2131558522;
	public static int design_navigation_item_header = 2131558523;
	public static int design_navigation_item_separator = 2131558524;
	public static int design_navigation_item_subheader = 2131558525;
	public static int design_navigation_menu = 2131558526;
	public static int design_navigation_menu_item = 2131558527;
	public static int design_text_input_end_icon = 2131558528;
	public static int design_text_input_start_icon = 2131558529;
	/**
	 * Another gap: 2131558529 jumps to 2131558608, and the 18 m3_ and material_ fields that follow
	 * run without gaps up to 2131558625.
	 */
	public static int m3_alert_dialog = 2131558608;
	public static int m3_alert_dialog_actions = 2131558609;
	public static int m3_alert_dialog_title = 2131558610;
	public static int m3_auto_complete_simple_item = 2131558611;
	public static int material_chip_input_combo = 2131558612;
	public static int material_clock_display = 2131558613;
	public static int material_clock_display_divider = 2131558614;
	public static int material_clock_period_toggle = 2131558615;
	public static int material_clock_period_toggle_land = 2131558616;
	public static int material_clockface_textview = 2131558617;
	public static int material_clockface_view = 2131558618;
	public static int material_radial_view_group = 2131558619;
	public static int material_textinput_timepicker = 2131558620;
	public static int material_time_chip = 2131558621;
	public static int material_time_input = 2131558622;
	public static int material_timepicker = 2131558623;
	public static int material_timepicker_dialog = 2131558624;
	public static int material_timepicker_textinput_display = 2131558625;
	/**
	 * The value 2131558626 is skipped, so mtrl_alert_dialog starts a new consecutive run of 32
	 * fields that lasts through notification_action_tombstone at 2131558658.
	 */
	public static int mtrl_alert_dialog = 2131558627;
	public static int mtrl_alert_dialog_actions = 2131558628;
	public static int mtrl_alert_dialog_title = 2131558629;
	public static int mtrl_alert_select_dialog_item = 2131558630;
	public static int mtrl_alert_select_dialog_multichoice = 2131558631;
	public static int mtrl_alert_select_dialog_singlechoice = 2131558632;
	public static int mtrl_auto_complete_simple_item = 2131558633;
	public static int mtrl_calendar_day = 2131558634;
	public static int mtrl_calendar_day_of_week = 2131558635;
	public static int mtrl_calendar_days_of_week = 2131558636;
	public static int mtrl_calendar_horizontal = 2131558637;
	public static int mtrl_calendar_month = 2131558638;
	public static int mtrl_calendar_month_labeled = 2131558639;
	public static int mtrl_calendar_month_navigation = 2131558640;
	public static int mtrl_calendar_months = 2131558641;
	public static int mtrl_calendar_vertical = 2131558642;
	public static int mtrl_calendar_year = 2131558643;
	public static int mtrl_layout_snackbar = 2131558644;
	public static int mtrl_layout_snackbar_include = 2131558645;
	public static int mtrl_navigation_rail_item = 2131558646;
	public static int mtrl_picker_actions = 2131558647;
	public static int mtrl_picker_dialog = 2131558648;
	public static int mtrl_picker_fullscreen = 2131558649;
	public static int mtrl_picker_header_dialog = 2131558650;
	public static int mtrl_picker_header_fullscreen = 2131558651;
	public static int mtrl_picker_header_selection_text = 2131558652;
	public static int mtrl_picker_header_title_text = 2131558653;
	public static int mtrl_picker_header_toggle = 2131558654;
	public static int mtrl_picker_text_input_date = 2131558655;
	public static int mtrl_picker_text_input_date_range = 2131558656;
	public static int notification_action = 2131558657;
	public static int notification_action_tombstone = 2131558658;
	/**
	 * From here the gaps widen again: 2131558658 jumps to 2131558665, then 2131558666 jumps to
	 * 2131558670, so the notification_ values are no longer consecutive.
	 */
	public static int notification_template_custom_big = 2131558665;
	public static int notification_template_icon_group = 2131558666;
	public static int notification_template_part_chronometer = 2131558670;
	public static int notification_template_part_time = 2131558671;
	/**
	 * payu_footer_layout sits alone at 2131558691, 20 above its predecessor and 46 below the next
	 * field.
	 */
	public static int payu_footer_layout = 2131558691;
	public static int select_dialog_item_material = 2131558737;
	public static int select_dialog_multichoice_material = 2131558738;
	public static int select_dialog_singlechoice_material = 2131558739;
	/**
	 * support_simple_spinner_dropdown_item at 2131558743 begins the last consecutive run, which
	 * continues through text_view_without_line_height at 2131558759.
	 */
	public static int support_simple_spinner_dropdown_item = 2131558743;
	public static int test_action_chip = 2131558744;
	public static int test_chip_zero_corner_radius = 2131558745;
	public static int test_design_checkbox = 2131558746;
	public static int test_design_radiobutton = 2131558747;
	public static int test_exposed_dropdown_menu = 2131558748;
	public static int test_navigation_bar_item_layout = 2131558749;
	public static int test_reflow_chipgroup = 2131558750;
	public static int test_toolbar = 2131558751;
	public static int test_toolbar_custom_background = 2131558752;
	public static int test_toolbar_elevation = 2131558753;
	public static int test_toolbar_surface = 2131558754;
	public static int text_view_with_line_height_from_appearance = 2131558755;
	public static int text_view_with_line_height_from_layout = 2131558756;
	public static int text_view_with_line_height_from_style = 2131558757;
	public static int text_view_with_theme_line_height = 2131558758;
	public static int text_view_without_line_height = 2131558759;
	/**
	 * The final field holds the largest value in the class, 2131558771, 12 above the previous one,
	 * so a range check against this value alone does not show that a number names a field.
	 */
	public static int user_cancellation_feedback_bottomsheet = 2131558771;
}
