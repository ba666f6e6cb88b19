/*
 * Builds a file-level call graph from the session's events. Each url becomes a node holding its
 * frames, and each call from one file into another is added to a single edge per ordered pair of
 * files. Filters added afterwards narrow the nodes and edges, and an edge is returned only when
 * both of its ends pass.
 */
package com.intellij.javascript.trace.execution.fileDependency;

import com.intellij.javascript.trace.execution.common.*;
import com.intellij.openapi.graph.builder.*;
import java.util.*;
import java.util.function.*;

public class FileDependencyGraph extends GraphDataModel<FileNode, RuntimeDependencyEdge> {
  private final Map<String, FileNode> myNodes = new LinkedHashMap<>();
  /**
   * Keyed by the ordered [caller, callee] list, so a→b and b→a are separate edges; LinkedHashMap
   * keeps them in first-seen order.
   */
  private final Map<List<FileNode>, RuntimeDependencyEdge> myEdges = new LinkedHashMap<>();
  private Predicate<FileNode> myNodeFilter = node -> true;
  private final int myStreamId;

  public FileDependencyGraph(TraceSession session) {
    // Stores the session's modification count at build time as this graph's stream id.
    myStreamId = session.getModificationCount();
    addFrames(session.getEvents());
  }

  private void addFrames(List<RuntimeFunctionScope> frames) {
    for (RuntimeFunctionScope frame : frames) {
      FileNode caller = myNodes.computeIfAbsent(frame.getUrl(), FileNode::new);
      caller.myFrames.add(frame);
      for (RuntimeFunctionScope call : frame.getCalls()) {
        FileNode callee = myNodes.computeIfAbsent(call.getUrl(), FileNode::new);
        // A call within the same file adds no edge and no dependency, but the recursion below
        // still adds the callee frame to its file's node.
        if (callee == caller) continue;
        myEdges.computeIfAbsent(List.of(caller, callee), key -> new RuntimeDependencyEdge(caller, callee, new ArrayList<>())).calls().add(call);
        caller.myDependencies.add(callee.getUrl());
        callee.myDependents.add(caller.getUrl());
      }
      // Recursing into every call makes each nested frame count both as a call on its parent
      // file's edge and as a frame of its own file's node.
      addFrames(frame.getCalls());
    }
  }

  /**
   * Filters accumulate with and, so each added filter can only narrow the result.
   */
  public void addNodeFilter(Predicate<FileNode> filter) { myNodeFilter = myNodeFilter.and(filter); }
  public Collection<FileNode> getNodes() { return myNodes.values().stream().filter(myNodeFilter).toList(); }

  public Collection<RuntimeDependencyEdge> getEdges() {
    return myEdges.values().stream().filter(edge -> myNodeFilter.test(edge.source()) && myNodeFilter.test(edge.target())).toList();
  }

  public int getStreamId() { return myStreamId; }
}
