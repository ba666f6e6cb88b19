/*
 * Reuses the save action's path prompt and error dialog, but loads the chosen file into the
 * session and then runs the callback.
 */
package com.intellij.javascript.trace.execution.actions;

import com.intellij.javascript.trace.execution.common.*;
import java.io.*;

public class LoadTraceAction extends SaveTraceAction {
  private final Runnable myOnLoad;

  public LoadTraceAction(TraceSession session, Runnable onLoad) {
    super(session, "Load Trace...");
    myOnLoad = onLoad;
  }

  /**
   * The callback runs only when load returns normally; if the file fails to parse, the callback is
   * skipped.
   */
  protected void perform(File file) throws IOException {
    mySession.load(file);
    myOnLoad.run();
  }
}
