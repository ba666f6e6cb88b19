/*
 * Element that RuntimeStatement.accept builds for a "LogicalRight" statement; it holds only a code
 * range.
 */
package com.intellij.javascript.trace.execution.code;

public class StaticLogicalRight extends StaticCodeElement {
  public StaticLogicalRight(int start, int end) { super(start, end); }
}
