// Stand-in.
package com.intellij.codeHighlighting;

/**
 * Declares no methods here, unlike the platform interface, which creates highlighting passes for
 * an editor.
 */
public interface BackgroundEditorHighlighter {
}
