// Stand-in.
package com.intellij.openapi.graph.view;

import javax.swing.*;

public class Graph2DView {
  private final JList<Object> myComponent = new JList<>();

  public JList<Object> getComponent() { return myComponent; }
}
