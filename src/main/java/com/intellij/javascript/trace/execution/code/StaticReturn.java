/*
 * Element that RuntimeStatement.accept builds for a "Return" statement; it holds only a code
 * range.
 */
package com.intellij.javascript.trace.execution.code;

public class StaticReturn extends StaticCodeElement {
  public StaticReturn(int start, int end) { super(start, end); }
}
