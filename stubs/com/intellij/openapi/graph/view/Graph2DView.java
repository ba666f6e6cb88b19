// Stand-in: the graph as a plain list of its nodes and edges.
package com.intellij.openapi.graph.view;

import javax.swing.*;

public record Graph2DView(JList<Object> getComponent) {
}
