// Stand-in.
package com.intellij.openapi.fileEditor;

public interface FileEditorState {
  boolean canBeMergedWith(FileEditorState otherState, FileEditorStateLevel level);
}
