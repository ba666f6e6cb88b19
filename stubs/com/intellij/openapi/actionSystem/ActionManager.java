// Stand-in.
package com.intellij.openapi.actionSystem;

import com.intellij.idea.*;

public class ActionManager {
  public static ActionManager getInstance() { return new ActionManager(); }

  public AnAction getAction(String id) {
    // An unknown id throws here, where the platform returns null.
    return (AnAction) Main.extensions("action", "class").entrySet().stream().filter(e -> e.getKey().getAttribute("id").equals(id)).findAny().get().getValue();
  }

  public ActionToolbar createActionToolbar(String place, DefaultActionGroup group, boolean horizontal) { return new ActionToolbar(group); }
}
