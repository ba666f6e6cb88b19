/*
 * A virtual file showing one traced source. Its path is the frame's url, its text comes from the
 * session's sources, and its context can be swapped for another frame, which reruns the registered
 * handlers. It also collects the ranges where the frame's variables occur inside the frame's code,
 * and it widens the frame's range to whole lines.
 */
package com.intellij.javascript.trace.execution.common;

import com.intellij.javascript.trace.execution.code.*;
import com.intellij.openapi.editor.ex.*;
import com.intellij.openapi.util.*;
import com.intellij.openapi.vfs.*;
import com.intellij.psi.*;
import java.util.*;

public class TraceVirtualFile extends VirtualFile {
  private TraceContext myContext;
  private final List<Runnable> myContextChangedHandlers = new ArrayList<>();
  private TraceRangeValue[] myRangeValues = {};

  public TraceVirtualFile(TraceContext context) {
    // The context must carry a stack frame, because that frame's url becomes the file path.
    super(context.getStackFrame().getUrl());
    myContext = context;
  }

  /**
   * Returns null when the session holds no source for this url.
   */
  public String getContent() { return myContext.getTraceSession().getSource(getPath()); }
  public VirtualFile getProjectFile() { return new VirtualFile(getPath()).isValid() ? new VirtualFile(getPath()) : null; }
  public TraceContext getCurrentContext() { return myContext; }
  public void addContextChangedHandler(Runnable handler) { myContextChangedHandlers.add(handler); }

  public void setContext(TraceContext context) {
    myContext = context;
    myContextChangedHandlers.forEach(Runnable::run);
  }

  /**
   * Keeps only those occurrences of the frame's variable names that lie inside the frame's code
   * range. With variables [n] and a frame at 10..40, an n at 12..13 is kept and an n at 50..51 is
   * dropped.
   */
  public void updateRangeValues(EditorEx editor, PsiFile psiFile) {
    RuntimeFunctionScope frame = myContext.getStackFrame();
    IndexedPsiFile indexedFile = IndexedPsiFile.getIndexedPsiFile(editor.getProject(), psiFile, false);
    // A name that occurs several times yields one range per occurrence, and a variable name listed
    // twice yields each of its ranges twice.
    myRangeValues = frame.getVariables().stream().flatMap(name -> indexedFile.getOccurrences(name).stream())
      .filter(frame.getCodeRange()::contains).map(TraceRangeValue::new).toArray(TraceRangeValue[]::new);
  }

  public TraceRangeValue[] getActiveRangeValues() {
    // When realtime evaluation is off, an empty array is returned, but the computed ranges are
    // kept for when it is turned back on.
    return myContext.getTraceSettingsManager().isRealtimeEvaluationEnabled() ? myRangeValues : new TraceRangeValue[0];
  }

  public TextRange getFunctionRange(EditorEx editor, RuntimeFunctionScope scope) { return scope.getCodeRange(); }
  public TextRange getStatementRange(EditorEx editor, RuntimeFunctionScope scope, StaticCodeElement element) { return element.getCodeRange(); }
  public TextRange getReturnStatementRange(EditorEx editor, RuntimeReturnStatement statement) { return statement.getCodeRange(); }

  /**
   * Widens the frame's range to whole lines: the start moves back to just after the previous
   * newline, and the end moves forward to the next newline or to the end of the text. For "ab\ncd
   * ef\ngh" and range 4..5, the start becomes 3 and the end 8.
   */
  public TextRange getCurrentScopeApproxRange(EditorEx editor) {
    TextRange range = myContext.getStackFrame().getCodeRange();
    String text = getContent();
    int end = text.indexOf('\n', range.getEndOffset());
    // A frame on the first line finds no earlier newline, so -1 + 1 gives offset 0.
    return new TextRange(text.lastIndexOf('\n', range.getStartOffset() - 1) + 1, end < 0 ? text.length() : end);
  }
}
