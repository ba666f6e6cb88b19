// Stand-in.
package com.intellij.icons;

import javax.swing.*;

public class AllIcons {
  public static class General {
    public static final Icon AutoscrollToSource = UIManager.getIcon("FileView.fileIcon");
  }

  public static class Actions {
    public static final Icon Close = UIManager.getIcon("InternalFrame.closeIcon"), Find = UIManager.getIcon("FileView.computerIcon");
  }
}
