// Stand-in.
package com.intellij.openapi.ui;

import javax.swing.*;

public class Splitter extends JSplitPane {
  public void setFirstComponent(JComponent component) { setLeftComponent(component); }
  public void setSecondComponent(JComponent component) { setRightComponent(component); }
  /**
   * Sets the resize weight, not the divider position that the platform proportion sets.
   */
  public void setProportion(float proportion) { setResizeWeight(proportion); }
  public void setHonorComponentsMinimumSize(boolean honor) {}
}
