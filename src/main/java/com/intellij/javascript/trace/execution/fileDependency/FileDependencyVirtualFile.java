/*
 * The diagram's virtual file. It builds a new dependency graph from the session on every request
 * and tracks staleness by remembering the last modification count it saw.
 */
package com.intellij.javascript.trace.execution.fileDependency;

import com.intellij.javascript.trace.execution.common.*;
import com.intellij.openapi.vfs.*;

public class FileDependencyVirtualFile extends VirtualFile {
  private final TraceContext myTraceContext;
  private int myUpdatedStamp;

  public FileDependencyVirtualFile(TraceContext traceContext) {
    super("File Dependencies");
    myTraceContext = traceContext;
    // Starts out up to date with the session's current count.
    setUpdated();
  }

  public FileDependencyGraph getFileDependencyGraph() { return new FileDependencyGraph(myTraceContext.getTraceSession()); }
  public TraceContext getTraceContext() { return myTraceContext; }
  public boolean hasChanged() { return myUpdatedStamp != myTraceContext.getTraceSession().getModificationCount(); }
  public void setUpdated() { myUpdatedStamp = myTraceContext.getTraceSession().getModificationCount(); }
  /**
   * -1 never matches a count, so hasChanged stays true until setUpdated runs.
   */
  public void setChanged() { myUpdatedStamp = -1; }
}
