// Stand-in.
package com.intellij.openapi.editor.colors;

import com.intellij.util.messages.*;

public class EditorColorsManager {
  /**
   * Here the listener class serves where the platform uses a message bus Topic.
   */
  public static final Class<EditorColorsListener> TOPIC = EditorColorsListener.class;
  private static EditorColorsScheme ourScheme = new EditorColorsScheme(false);

  public static EditorColorsManager getInstance() { return new EditorColorsManager(); }
  public EditorColorsScheme getGlobalScheme() { return ourScheme; }

  public void setGlobalScheme(EditorColorsScheme scheme) {
    ourScheme = scheme;
    MessageBus.publish(TOPIC, listener -> listener.globalSchemeChange(scheme));
  }
}
