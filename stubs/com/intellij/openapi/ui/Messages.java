// Stand-in.
package com.intellij.openapi.ui;

import com.intellij.openapi.project.*;
import java.util.function.*;
import javax.swing.*;

public class Messages {
  private static UnaryOperator<String> ourTestDialog;

  /**
   * Takes a function here; the platform setter takes a TestDialog.
   */
  public static void setTestDialog(UnaryOperator<String> dialog) { ourTestDialog = dialog; }

  public static String showInputDialog(Project project, String message, String title, Icon icon, String initialValue) {
    return ourTestDialog != null ? ourTestDialog.apply(message) : JOptionPane.showInputDialog(message, initialValue);
  }

  public static void showErrorDialog(Project project, String message, String title) {
    if (ourTestDialog != null) ourTestDialog.apply(message);
    else JOptionPane.showMessageDialog(null, message, title, JOptionPane.ERROR_MESSAGE);
  }
}
