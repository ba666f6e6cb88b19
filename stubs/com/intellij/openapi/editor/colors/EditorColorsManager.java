// Stand-in.
package com.intellij.openapi.editor.colors;

import com.intellij.util.messages.*;

public class EditorColorsManager {
  public static final Class<EditorColorsListener> TOPIC = EditorColorsListener.class;
  private static final EditorColorsManager ourInstance = new EditorColorsManager();
  private EditorColorsScheme myScheme = new EditorColorsScheme(false);

  public static EditorColorsManager getInstance() { return ourInstance; }
  public EditorColorsScheme getGlobalScheme() { return myScheme; }

  public void setGlobalScheme(EditorColorsScheme scheme) {
    myScheme = scheme;
    MessageBus.publish(TOPIC, listener -> listener.globalSchemeChange(scheme));
  }
}
