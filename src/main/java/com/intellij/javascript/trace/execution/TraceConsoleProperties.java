/*
 * Holds the console's on/off options as plain mutable flags. The tool window creates one instance
 * and hands it by reference to the event tree, the toolbar, the settings and the stop listener, so
 * a change made through any setter is seen by all of them at once.
 */
package com.intellij.javascript.trace.execution;

public class TraceConsoleProperties {
  /**
   * These four flags start out false, so autoscroll, closing files on stop and source map
   * generation stay off until toggled.
   */
  private boolean myAutoScrollToTrace, myCloseTraceFilesOnSessionStop, myCloseDiagramFilesOnSessionStop, mySourceMapGenerationEnabled;
  /**
   * Realtime evaluation and source map lookup start on; once realtime evaluation is off,
   * TraceVirtualFile.getActiveRangeValues returns an empty array.
   */
  private boolean myRealtimeEvaluationEnabled = true, mySourceMapLookupEnabled = true, myAlwaysOpenMappedTraceIfAvailable;

  public boolean getAutoScrollToTrace() { return myAutoScrollToTrace; }
  public void setAutoScrollToTrace(boolean value) { myAutoScrollToTrace = value; }
  public boolean needToCloseTraceFilesOnSessionStop() { return myCloseTraceFilesOnSessionStop; }
  public void setCloseTraceFilesOnSessionStop(boolean value) { myCloseTraceFilesOnSessionStop = value; }
  public boolean needToCloseDiagramFilesOnSessionStop() { return myCloseDiagramFilesOnSessionStop; }
  public void setCloseDiagramFilesOnSessionStop(boolean value) { myCloseDiagramFilesOnSessionStop = value; }
  public boolean isRealtimeEvaluationEnabled() { return myRealtimeEvaluationEnabled; }
  public void setRealtimeEvaluationEnabled(boolean value) { myRealtimeEvaluationEnabled = value; }
  public boolean isSourceMapLookupEnabled() { return mySourceMapLookupEnabled; }
  public void setSourceMapLookupEnabled(boolean value) { mySourceMapLookupEnabled = value; }
  public boolean isSourceMapGenerationEnabled() { return mySourceMapGenerationEnabled; }
  public void setSourceMapGenerationEnabled(boolean value) { mySourceMapGenerationEnabled = value; }
  public boolean alwaysOpenMappedTraceIfAvailable() { return myAlwaysOpenMappedTraceIfAvailable; }
  public void setAlwaysOpenMappedTraceIfAvailable(boolean value) { myAlwaysOpenMappedTraceIfAvailable = value; }
}
