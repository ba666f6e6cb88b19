// Stand-in.
package com.intellij.ide;

/**
 * Lacks canExpand and canCollapse, which the platform interface also declares.
 */
public interface TreeExpander {
  void expandAll();
  void collapseAll();
}
