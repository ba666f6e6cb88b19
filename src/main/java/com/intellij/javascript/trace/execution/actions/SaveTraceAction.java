/*
 * Asks for a path and writes the session's trace there as JSON. perform is the hook that
 * LoadTraceAction overrides, so saving and loading share the prompt and the error handling.
 */
package com.intellij.javascript.trace.execution.actions;

import com.intellij.javascript.trace.execution.common.*;
import com.intellij.openapi.actionSystem.*;
import com.intellij.openapi.ui.*;
import java.io.*;

public class SaveTraceAction extends AnAction {
  protected final TraceSession mySession;

  public SaveTraceAction(TraceSession session) { this(session, "Save Trace..."); }

  protected SaveTraceAction(TraceSession session, String text) {
    super(text);
    mySession = session;
  }

  public void actionPerformed(AnActionEvent e) {
    // The dialog title is taken from the action text, so the save and load prompts each carry
    // their own action's name; trace.json is the default answer.
    String path = Messages.showInputDialog(null, "Trace file (JSON):", getTemplatePresentation().getText(), null, "trace.json");
    try {
      // A cancelled dialog returns null, and then nothing is written or read.
      if (path != null) perform(new File(path));
    }
    catch (IOException ex) {
      // Only IOException is caught here, and it is shown in an error dialog titled with the action
      // name.
      Messages.showErrorDialog(null, ex.getMessage(), getTemplatePresentation().getText());
    }
  }

  protected void perform(File file) throws IOException { mySession.save(file); }
}
