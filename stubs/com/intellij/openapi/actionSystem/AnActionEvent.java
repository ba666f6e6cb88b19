// Stand-in.
package com.intellij.openapi.actionSystem;

import java.awt.*;
import javax.swing.*;

public record AnActionEvent(Component component, Presentation getPresentation) {
  public <T> T getData(CommonDataKeys.DataKey<T> key) {
    for (Component c = component; c != null; c = c.getParent()) {
      // Finds providers through component client properties rather than the platform data context.
      if (c instanceof JComponent j && j.getClientProperty(DataProvider.class) instanceof DataProvider provider && provider.getData(key.name()) != null) {
        return (T) provider.getData(key.name());
      }
    }
    return null;
  }
}
