// Stand-in.
package com.intellij.ide.util;

import com.intellij.openapi.fileEditor.*;
import com.intellij.openapi.fileEditor.impl.text.*;
import com.intellij.openapi.project.*;
import com.intellij.openapi.vfs.*;
import com.intellij.pom.*;

public class PsiNavigationSupport {
  /**
   * Builds a new object on each call, unlike IntelliJ's shared application service.
   */
  public static PsiNavigationSupport getInstance() { return new PsiNavigationSupport(); }

  public Navigatable createNavigatable(Project project, VirtualFile file, int offset) {
    return focus -> ((PsiAwareTextEditorImpl) FileEditorManager.getInstance(project).openFile(file, focus)[0]).getEditor().getContentComponent().setCaretPosition(offset);
  }
}
