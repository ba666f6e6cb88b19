// Stand-in.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.project.*;
import com.intellij.openapi.vfs.*;

public class CommonDataKeys {
  public static final DataKey<Project> PROJECT = new DataKey<>("project");
  public static final DataKey<VirtualFile> VIRTUAL_FILE = new DataKey<>("virtualFile");

  public record DataKey<T>(String name) {
    public boolean is(String dataId) { return name.equals(dataId); }
  }
}
