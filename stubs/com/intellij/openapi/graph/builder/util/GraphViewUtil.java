// Stand-in.
package com.intellij.openapi.graph.builder.util;

import com.intellij.openapi.actionSystem.*;
import com.intellij.openapi.graph.view.*;

public class GraphViewUtil {
  public static void addDataProvider(Graph2DView view, DataProvider provider) { view.getComponent().putClientProperty(DataProvider.class, provider); }
}
