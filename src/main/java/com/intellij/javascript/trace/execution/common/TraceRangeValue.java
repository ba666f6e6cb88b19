/*
 * Wraps one text range where a traced variable name occurs.
 */
package com.intellij.javascript.trace.execution.common;

import com.intellij.openapi.util.*;

public record TraceRangeValue(TextRange getTextRange) {
}
