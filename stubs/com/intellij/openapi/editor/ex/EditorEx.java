// Stand-in.
package com.intellij.openapi.editor.ex;

import com.intellij.openapi.editor.colors.*;
import com.intellij.openapi.editor.markup.*;
import com.intellij.openapi.project.*;
import javax.swing.*;

public record EditorEx(Project getProject, JTextArea getContentComponent, MarkupModel getMarkupModel) {
  public EditorEx(Project project, JTextArea contentComponent) { this(project, contentComponent, new MarkupModel(contentComponent)); }
  /**
   * Always the global scheme here; a platform editor can carry its own scheme.
   */
  public EditorColorsScheme getColorsScheme() { return EditorColorsManager.getInstance().getGlobalScheme(); }
  public void setRendererMode(boolean isRendererMode) { getContentComponent.setEditable(!isRendererMode); }
}
