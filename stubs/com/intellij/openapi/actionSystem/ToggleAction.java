// Stand-in.
package com.intellij.openapi.actionSystem;

import javax.swing.*;

public abstract class ToggleAction extends AnAction {
  public ToggleAction(String text, String description, Icon icon) { super(text, description, icon); }
  public abstract boolean isSelected(AnActionEvent e);
  public abstract void setSelected(AnActionEvent e, boolean state);
  /**
   * Only flips the state; IntelliJ also records the new state on the presentation.
   */
  public void actionPerformed(AnActionEvent e) { setSelected(e, !isSelected(e)); }
}
