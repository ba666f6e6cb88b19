/*
 * Bundles the session, the settings and the stack frame that one trace view works on.
 */
package com.intellij.javascript.trace.execution.common;

import com.intellij.javascript.trace.settings.*;

public record TraceContext(TraceSession getTraceSession, TraceProjectSettings getTraceSettingsManager, RuntimeFunctionScope getStackFrame) {
}
