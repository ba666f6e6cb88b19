// Stand-in.
package com.intellij.openapi.editor.markup;

/**
 * Only one constant here; the platform also has LINES_IN_RANGE.
 */
public enum HighlighterTargetArea {
  EXACT_RANGE
}
