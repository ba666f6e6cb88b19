/*
 * Holds the active event filter and forwards the realtime evaluation flag. applySettings signals a
 * session change so that listeners reread the settings.
 */
package com.intellij.javascript.trace.settings;

import com.intellij.javascript.trace.execution.*;
import com.intellij.javascript.trace.execution.common.*;
import java.util.regex.*;

public class TraceProjectSettings {
  private final TraceSession mySession;
  private final TraceConsoleProperties myProperties;
  /**
   * An empty pattern matches no url, so by default nothing is filtered.
   */
  private EventFilterState myActiveFilter = new EventFilterState("");

  public TraceProjectSettings(TraceSession session, TraceConsoleProperties properties) {
    mySession = session;
    myProperties = properties;
    // Constructing the settings already fires one session change.
    applySettings();
  }

  public EventFilterState getActiveFilter() { return myActiveFilter; }
  public void setActiveFilter(EventFilterState filter) { myActiveFilter = filter; }
  public void setLoaded(boolean loaded) {}
  public boolean isRealtimeEvaluationEnabled() { return myProperties.isRealtimeEvaluationEnabled(); }

  public void applySettings() {
    mySession.changed();
  }

  public record EventFilterState(String pattern) {
    public boolean matchesFileName(String url) {
      // The pattern is quoted, each * becomes .*, and the result is searched for anywhere in the
      // url, so "u*l.js" matches "target/t/util.js". All other regex characters stay literal.
      return !pattern.isEmpty() && Pattern.compile(Pattern.quote(pattern).replace("*", "\\E.*\\Q")).matcher(url).find();
    }
  }
}
