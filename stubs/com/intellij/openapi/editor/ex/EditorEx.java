// Stand-in.
package com.intellij.openapi.editor.ex;

import com.intellij.openapi.editor.colors.*;
import com.intellij.openapi.editor.markup.*;
import com.intellij.openapi.project.*;
import javax.swing.*;

public class EditorEx {
  private final Project myProject;
  private final JTextArea myContentComponent;
  private final MarkupModel myMarkupModel;

  public EditorEx(Project project, String text) {
    myProject = project;
    myContentComponent = new JTextArea(text);
    myMarkupModel = new MarkupModel(myContentComponent);
  }

  public Project getProject() { return myProject; }
  public EditorColorsScheme getColorsScheme() { return EditorColorsManager.getInstance().getGlobalScheme(); }
  public void setRendererMode(boolean isRendererMode) { myContentComponent.setEditable(!isRendererMode); }
  public JTextArea getContentComponent() { return myContentComponent; }
  public MarkupModel getMarkupModel() { return myMarkupModel; }
}
