// Stand-in.
package com.intellij.execution.testframework.ui;

import javax.swing.*;

public class SameHeightPanel {
  /**
   * Returns the component itself, unlike IntelliJ, which wraps it in a height-matching panel.
   */
  public static JComponent wrap(JComponent component, JComponent sameHeightAs) { return component; }
}
