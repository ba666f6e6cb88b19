// Stand-in.
package com.intellij.openapi.fileEditor.impl.text;

import com.intellij.openapi.fileEditor.*;

public class TextEditorState implements FileEditorState {
  /**
   * Ignores level and caret positions, unlike IntelliJ, which also compares them.
   */
  public boolean canBeMergedWith(FileEditorState otherState, FileEditorStateLevel level) { return otherState instanceof TextEditorState; }
}
