/*
 * Prompts for a file filter pattern, prefilled with the current one, then stores it and applies
 * the settings. Applying fires a session change, so the event tree reloads with the new filter.
 */
package com.intellij.javascript.trace.execution.actions;

import com.intellij.javascript.trace.settings.*;
import com.intellij.openapi.actionSystem.*;
import com.intellij.openapi.project.*;
import com.intellij.openapi.ui.*;

public class SetEventFilterAction extends AnAction {
  private final Project myProject;
  private final TraceProjectSettings mySettings;

  public SetEventFilterAction(Project project, TraceProjectSettings settings) {
    super("Set Event Filter...");
    myProject = project;
    mySettings = settings;
  }

  public void actionPerformed(AnActionEvent e) {
    String pattern = Messages.showInputDialog(myProject, "Leave out the files whose URL holds (* for any text):", "Event Filter", null,
                                              mySettings.getActiveFilter().pattern());
    // Cancelling returns null and keeps the old filter; an empty answer turns filtering off,
    // because an empty pattern matches no url.
    if (pattern != null) {
      mySettings.setActiveFilter(new TraceProjectSettings.EventFilterState(pattern));
      mySettings.applySettings();
    }
  }
}
