// Stand-in.
package com.intellij.openapi.editor.colors;

import com.intellij.openapi.editor.markup.*;

public record TextAttributesKey(TextAttributes defaultAttributes) {
  /**
   * Takes attributes directly; the platform factory takes an external name.
   */
  public static TextAttributesKey createTextAttributesKey(TextAttributes defaultAttributes) { return new TextAttributesKey(defaultAttributes); }
}
