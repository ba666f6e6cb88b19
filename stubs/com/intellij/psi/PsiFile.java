// Platform stand-in: a file's text, not parsed.
package com.intellij.psi;

public record PsiFile(String text) {
}
