// Stand-in.
package com.intellij.ide;

import javax.swing.*;

public class DefaultTreeExpander implements TreeExpander {
  private final JTree myTree;

  public DefaultTreeExpander(JTree tree) { myTree = tree; }

  public void expandAll() { for (int row = 0; row < myTree.getRowCount(); row++) myTree.expandRow(row); }
  public void collapseAll() { for (int row = myTree.getRowCount() - 1; row >= 0; row--) myTree.collapseRow(row); }
}
