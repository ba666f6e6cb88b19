// Stand-in.
package com.intellij.psi;

public record PsiFile(String text) {
}
