// Stand-in.
package com.intellij.openapi.vfs;

import java.io.*;
import java.nio.file.*;

public class VirtualFile {
  private final String myPath;

  public VirtualFile(String path) { myPath = path; }
  public String getName() { return new File(myPath).getName(); }
  public String getPath() { return myPath; }
  /**
   * Directories give false here, unlike IntelliJ, where existing directories are valid.
   */
  public boolean isValid() { return new File(myPath).isFile(); }
  public boolean equals(Object o) { return o != null && o.getClass() == getClass() && ((VirtualFile) o).myPath.equals(myPath); }
  public int hashCode() { return myPath.hashCode(); }

  public String getContent() {
    try {
      return Files.readString(new File(myPath).toPath());
    }
    catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
