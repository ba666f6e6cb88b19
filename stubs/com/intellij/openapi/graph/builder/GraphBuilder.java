// Stand-in.
package com.intellij.openapi.graph.builder;

import com.intellij.openapi.*;
import com.intellij.openapi.graph.view.*;
import javax.swing.*;

public record GraphBuilder<N, E>(Graph2D graph, Graph2DView getView, GraphDataModel<N, E> dataModel) implements Disposable {
  /**
   * Lists all nodes, then all edges, instead of laying out a diagram.
   */
  public void initialize() {
    DefaultListModel<Object> items = new DefaultListModel<>();
    items.addAll(dataModel.getNodes());
    items.addAll(dataModel.getEdges());
    JList<Object> list = getView.getComponent();
    list.setModel(items);
    list.addListSelectionListener(e -> {
      if (list.getSelectedValue() != null) graph.select(list.getSelectedValue());
    });
  }

  public void dispose() {}
}
