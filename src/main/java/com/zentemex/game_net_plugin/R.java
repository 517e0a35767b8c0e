package com.zentemex.game_net_plugin;

public final class R {
  private R() {}
}
