/*
 * Offsets of a traced return statement, exposed as a text range.
 */
package com.intellij.javascript.trace.execution.common;

import com.intellij.openapi.util.*;

public record RuntimeReturnStatement(int start, int end) {
  public TextRange getCodeRange() { return new TextRange(start, end); }
}
