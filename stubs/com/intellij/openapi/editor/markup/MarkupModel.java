// Stand-in.
package com.intellij.openapi.editor.markup;

import java.awt.Color;
import java.util.*;
import javax.swing.text.*;

public class MarkupModel {
  private final JTextComponent myComponent;
  private final List<RangeHighlighter> myHighlighters = new ArrayList<>();

  public MarkupModel(JTextComponent component) { myComponent = component; }
  public List<RangeHighlighter> getAllHighlighters() { return myHighlighters; }

  public RangeHighlighter addRangeHighlighter(int start, int end, int layer, TextAttributes attributes, HighlighterTargetArea area) {
    Color color = new Color(attributes.backgroundColor().getRGB() & 0x80ffffff, true);
    try {
      myHighlighters.add(new RangeHighlighter(start, end, attributes, myComponent.getHighlighter().addHighlight(start, end, new DefaultHighlighter.DefaultHighlightPainter(color))));
    }
    catch (BadLocationException e) {
      throw new IllegalArgumentException(e);
    }
    return myHighlighters.get(myHighlighters.size() - 1);
  }

  public void removeHighlighter(RangeHighlighter highlighter) {
    myHighlighters.remove(highlighter);
    myComponent.getHighlighter().removeHighlight(highlighter.tag());
  }
}
