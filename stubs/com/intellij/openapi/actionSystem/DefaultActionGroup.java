// Stand-in.
package com.intellij.openapi.actionSystem;

import java.util.*;

public class DefaultActionGroup {
  final List<AnAction> myChildren = new ArrayList<>();
  final Set<AnAction> mySecondary = new HashSet<>();

  public DefaultActionGroup() {}
  public DefaultActionGroup(String name, boolean popup) {}
  public void add(AnAction action) { myChildren.add(action); }
  /**
   * Adds nothing here, unlike the platform, which inserts a separator.
   */
  public void addSeparator() {}

  public ActionInGroup addAction(AnAction action) {
    add(action);
    return secondary -> {
      if (secondary) mySecondary.add(action);
    };
  }

  public interface ActionInGroup {
    void setAsSecondary(boolean secondary);
  }
}
