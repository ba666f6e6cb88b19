// Stand-in.
package com.intellij.openapi.fileEditor;

/**
 * IntelliJ's interface also declares getEditor.
 */
public interface FileEditorLocation {
}
