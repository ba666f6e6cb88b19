// Stand-in.
package com.intellij.icons;

import javax.swing.*;

public class AllIcons {
  public static class General {
    /**
     * Null here, unlike the platform, where these fields hold loaded icons.
     */
    public static final Icon AutoscrollToSource = null;
  }

  public static class Actions {
    public static final Icon Close = null, Find = null;
  }
}
