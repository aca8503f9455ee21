package com.android.databinding.library;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int font = 2130903276;
        public static final int fontProviderAuthority = 2130903278;
        public static final int fontProviderCerts = 2130903279;
        public static final int fontProviderFetchStrategy = 2130903280;
        public static final int fontProviderFetchTimeout = 2130903281;
        public static final int fontProviderPackage = 2130903282;
        public static final int fontProviderQuery = 2130903283;
        public static final int fontStyle = 2130903284;
        public static final int fontWeight = 2130903286;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034331;
        public static final int notification_icon_bg_color = 2131034332;
        public static final int ripple_material_light = 2131034358;
        public static final int secondary_text_default_material_light = 2131034360;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099783;
        public static final int compat_button_inset_vertical_material = 2131099784;
        public static final int compat_button_padding_horizontal_material = 2131099785;
        public static final int compat_button_padding_vertical_material = 2131099786;
        public static final int compat_control_corner_material = 2131099787;
        public static final int notification_action_icon_size = 2131099967;
        public static final int notification_action_text_size = 2131099968;
        public static final int notification_big_circle_margin = 2131099969;
        public static final int notification_content_margin_start = 2131099970;
        public static final int notification_large_icon_height = 2131099971;
        public static final int notification_large_icon_width = 2131099972;
        public static final int notification_main_column_padding_top = 2131099973;
        public static final int notification_media_narrow_margin = 2131099974;
        public static final int notification_right_icon_size = 2131099975;
        public static final int notification_right_side_padding_top = 2131099976;
        public static final int notification_small_icon_background_padding = 2131099977;
        public static final int notification_small_icon_size_as_large = 2131099978;
        public static final int notification_subtext_size = 2131099979;
        public static final int notification_top_pad = 2131099980;
        public static final int notification_top_pad_large_text = 2131099981;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131165574;
        public static final int notification_bg = 2131165575;
        public static final int notification_bg_low = 2131165576;
        public static final int notification_bg_low_normal = 2131165577;
        public static final int notification_bg_low_pressed = 2131165578;
        public static final int notification_bg_normal = 2131165579;
        public static final int notification_bg_normal_pressed = 2131165580;
        public static final int notification_icon_background = 2131165581;
        public static final int notification_template_icon_bg = 2131165582;
        public static final int notification_template_icon_low_bg = 2131165583;
        public static final int notification_tile_bg = 2131165584;
        public static final int notify_panel_notification_icon_bg = 2131165585;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131230752;
        public static final int action_divider = 2131230754;
        public static final int action_image = 2131230755;
        public static final int action_text = 2131230761;
        public static final int actions = 2131230762;
        public static final int async = 2131230787;
        public static final int blocking = 2131230791;
        public static final int chronometer = 2131230817;
        public static final int dataBinding = 2131230834;
        public static final int forever = 2131230863;
        public static final int icon = 2131230874;
        public static final int icon_group = 2131230875;
        public static final int info = 2131230887;
        public static final int italic = 2131230890;
        public static final int line1 = 2131230914;
        public static final int line3 = 2131230915;
        public static final int normal = 2131231004;
        public static final int notification_background = 2131231005;
        public static final int notification_main_column = 2131231006;
        public static final int notification_main_column_container = 2131231007;
        public static final int right_icon = 2131231076;
        public static final int right_side = 2131231077;
        public static final int text = 2131231133;
        public static final int text2 = 2131231134;
        public static final int time = 2131231158;
        public static final int title = 2131231160;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131296280;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131427460;
        public static final int notification_action_tombstone = 2131427461;
        public static final int notification_template_custom_big = 2131427468;
        public static final int notification_template_icon_group = 2131427469;
        public static final int notification_template_part_chronometer = 2131427473;
        public static final int notification_template_part_time = 2131427474;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131689922;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131755320;
        public static final int TextAppearance_Compat_Notification_Info = 2131755321;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755323;
        public static final int TextAppearance_Compat_Notification_Time = 2131755326;
        public static final int TextAppearance_Compat_Notification_Title = 2131755328;
        public static final int Widget_Compat_NotificationActionContainer = 2131755509;
        public static final int Widget_Compat_NotificationActionText = 2131755510;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] FontFamily = {2130903278, 2130903279, 2130903280, 2130903281, 2130903282, 2130903283};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903276, 2130903284, 2130903285, 2130903286, 2130903666};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;

        private styleable() {
        }
    }
}
