// Stand-in.
package com.intellij.openapi.project;

import com.intellij.openapi.*;
import com.intellij.util.messages.*;

public class Project implements Disposable {
  /**
   * A new bus on each call; the platform returns the project's one bus.
   */
  public MessageBus getMessageBus() { return new MessageBus(); }
  public void dispose() {}
}
