/*
 * Shows the session's events as a tree of frames and their calls, rebuilt from scratch on every
 * session change. Frames whose url matches the active filter get no node, but their calls still
 * appear under the nearest kept ancestor. Selecting a row with autoscroll on, or double-clicking
 * it, opens the selected frame in a trace file. The tree also serves as an occurrence navigator
 * that moves the selection one row at a time.
 */
package com.intellij.javascript.trace.execution.events;

import com.intellij.ide.*;
import com.intellij.javascript.trace.execution.*;
import com.intellij.javascript.trace.execution.common.*;
import com.intellij.openapi.fileEditor.*;
import com.intellij.openapi.project.*;
import com.intellij.openapi.vfs.*;
import java.awt.event.*;
import java.util.*;
import javax.swing.*;
import javax.swing.tree.*;

public class EventTree extends JTree implements OccurenceNavigator {
  private final TraceContext myTraceContext;

  public EventTree(Project project, TraceContext traceContext, TraceConsoleProperties properties) {
    myTraceContext = traceContext;
    setRootVisible(false);
    setShowsRootHandles(true);
    reload();
    // After the first reload, every session change replaces the model, and JTree then starts with
    // no selection and no expanded rows.
    traceContext.getTraceSession().addChangeListener(this::reload);
    FileEditorManager manager = FileEditorManager.getInstance(project);
    addTreeSelectionListener(e -> {
      if (properties.getAutoScrollToTrace()) openSelectedFrame(manager);
    });
    addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        if (e.getClickCount() == 2) openSelectedFrame(manager);
      }
    });
  }

  public TraceContext getTraceContext() { return myTraceContext; }

  public void reload() {
    DefaultMutableTreeNode root = new DefaultMutableTreeNode();
    addFrames(root, myTraceContext.getTraceSession().getEvents());
    setModel(new DefaultTreeModel(root));
  }

  private void addFrames(DefaultMutableTreeNode parent, List<RuntimeFunctionScope> frames) {
    for (RuntimeFunctionScope frame : frames) {
      DefaultMutableTreeNode node = parent;
      // A filtered-out frame gets no node, so its calls attach to the current parent: with main
      // calling add and add filtered out, add's callees appear directly under main.
      if (!myTraceContext.getTraceSettingsManager().getActiveFilter().matchesFileName(frame.getUrl())) {
        parent.add(node = new DefaultMutableTreeNode(frame));
      }
      addFrames(node, frame.getCalls());
    }
  }

  public RuntimeFunctionScope getSelectedEvent() {
    // Path component 1 is the top-level node under the hidden root, so when a nested call is
    // selected this returns the event that contains it, not the call itself.
    return getSelectionPath() == null ? null : frame(getSelectionPath().getPathComponent(1));
  }

  private static RuntimeFunctionScope frame(Object node) { return (RuntimeFunctionScope) ((DefaultMutableTreeNode) node).getUserObject(); }

  private void openSelectedFrame(FileEditorManager manager) {
    if (getSelectionPath() == null) return;
    // The new context keeps the session and the settings and takes the deepest selected frame.
    TraceContext context = new TraceContext(myTraceContext.getTraceSession(), myTraceContext.getTraceSettingsManager(),
                                            frame(getSelectionPath().getLastPathComponent()));
    List<VirtualFile> openFiles = List.of(manager.getOpenFiles());
    TraceVirtualFile file = new TraceVirtualFile(context);
    // If an equal file is already open, that open instance receives the new context so its
    // handlers rerun.
    if (openFiles.contains(file)) ((TraceVirtualFile) openFiles.get(openFiles.indexOf(file))).setContext(context);
    manager.openFile(file, true);
  }

  /**
   * With no selection the lead row is -1, so previous is unavailable and next selects row 0.
   */
  public boolean hasNextOccurence() { return getLeadSelectionRow() < getRowCount() - 1; }
  public boolean hasPreviousOccurence() { return getLeadSelectionRow() > 0; }
  public void goNextOccurence() { setSelectionRow(getLeadSelectionRow() + 1); }
  public void goPreviousOccurence() { setSelectionRow(getLeadSelectionRow() - 1); }
}
