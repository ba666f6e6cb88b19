// Stand-in.
package com.intellij.openapi.graph.view;

import com.intellij.util.*;
import java.util.*;

public class Graph2D {
  private final List<Consumer<Object>> mySelectionListeners = new ArrayList<>();

  public void addSelectionListener(Consumer<Object> listener) { mySelectionListeners.add(listener); }
  /**
   * Only notifies listeners; no selection state is kept here.
   */
  public void select(Object nodeOrEdge) { mySelectionListeners.forEach(listener -> listener.consume(nodeOrEdge)); }
}
