// Stand-in.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.fileEditor.*;

public class PlatformDataKeys extends CommonDataKeys {
  public static final DataKey<FileEditor> FILE_EDITOR = new DataKey<>("fileEditor");
}
