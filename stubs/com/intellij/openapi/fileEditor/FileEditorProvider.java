// Stand-in.
package com.intellij.openapi.fileEditor;

import com.intellij.openapi.project.*;
import com.intellij.openapi.vfs.*;

/**
 * Omits the editor type id and policy methods that the platform interface declares.
 */
public interface FileEditorProvider {
  boolean accept(Project project, VirtualFile file);
  FileEditor createEditor(Project project, VirtualFile file);
}
