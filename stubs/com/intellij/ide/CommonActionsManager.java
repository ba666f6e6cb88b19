// Stand-in.
package com.intellij.ide;

import com.intellij.openapi.actionSystem.*;
import java.util.function.*;
import javax.swing.*;

public class CommonActionsManager {
  public static CommonActionsManager getInstance() { return new CommonActionsManager(); }
  /**
   * Always enabled here and the component is ignored, unlike the platform, whose action is enabled
   * only when the expander can expand.
   */
  public AnAction createExpandAllAction(TreeExpander expander, JComponent component) { return action("Expand All", () -> true, expander::expandAll); }
  public AnAction createCollapseAllAction(TreeExpander expander, JComponent component) { return action("Collapse All", () -> true, expander::collapseAll); }

  public AnAction createPrevOccurenceAction(OccurenceNavigator navigator) {
    return action("Previous Occurrence", navigator::hasPreviousOccurence, navigator::goPreviousOccurence);
  }

  public AnAction createNextOccurenceAction(OccurenceNavigator navigator) {
    return action("Next Occurrence", navigator::hasNextOccurence, navigator::goNextOccurence);
  }

  private static AnAction action(String text, BooleanSupplier enabled, Runnable perform) {
    return new AnAction(text) {
      public void update(AnActionEvent e) { e.getPresentation().setEnabled(enabled.getAsBoolean()); }
      public void actionPerformed(AnActionEvent e) { perform.run(); }
    };
  }
}
