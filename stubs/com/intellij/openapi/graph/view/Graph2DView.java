// Stand-in: the graph as a list.
package com.intellij.openapi.graph.view;

import javax.swing.*;

public record Graph2DView(JList<Object> getComponent) {
}
