// Stand-in.
package com.intellij.openapi.wm;

import java.awt.*;
import javax.swing.*;

public record ToolWindow(JComponent getComponent) {
  public ToolWindow() { this(new JPanel(new BorderLayout())); }
}
