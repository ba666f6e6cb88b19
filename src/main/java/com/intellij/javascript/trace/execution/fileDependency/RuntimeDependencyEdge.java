/*
 * A caller-to-callee file edge together with the calls behind it; toString prints "source →
 * target".
 */
package com.intellij.javascript.trace.execution.fileDependency;

import com.intellij.javascript.trace.execution.common.*;
import java.util.*;

public record RuntimeDependencyEdge(FileNode source, FileNode target, List<RuntimeFunctionScope> calls) {
  public String toString() { return source + " \u2192 " + target; }
}
