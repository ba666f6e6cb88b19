// Platform stand-in: no height is matched.
package com.intellij.execution.testframework.ui;

import javax.swing.*;

public class SameHeightPanel {
  public static JComponent wrap(JComponent component, JComponent sameHeightAs) { return component; }
}
