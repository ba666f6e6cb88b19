/*
 * Builds the trace tool window. One session, one set of properties and one diagram file are
 * created here and shared by the event tree, the toolbar and the listeners. The toolbar's callback
 * rebuilds the tree and reopens the diagram. A session change hands each open trace file its own
 * context again so its handlers rerun, and a session stop can close trace and diagram files.
 * Disposing the project stops the session.
 */
package com.intellij.javascript.trace.execution;

import com.intellij.javascript.trace.execution.actions.*;
import com.intellij.javascript.trace.execution.common.*;
import com.intellij.javascript.trace.execution.events.*;
import com.intellij.javascript.trace.execution.fileDependency.*;
import com.intellij.javascript.trace.settings.*;
import com.intellij.openapi.fileEditor.*;
import com.intellij.openapi.project.*;
import com.intellij.openapi.util.*;
import com.intellij.openapi.vfs.*;
import com.intellij.openapi.wm.*;
import java.awt.*;
import javax.swing.*;

public class TraceToolWindowFactory implements ToolWindowFactory {
  public void createToolWindowContent(Project project, ToolWindow toolWindow) {
    TraceConsoleProperties properties = new TraceConsoleProperties();
    TraceSession session = new TraceSession();
    // This base context has no stack frame; EventTree derives a per-frame context from it.
    // Constructing the settings already fires one session change.
    TraceContext traceContext = new TraceContext(session, new TraceProjectSettings(session, properties), null);
    EventTree eventTree = new EventTree(project, traceContext, properties);
    FileEditorManager manager = FileEditorManager.getInstance(project);
    FileDependencyVirtualFile diagram = new FileDependencyVirtualFile(traceContext);
    JComponent console = toolWindow.getComponent();
    // The toolbar callback reloads the tree, then closes the diagram and opens it again with focus
    // instead of leaving the old one in place.
    console.add(new EventsToolbarPanel(project, properties, console, eventTree, () -> {
      eventTree.reload();
      manager.closeFile(diagram);
      manager.openFile(diagram, true);
    }, traceContext), BorderLayout.NORTH);
    console.add(new JScrollPane(eventTree));
    // Setting a trace file's own current context does not change the context, but it runs that
    // file's context-changed handlers, so whatever they compute is redone against the changed
    // session.
    session.addChangeListener(() -> {
      for (VirtualFile file : manager.getOpenFiles()) {
        if (file instanceof TraceVirtualFile traceFile) traceFile.setContext(traceFile.getCurrentContext());
      }
    });
    // The close actions are invoked directly with a null event, which their actionPerformed never
    // reads.
    session.addStopListener(() -> {
      if (properties.needToCloseTraceFilesOnSessionStop()) new CloseAllTraceFilesAction(manager).actionPerformed(null);
      if (properties.needToCloseDiagramFilesOnSessionStop()) new CloseAllDiagramFilesAction(manager).actionPerformed(null);
    });
    // Disposing the project stops the session, which runs the stop listener above, so the
    // close-on-stop options also apply then.
    Disposer.register(project, session::stop);
    // The diagram is opened without focus, so it is present from the start without taking the
    // selection.
    manager.openFile(diagram, false);
  }
}
