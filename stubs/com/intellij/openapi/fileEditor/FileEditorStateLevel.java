// Platform stand-in.
package com.intellij.openapi.fileEditor;

public enum FileEditorStateLevel {
  FULL
}
