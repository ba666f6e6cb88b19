// Stand-in.
package com.intellij.pom;

public interface Navigatable {
  void navigate(boolean requestFocus);
}
