// Stand-in.
package com.intellij.openapi.wm;

import com.intellij.openapi.project.*;

public interface ToolWindowFactory {
  void createToolWindowContent(Project project, ToolWindow toolWindow);
}
