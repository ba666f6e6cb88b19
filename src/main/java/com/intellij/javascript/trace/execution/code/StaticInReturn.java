/*
 * Element that RuntimeStatement.accept builds for an "InReturn" statement; it holds only a code
 * range.
 */
package com.intellij.javascript.trace.execution.code;

public class StaticInReturn extends StaticCodeElement {
  public StaticInReturn(int start, int end) { super(start, end); }
}
