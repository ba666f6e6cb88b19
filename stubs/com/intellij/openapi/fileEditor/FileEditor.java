// Stand-in.
package com.intellij.openapi.fileEditor;

import com.intellij.codeHighlighting.*;
import com.intellij.openapi.*;
import javax.swing.*;

public interface FileEditor extends Disposable {
  JComponent getComponent();
  default void selectNotify() {}
  default void deselectNotify() {}
  default BackgroundEditorHighlighter getBackgroundHighlighter() { return null; }
  default FileEditorLocation getCurrentLocation() { return null; }
}
