// Stand-in.
package com.intellij.util.ui;

import javax.swing.border.*;

public class JBUI {
  public static class Borders {
    /**
     * Unscaled pixels here, unlike IntelliJ, which scales insets for screen resolution.
     */
    public static Border empty(int topAndBottom, int leftAndRight) { return new EmptyBorder(topAndBottom, leftAndRight, topAndBottom, leftAndRight); }
  }
}
