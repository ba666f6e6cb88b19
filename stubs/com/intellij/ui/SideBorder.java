// Stand-in.
package com.intellij.ui;

public interface SideBorder {
  int LEFT = 1, TOP = 2, RIGHT = 4;
}
