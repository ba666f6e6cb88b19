/*
 * Routes selection in the graph view to two callbacks: a file node goes to one, and any other
 * selected object is cast to an edge and goes to the other.
 */
package com.intellij.javascript.trace.execution.fileDependency;

import com.intellij.openapi.graph.view.*;
import com.intellij.util.*;

public class FileDependencyGraphPresentation {
  public FileDependencyGraphPresentation(Graph2D graph, Consumer<FileNode> nodeConsumer, Consumer<RuntimeDependencyEdge> edgeConsumer) {
    graph.addSelectionListener(selected -> {
      if (selected instanceof FileNode node) nodeConsumer.consume(node);
      else edgeConsumer.consume((RuntimeDependencyEdge) selected);
    });
  }
}
