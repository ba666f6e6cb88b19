// Stand-in.
package com.intellij.openapi.actionSystem;

import java.util.*;
import javax.swing.*;

public class ActionToolbar extends JToolBar {
  private final Map<AbstractButton, AnAction> myButtons = new LinkedHashMap<>();

  public ActionToolbar(DefaultActionGroup group) {
    JButton more = new JButton("\u22ee");
    more.setComponentPopupMenu(new JPopupMenu());
    more.addActionListener(e -> {
      updateActionsImmediately();
      more.getComponentPopupMenu().show(more, 0, more.getHeight());
    });
    for (AnAction action : group.myChildren) {
      boolean toggle = action instanceof ToggleAction;
      AbstractButton button = group.mySecondary.contains(action) ? toggle ? new JCheckBoxMenuItem() : new JMenuItem() : toggle ? new JToggleButton() : new JButton();
      Presentation presentation = action.getTemplatePresentation();
      // Buttons show text only; icons given to the action are dropped, unlike the platform
      // toolbar.
      button.setText(presentation.getText());
      button.addActionListener(e -> {
        AnActionEvent event = new AnActionEvent(button, presentation);
        action.update(event);
        if (presentation.isEnabled()) action.actionPerformed(event);
        updateActionsImmediately();
      });
      myButtons.put(button, action);
      (button instanceof JMenuItem ? more.getComponentPopupMenu() : this).add(button);
    }
    if (more.getComponentPopupMenu().getComponentCount() > 0) add(more);
    updateActionsImmediately();
  }

  public JComponent getComponent() { return this; }

  /**
   * Runs here only when the toolbar is built, a button is clicked or the more menu opens, whereas
   * the platform toolbar also updates its actions on its own.
   */
  public void updateActionsImmediately() {
    myButtons.forEach((button, action) -> {
      AnActionEvent event = new AnActionEvent(button, action.getTemplatePresentation());
      action.update(event);
      button.setVisible(event.getPresentation().isVisible());
      button.setEnabled(event.getPresentation().isEnabled());
      button.setSelected(action instanceof ToggleAction toggle && toggle.isSelected(event));
    });
  }
}
