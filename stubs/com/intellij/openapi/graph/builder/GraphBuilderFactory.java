// Stand-in.
package com.intellij.openapi.graph.builder;

import com.intellij.openapi.graph.view.*;
import com.intellij.openapi.project.*;

public class GraphBuilderFactory {
  public static GraphBuilderFactory getInstance(Project project) { return new GraphBuilderFactory(); }

  /**
   * Ignores the presentation argument, which the platform uses for rendering.
   */
  public <N, E> GraphBuilder<N, E> createGraphBuilder(Graph2D graph, Graph2DView view, GraphDataModel<N, E> dataModel, Object presentation) {
    return new GraphBuilder<>(graph, view, dataModel);
  }
}
