// Stand-in.
package com.intellij.openapi.fileEditor;

import com.intellij.pom.*;

public interface NavigatableFileEditor extends FileEditor {
  boolean canNavigateTo(Navigatable navigatable);
  void navigateTo(Navigatable navigatable);
}
