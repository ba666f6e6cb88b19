/*
 * Element that RuntimeStatement.accept builds for a "Switch" statement; it holds only a code
 * range.
 */
package com.intellij.javascript.trace.execution.code;

public class StaticSwitch extends StaticCodeElement {
  public StaticSwitch(int start, int end) { super(start, end); }
}
