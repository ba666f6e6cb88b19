// Stand-in.
package com.intellij.ui;

import javax.swing.border.*;

public class IdeBorderFactory {
  /**
   * Ignores sides, unlike IntelliJ, which draws lines only on those sides.
   */
  public static Border createBorder(int sides) { return new EtchedBorder(); }
}
