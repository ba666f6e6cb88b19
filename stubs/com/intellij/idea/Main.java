// Stand-in.
package com.intellij.idea;

import com.intellij.openapi.editor.colors.*;
import com.intellij.openapi.fileEditor.*;
import com.intellij.openapi.project.*;
import com.intellij.openapi.wm.*;
import java.util.*;
import javax.swing.*;
import javax.xml.parsers.*;
import org.w3c.dom.*;

public class Main {
  public static void main(String[] args) {
    SwingUtilities.invokeLater(() -> {
      Project project = new Project();
      ToolWindow toolWindow = new ToolWindow();
      extensions("toolWindow", "factoryClass").values().forEach(factory -> ((ToolWindowFactory) factory).createToolWindowContent(project, toolWindow));
      EditorColorsManager colors = EditorColorsManager.getInstance();
      JFrame frame = new JFrame("Trace");
      frame.setJMenuBar(new JMenuBar());
      frame.getJMenuBar().add(new JMenu("View")).add("Switch Colour Scheme")
        .addActionListener(e -> colors.setGlobalScheme(new EditorColorsScheme(!colors.getGlobalScheme().isDark())));
      JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, FileEditorManager.getInstance(project).getComponent(), toolWindow.getComponent());
      split.setDividerLocation(450);
      frame.add(split);
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.setSize(1100, 800);
      frame.setVisible(true);
    });
  }

  /**
   * Parses /META-INF/plugin.xml and builds a new instance of every matching class on each call,
   * unlike the platform extension registry, which keeps its instances.
   */
  public static Map<Element, Object> extensions(String tag, String classAttribute) {
    Map<Element, Object> extensions = new LinkedHashMap<>();
    try {
      NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(Main.class.getResourceAsStream("/META-INF/plugin.xml")).getElementsByTagName(tag);
      for (int i = 0; i < nodes.getLength(); i++) {
        Element element = (Element) nodes.item(i);
        extensions.put(element, Class.forName(element.getAttribute(classAttribute)).getDeclaredConstructor().newInstance());
      }
    }
    catch (Exception e) {
      throw new IllegalStateException(e);
    }
    return extensions;
  }
}
