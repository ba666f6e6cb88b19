// Stand-in.
package com.intellij.openapi.fileEditor.impl.text;

import com.intellij.openapi.editor.ex.*;
import com.intellij.openapi.fileEditor.*;
import com.intellij.openapi.project.*;
import com.intellij.openapi.vfs.*;
import javax.swing.*;

public class PsiAwareTextEditorImpl implements FileEditor {
  private final EditorEx myEditor;
  private final JScrollPane myComponent;

  public PsiAwareTextEditorImpl(Project project, VirtualFile file, TextEditorProvider provider) {
    myEditor = new EditorEx(project, new JTextArea(file.getContent()));
    myComponent = new JScrollPane(myEditor.getContentComponent());
  }

  public EditorEx getEditor() { return myEditor; }
  public JComponent getComponent() { return myComponent; }
  /**
   * Does nothing here; the platform releases its editor on dispose.
   */
  public void dispose() {}
}
