/*
 * Holds the current trace, which is made of sources keyed by url, the top-level events and a
 * Node.js flag, together with change and stop listeners. save and load round-trip the trace
 * through Gson JSON. A successful load replaces the trace, stops the session and then fires a
 * change.
 */
package com.intellij.javascript.trace.execution.common;

import com.google.gson.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;

public class TraceSession {
  private Trace myTrace = new Trace(new HashMap<>(), new ArrayList<>(), false);
  /**
   * A new session counts as running until stop is called.
   */
  private boolean myRunning = true;
  /**
   * Incremented on every change; FileDependencyVirtualFile compares it with a stored stamp to tell
   * whether its graph is stale.
   */
  private int myModificationCount;
  private final List<Runnable> myChangeListeners = new ArrayList<>();
  private final List<Runnable> myStopListeners = new ArrayList<>();

  public boolean isRunning() { return myRunning; }
  public boolean isNodeJsSession() { return myTrace.nodeJs; }
  public List<RuntimeFunctionScope> getEvents() { return myTrace.events; }
  public String getSource(String url) { return myTrace.sources.get(url); }
  public int getModificationCount() { return myModificationCount; }
  public void addChangeListener(Runnable listener) { myChangeListeners.add(listener); }
  public void addStopListener(Runnable listener) { myStopListeners.add(listener); }

  public void changed() {
    myModificationCount++;
    myChangeListeners.forEach(Runnable::run);
  }

  public void stop() {
    myRunning = false;
    myStopListeners.forEach(Runnable::run);
  }

  public void save(File file) throws IOException { Files.writeString(file.toPath(), new Gson().toJson(myTrace)); }

  public void load(File file) throws IOException {
    try {
      // A read failure propagates as its own IOException. A parse failure, or a missing sources or
      // events key that makes the copies below throw, is caught and reported as an IOException
      // naming the file, and the old trace stays in place.
      Trace trace = new Gson().fromJson(Files.readString(file.toPath()), Trace.class);
      // The sources map becomes unmodifiable, but the events are copied into a mutable ArrayList
      // so that RemoveAllAction can still remove from it.
      myTrace = new Trace(Map.copyOf(trace.sources), new ArrayList<>(trace.events), trace.nodeJs);
    }
    catch (RuntimeException e) {
      throw new IOException(file + " is not a trace file.");
    }
    // stop runs before changed, so the stop listeners act before the change listeners reload the
    // views.
    stop();
    changed();
  }

  private record Trace(Map<String, String> sources, List<RuntimeFunctionScope> events, boolean nodeJs) {
  }
}
