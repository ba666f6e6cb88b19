/*
 * Catch-all element that RuntimeStatement.accept builds for any statement type it does not name.
 */
package com.intellij.javascript.trace.execution.code;

public class StaticAnotherStatement extends StaticCodeElement {
  public StaticAnotherStatement(int start, int end) { super(start, end); }
}
