/*
 * A file in the dependency graph, named by its url. FileDependencyGraph fills its frames and the
 * urls it calls and is called by, and the sets drop repeated urls while keeping first-seen order.
 */
package com.intellij.javascript.trace.execution.fileDependency;

import com.intellij.javascript.trace.execution.common.*;
import java.util.*;

public class FileNode {
  private final String myUrl;
  final List<RuntimeFunctionScope> myFrames = new ArrayList<>();
  final Set<String> myDependencies = new LinkedHashSet<>();
  final Set<String> myDependents = new LinkedHashSet<>();

  public FileNode(String url) { myUrl = url; }
  public String getUrl() { return myUrl; }
  public String toString() { return myUrl; }
}
