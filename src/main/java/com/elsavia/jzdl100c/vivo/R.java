package com.elsavia.jzdl100c.vivo;

public final class R {

  public static final class xml {
    public static final int bd_file_paths = 0x7f070000;

    public static final int gdt_file_path = 0x7f070001;
  }

  public static final class style {
    public static final int AppTheme = 0x7f06_0000;
    public static final int BaseUnityTheme = 0x7f06_0001;
    public static final int UnityThemeSelector = 0x7f06_0002;
    public static final int UnityThemeSelector_Translucent = 0x7f06_0003;
  }

  public static final class string {
    public static final int app_name = 0x7f05_0000;
    public static final int game_view_content_description = 0x7f05_0001;
  }

  public static final class mipmap {
    public static final int ad_logo_img = 0x7f04_0000;

    public static final int app_icon = 0x7f04_0001;

    public static final int app_icon_round = 0x7f04_0002;

    public static final int ic_launcher = 0x7f04_0003;

    public static final int ic_launcher_round = 0x7f04_0004;

    public static final int install_bn_normal_bg_img = 0x7f04_0005;

    public static final int install_bn_pressed_bg_img = 0x7f04_0006;

    public static final int vivo_module_biz_ui_interstitial_detail_bn_normal = 0x7f04_0007;

    public static final int vivo_module_biz_ui_interstitial_detail_bn_pressed = 0x7f04_0008;
  }

  public static final class layout {
    public static final int activity_banner = 0x7f03_0000;
    public static final int activity_banner_bottom = 0x7f03_0001;
    public static final int activity_interstial = 0x7f03_0002;
    public static final int activity_main = 0x7f03_0003;
    public static final int activity_native_ad = 0x7f03_0004;
    public static final int activity_video = 0x7f03_0005;
  }

  public static final class id {
    public static final int app_bg = 0x7f02_0000;
    public static final int app_desc_view = 0x7f02_0001;
    public static final int app_icon_view = 0x7f02_0002;
    public static final int app_layout = 0x7f02_0003;
    public static final int app_title_view = 0x7f02_0004;
    public static final int closeAD = 0x7f02_0005;
    public static final int container = 0x7f02_0006;
    public static final int displayAD = 0x7f02_0007;
    public static final int divider = 0x7f02_0008;
    public static final int img_logo = 0x7f02_0009;
    public static final int img_poster = 0x7f02_000a;
    public static final int install_btn = 0x7f02_000b;
    public static final int load_ad_btn = 0x7f02_000c;
    public static final int rl_banner_bottom = 0x7f02_000d;
    public static final int show = 0x7f02_000e;
    public static final int surfaceView = 0x7f02_000f;
    public static final int text_desc = 0x7f02_0010;
    public static final int text_name = 0x7f02_0011;
    public static final int website_ad_layout = 0x7f02_0012;
  }

  public static final class drawable {
    public static final int app_banner = 0x7f01_0001;
    public static final int bg_detail_btn = 0x7f01_0002;
    public static final int bg_install_btn = 0x7f01_0003;
    public static final int ic_launcher_background = 0x7f01_0004;
    public static final int ic_launcher_foreground = 0x7f01_0005;
  }
}
