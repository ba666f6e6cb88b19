// Stand-in.
package com.intellij.openapi.fileEditor.impl.text;

import com.intellij.openapi.fileEditor.*;
import com.intellij.openapi.project.*;
import com.intellij.openapi.vfs.*;

public class TextEditorProvider implements FileEditorProvider {
  /**
   * Accepts any file; the platform accepts only text files.
   */
  public boolean accept(Project project, VirtualFile file) { return true; }
  public FileEditor createEditor(Project project, VirtualFile file) { return new PsiAwareTextEditorImpl(project, file, this); }
}
