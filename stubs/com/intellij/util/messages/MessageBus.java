// Stand-in.
package com.intellij.util.messages;

import com.intellij.openapi.*;
import com.intellij.openapi.util.*;
import com.intellij.util.*;
import java.util.*;

public class MessageBus {
  /**
   * Static, so every bus shares one listener list, unlike IntelliJ's per-bus subscriptions.
   */
  private static final List<Object> ourListeners = new ArrayList<>();

  public Connection connect(Disposable parent) {
    return new Connection() {
      public <L> void subscribe(Class<L> topic, L listener) {
        ourListeners.add(listener);
        Disposer.register(parent, () -> ourListeners.remove(listener));
      }
    };
  }

  public static <L> void publish(Class<L> topic, Consumer<L> event) {
    new ArrayList<>(ourListeners).stream().filter(topic::isInstance).forEach(listener -> event.consume(topic.cast(listener)));
  }

  public interface Connection {
    <L> void subscribe(Class<L> topic, L listener);
  }
}
