/*
 * Closes every open file of one class. The public constructor targets TraceVirtualFile, while
 * subclasses pass another class and their own label.
 */
package com.intellij.javascript.trace.execution.actions;

import com.intellij.javascript.trace.execution.common.*;
import com.intellij.openapi.actionSystem.*;
import com.intellij.openapi.fileEditor.*;
import com.intellij.openapi.vfs.*;

public class CloseAllTraceFilesAction extends AnAction {
  private final FileEditorManager myManager;
  /**
   * Tested with isInstance, so instances of subclasses of this class are closed too.
   */
  private final Class<? extends VirtualFile> myFileClass;

  public CloseAllTraceFilesAction(FileEditorManager manager) { this(manager, TraceVirtualFile.class, "Close All Trace Files"); }

  protected CloseAllTraceFilesAction(FileEditorManager manager, Class<? extends VirtualFile> fileClass, String text) {
    super(text);
    myManager = manager;
    myFileClass = fileClass;
  }

  public void actionPerformed(AnActionEvent e) {
    // The open-file array is fetched once before the loop, so closing files inside the loop does
    // not disturb the iteration.
    for (VirtualFile file : myManager.getOpenFiles()) {
      if (myFileClass.isInstance(file)) myManager.closeFile(file);
    }
  }
}
