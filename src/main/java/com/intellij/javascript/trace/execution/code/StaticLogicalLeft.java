/*
 * Element that RuntimeStatement.accept builds for a "LogicalLeft" statement; it holds only a code
 * range.
 */
package com.intellij.javascript.trace.execution.code;

public class StaticLogicalLeft extends StaticCodeElement {
  public StaticLogicalLeft(int start, int end) { super(start, end); }
}
