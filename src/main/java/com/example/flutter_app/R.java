package com.example.flutter_app;

public final class R {
  private R() {}

  /** Drawables. */
  public static final class drawable {

    private drawable() {}

    public static int ic_stat_notify = 0x7f0800b2;
    public static int launch_background = 0x7f0800b4;
  }

  /** Mipmaps. */
  public static final class mipmap {

    private mipmap() {}

    public static int ic_launcher = 0x7f0f0000;
  }

  /** Raw resources. */
  public static final class raw {

    private raw() {}

    public static int notification = 0x7f110000;
  }

  /** Styles. */
  public static final class style {

    private style() {}

    public static int LaunchTheme = 0x7f1300c5;
    public static int NormalTheme = 0x7f1300c6;
  }

  /** XML resources. */
  public static final class xml {

    private xml() {}

    public static int network_security_config = 0x7f150004;
  }
}
