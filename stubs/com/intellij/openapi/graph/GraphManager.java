// Stand-in.
package com.intellij.openapi.graph;

import com.intellij.openapi.graph.view.*;
import javax.swing.*;

public class GraphManager {
  public static GraphManager getGraphManager() { return new GraphManager(); }
  public Graph2D createGraph2D() { return new Graph2D(); }
  /**
   * The view here is a plain list, not a drawn graph.
   */
  public Graph2DView createGraph2DView() { return new Graph2DView(new JList<>()); }
}
