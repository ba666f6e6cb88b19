// Stand-in.
package com.intellij.openapi.actionSystem;

public class Presentation {
  private String myText;
  private boolean myEnabled = true;
  private boolean myVisible = true;

  public String getText() { return myText; }
  public void setText(String text) { myText = text; }
  /**
   * Ignored here; the platform stores the description.
   */
  public void setDescription(String description) {}
  public boolean isEnabled() { return myEnabled; }
  public void setEnabled(boolean enabled) { myEnabled = enabled; }
  public boolean isVisible() { return myVisible; }

  public void setEnabledAndVisible(boolean enabled) {
    myEnabled = enabled;
    myVisible = enabled;
  }
}
