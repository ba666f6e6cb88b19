/*
 * Read-only text panel that shows the details of a selected file node or dependency edge in the
 * diagram.
 */
package com.intellij.javascript.trace.execution.fileDependency;

import com.intellij.javascript.trace.execution.common.*;
import java.awt.*;
import java.util.*;
import javax.swing.*;

public class FileDependencyDetailsPanel extends JPanel {
  private final JTextArea myDetails = new JTextArea();

  public FileDependencyDetailsPanel(TraceContext traceContext, JPanel panelWrapper, JPanel toolPanelWrapper) {
    super(new BorderLayout());
    myDetails.setEditable(false);
    add(new JScrollPane(myDetails));
  }

  public void displayNodeDetails(int streamId, FileNode node) {
    // Each section lists one item per indented line, for example "Used by:\n  target/t/app.js\n".
    myDetails.setText(node + "\nFrames:" + lines(node.myFrames) + "Depends on:" + lines(node.myDependencies) + "Used by:" + lines(node.myDependents));
  }

  public void displayEdgeDetails(int streamId, RuntimeDependencyEdge edge) { myDetails.setText(edge + "\nCalls:" + lines(edge.calls())); }

  /**
   * Starts from a newline and appends "  item\n" for each item, so an empty collection yields just
   * "\n" and the next heading still starts on its own line.
   */
  private static String lines(Collection<?> items) { return items.stream().map(item -> "  " + item + "\n").reduce("\n", String::concat); }
}
