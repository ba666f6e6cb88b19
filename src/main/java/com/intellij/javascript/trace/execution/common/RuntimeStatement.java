/*
 * A traced statement whose type string decides which static element it becomes when handed to a
 * visitor.
 */
package com.intellij.javascript.trace.execution.common;

import com.intellij.javascript.trace.execution.code.*;

public record RuntimeStatement(String type, int start, int end) {
  public void accept(StaticElementVisitor visitor) {
    // Each call builds a new element from the same offsets. An unnamed type such as "Loop" falls
    // to StaticAnotherStatement, and a null type throws NullPointerException at the string switch.
    switch (type) {
      case "Return" -> visitor.visit(new StaticReturn(start, end));
      case "InReturn" -> visitor.visit(new StaticInReturn(start, end));
      case "ConditionalAlternate" -> visitor.visit(new StaticConditionalAlternate(start, end));
      case "ConditionalConsequent" -> visitor.visit(new StaticConditionalConsequent(start, end));
      case "LogicalLeft" -> visitor.visit(new StaticLogicalLeft(start, end));
      case "LogicalRight" -> visitor.visit(new StaticLogicalRight(start, end));
      case "Test" -> visitor.visit(new StaticTest(start, end));
      case "Switch" -> visitor.visit(new StaticSwitch(start, end));
      default -> visitor.visit(new StaticAnotherStatement(start, end));
    }
  }
}
