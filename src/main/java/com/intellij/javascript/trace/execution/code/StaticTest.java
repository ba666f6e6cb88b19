/*
 * Element that RuntimeStatement.accept builds for a "Test" statement; it holds only a code range.
 */
package com.intellij.javascript.trace.execution.code;

public class StaticTest extends StaticCodeElement {
  public StaticTest(int start, int end) { super(start, end); }
}
