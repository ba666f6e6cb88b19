// Stand-in.
package com.intellij.openapi.graph.builder;

import java.util.*;

public abstract class GraphDataModel<N, E> {
  public abstract Collection<N> getNodes();
  public abstract Collection<E> getEdges();
}
