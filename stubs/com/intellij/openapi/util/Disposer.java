// Stand-in.
package com.intellij.openapi.util;

import com.intellij.openapi.*;
import java.util.*;

public class Disposer {
  private static final Map<Disposable, List<Disposable>> ourChildren = new HashMap<>();

  public static void register(Disposable parent, Disposable child) { ourChildren.computeIfAbsent(parent, p -> new ArrayList<>()).add(child); }

  public static void dispose(Disposable disposable) {
    List<Disposable> children = ourChildren.remove(disposable);
    // Disposes children in registration order; the platform disposes them in reverse order.
    if (children != null) children.forEach(Disposer::dispose);
    disposable.dispose();
  }
}
