// Stand-in.
package com.intellij.ide;

public interface OccurenceNavigator {
  boolean hasNextOccurence();
  boolean hasPreviousOccurence();
  /**
   * Returns nothing here; the platform method returns an occurrence info object.
   */
  void goNextOccurence();
  void goPreviousOccurence();
}
