/*
 * Fetches a keyed message from the messages.TraceBundle resource bundle and fills its placeholders
 * with MessageFormat.
 */
package com.intellij.javascript.trace;

import java.text.*;
import java.util.*;

public class TraceBundle {
  public static String message(String key, Object... params) {
    return MessageFormat.format(ResourceBundle.getBundle("messages.TraceBundle").getString(key), params);
  }
}
