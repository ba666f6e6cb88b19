/*
 * Empties the session's event list, optionally keeping the event selected in the tree, then
 * signals a change so that listeners refresh.
 */
package com.intellij.javascript.trace.execution.actions;

import com.intellij.javascript.trace.execution.common.*;
import com.intellij.javascript.trace.execution.events.*;
import com.intellij.openapi.actionSystem.*;

public class RemoveAllAction extends AnAction {
  private final EventTree myTree;
  private final boolean myKeepSelected;

  public RemoveAllAction(EventTree tree, boolean keepSelected) {
    super(keepSelected ? "Remove All but the Selected Event" : "Remove All Events");
    myTree = tree;
    myKeepSelected = keepSelected;
  }

  public void actionPerformed(AnActionEvent e) {
    // getSelectedEvent returns the top-level event that holds the selected row. With no selection,
    // or when keepSelected is false, kept is null and every event is removed.
    RuntimeFunctionScope kept = myKeepSelected ? myTree.getSelectedEvent() : null;
    TraceSession session = myTree.getTraceContext().getTraceSession();
    session.getEvents().removeIf(event -> event != kept);
    // changed bumps the modification count and runs the change listeners, and one of those reloads
    // the event tree.
    session.changed();
  }
}
