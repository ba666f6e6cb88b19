/*
 * Indexes a PSI file's text by word tokens, so callers can look up every range where an identifier
 * occurs. Indexes are cached per file and rebuilt only when a caller asks for it.
 */
package com.intellij.javascript.trace.execution.common;

import com.intellij.openapi.project.*;
import com.intellij.openapi.util.*;
import com.intellij.psi.*;
import java.util.*;
import java.util.regex.*;

public class IndexedPsiFile {
  /**
   * Weak keys let a cached index be dropped once nothing else references its PsiFile.
   */
  private static final Map<PsiFile, IndexedPsiFile> ourFiles = new WeakHashMap<>();
  private final Map<String, List<TextRange>> myIdentifiers = new HashMap<>();

  private IndexedPsiFile(PsiFile file) {
    // A token is a run of word characters and $, so "a.b$c" yields a at 0..1 and b$c at 2..5.
    // Words inside strings and comments are indexed as well.
    Matcher matcher = Pattern.compile("[\\w$]+").matcher(file.text());
    while (matcher.find()) {
      myIdentifiers.computeIfAbsent(matcher.group(), name -> new ArrayList<>()).add(new TextRange(matcher.start(), matcher.end()));
    }
  }

  public static IndexedPsiFile getIndexedPsiFile(Project project, PsiFile psiFile, boolean rebuild) {
    // Removing the cached entry forces a fresh scan, which is needed after the file's text has
    // changed.
    if (rebuild) ourFiles.remove(psiFile);
    return ourFiles.computeIfAbsent(psiFile, IndexedPsiFile::new);
  }

  public List<TextRange> getOccurrences(String identifier) { return myIdentifiers.getOrDefault(identifier, List.of()); }
}
