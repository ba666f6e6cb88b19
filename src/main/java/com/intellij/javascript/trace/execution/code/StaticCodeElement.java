/*
 * Base for static code elements: it keeps a final text range built from the start and end offsets.
 */
package com.intellij.javascript.trace.execution.code;

import com.intellij.openapi.util.*;

public abstract class StaticCodeElement {
  private final TextRange myCodeRange;

  protected StaticCodeElement(int start, int end) { myCodeRange = new TextRange(start, end); }
  public TextRange getCodeRange() { return myCodeRange; }
}
