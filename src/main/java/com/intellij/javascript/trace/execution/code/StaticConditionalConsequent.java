/*
 * Element that RuntimeStatement.accept builds for a "ConditionalConsequent" statement; it holds
 * only a range.
 */
package com.intellij.javascript.trace.execution.code;

public class StaticConditionalConsequent extends StaticCodeElement {
  public StaticConditionalConsequent(int start, int end) { super(start, end); }
}
