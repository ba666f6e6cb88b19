// Stand-in.
package com.intellij.openapi.actionSystem;

import javax.swing.*;

public abstract class AnAction {
  private final Presentation myTemplatePresentation = new Presentation();

  public AnAction(String text) { myTemplatePresentation.setText(text); }
  /**
   * Drops the description and icon, which the platform keeps in the template presentation.
   */
  public AnAction(String text, String description, Icon icon) { this(text); }

  public Presentation getTemplatePresentation() { return myTemplatePresentation; }
  public void update(AnActionEvent e) {}
  public abstract void actionPerformed(AnActionEvent e);
}
