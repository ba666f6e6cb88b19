// Stand-in.
package com.intellij.openapi.editor.markup;

public record RangeHighlighter(int startOffset, int endOffset, TextAttributes textAttributes, Object tag) {
  /**
   * Does nothing here; the platform removes the highlighter from its markup model.
   */
  public void dispose() {}
}
