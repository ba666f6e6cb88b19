/*
 * One recorded program or function frame from a trace, filled by Gson from the trace JSON. It
 * carries its file url, source offsets, nested calls, executed statements, return statement,
 * exception flag and variable names.
 */
package com.intellij.javascript.trace.execution.common;

import com.intellij.openapi.util.*;
import java.util.*;

public class RuntimeFunctionScope {
  /**
   * Gson matches these field names to the JSON keys, so renaming one stops saved traces from
   * filling it.
   */
  private String name;
  private String url;
  private int start;
  private int end;
  private boolean program;
  private boolean exception;
  private RuntimeReturnStatement returnStatement;
  private List<RuntimeStatement> statements = new ArrayList<>();
  private List<RuntimeFunctionScope> calls = new ArrayList<>();
  private List<String> variables = new ArrayList<>();

  public String getUrl() { return url; }
  /**
   * A new range is built on each call from the raw start and end offsets.
   */
  public TextRange getCodeRange() { return new TextRange(start, end); }
  public boolean isProgram() { return program; }
  public boolean hasException() { return exception; }
  public RuntimeReturnStatement getReturnStatement() { return returnStatement; }
  public List<RuntimeStatement> getStatements() { return statements; }
  public List<RuntimeFunctionScope> getCalls() { return calls; }
  public List<String> getVariables() { return variables; }
  public String toString() { return name + " (" + url + ")"; }
}
