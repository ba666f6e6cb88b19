// Stand-in.
package com.intellij.psi.util;

import com.intellij.openapi.editor.ex.*;
import com.intellij.openapi.project.*;
import com.intellij.psi.*;

public class PsiUtilBase {
  /**
   * Ignores the project and never gives null, unlike IntelliJ's version.
   */
  public static PsiFile getPsiFileInEditor(EditorEx editor, Project project) { return new PsiFile(editor.getContentComponent().getText()); }
}
