// Stand-in.
package com.intellij.openapi.wm;

import java.awt.*;
import javax.swing.*;

public class ToolWindow {
  private final JPanel myComponent = new JPanel(new BorderLayout());

  public JComponent getComponent() { return myComponent; }
}
