/*
 * Element that RuntimeStatement.accept builds for a "ConditionalAlternate" statement; it holds
 * only a range.
 */
package com.intellij.javascript.trace.execution.code;

public class StaticConditionalAlternate extends StaticCodeElement {
  public StaticConditionalAlternate(int start, int end) { super(start, end); }
}
