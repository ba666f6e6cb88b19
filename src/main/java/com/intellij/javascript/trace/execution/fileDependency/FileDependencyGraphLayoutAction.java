/*
 * Marks the diagram file as stale and then notifies the current editor so that the graph is built
 * again.
 */
package com.intellij.javascript.trace.execution.fileDependency;

import com.intellij.openapi.actionSystem.*;

public class FileDependencyGraphLayoutAction extends AnAction {
  public FileDependencyGraphLayoutAction() { super("Lay Out Anew"); }

  public void actionPerformed(AnActionEvent e) {
    if (e.getData(CommonDataKeys.VIRTUAL_FILE) instanceof FileDependencyVirtualFile file) {
      // -1 never equals the modification count, which starts at 0 and only grows, so hasChanged
      // reports true.
      file.setChanged();
      e.getData(PlatformDataKeys.FILE_EDITOR).selectNotify();
    }
  }
}
