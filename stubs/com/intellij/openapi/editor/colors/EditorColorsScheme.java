// Stand-in.
package com.intellij.openapi.editor.colors;

import com.intellij.openapi.editor.markup.*;

public record EditorColorsScheme(boolean isDark) {
  public TextAttributes getAttributes(TextAttributesKey key) {
    // Dark schemes darken the key's default background rather than reading attributes stored in
    // the scheme.
    return isDark ? new TextAttributes(key.defaultAttributes().backgroundColor().darker()) : key.defaultAttributes();
  }
}
