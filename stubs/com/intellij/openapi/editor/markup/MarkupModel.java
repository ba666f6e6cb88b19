// Stand-in.
package com.intellij.openapi.editor.markup;

import java.awt.Color;
import java.util.*;
import javax.swing.text.*;

public record MarkupModel(JTextComponent component, List<RangeHighlighter> getAllHighlighters) {
  public MarkupModel(JTextComponent component) { this(component, new ArrayList<>()); }

  /**
   * Ignores the layer and target area and paints only the background, at half opacity, through a
   * Swing highlight.
   */
  public RangeHighlighter addRangeHighlighter(int start, int end, int layer, TextAttributes attributes, HighlighterTargetArea area) {
    Color color = new Color(attributes.backgroundColor().getRGB() & 0x80ffffff, true);
    try {
      getAllHighlighters.add(new RangeHighlighter(start, end, attributes, component.getHighlighter().addHighlight(start, end, new DefaultHighlighter.DefaultHighlightPainter(color))));
    }
    catch (BadLocationException e) {
      throw new IllegalArgumentException(e);
    }
    return getAllHighlighters.get(getAllHighlighters.size() - 1);
  }

  public void removeHighlighter(RangeHighlighter highlighter) {
    getAllHighlighters.remove(highlighter);
    component.getHighlighter().removeHighlight(highlighter.tag());
  }
}
