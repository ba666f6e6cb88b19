/*
 * Reuses the close-all action with the diagram file class, so it closes every open
 * FileDependencyVirtualFile instead of trace files.
 */
package com.intellij.javascript.trace.execution.actions;

import com.intellij.javascript.trace.execution.fileDependency.*;
import com.intellij.openapi.fileEditor.*;

public class CloseAllDiagramFilesAction extends CloseAllTraceFilesAction {
  public CloseAllDiagramFilesAction(FileEditorManager manager) { super(manager, FileDependencyVirtualFile.class, "Close All Diagrams"); }
}
