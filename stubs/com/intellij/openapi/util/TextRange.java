// Stand-in.
package com.intellij.openapi.util;

/**
 * No check that start is at most end, which IntelliJ asserts.
 */
public record TextRange(int getStartOffset, int getEndOffset) {
  public boolean contains(TextRange range) { return getStartOffset <= range.getStartOffset && range.getEndOffset <= getEndOffset; }
}
