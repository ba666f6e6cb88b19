/*
 * Visitor with one overload per static element kind. RuntimeStatement.accept picks the overload
 * from the statement's type string, and unknown types go to StaticAnotherStatement.
 */
package com.intellij.javascript.trace.execution.code;

public interface StaticElementVisitor {
  void visit(StaticReturn element);
  void visit(StaticInReturn element);
  void visit(StaticConditionalAlternate element);
  void visit(StaticConditionalConsequent element);
  void visit(StaticLogicalLeft element);
  void visit(StaticLogicalRight element);
  void visit(StaticTest element);
  void visit(StaticSwitch element);
  void visit(StaticAnotherStatement element);
}
