// Stand-in.
package com.intellij.openapi.fileEditor;

/**
 * Has no constants here; the platform enum has FULL, UNDO and NAVIGATION.
 */
public enum FileEditorStateLevel {
}
