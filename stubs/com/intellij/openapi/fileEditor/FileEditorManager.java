// Stand-in.
package com.intellij.openapi.fileEditor;

import com.intellij.idea.*;
import com.intellij.openapi.actionSystem.*;
import com.intellij.openapi.fileEditor.impl.text.*;
import com.intellij.openapi.project.*;
import com.intellij.openapi.util.*;
import com.intellij.openapi.vfs.*;
import java.util.*;
import javax.swing.*;

public class FileEditorManager {
  private static final Map<Project, FileEditorManager> ourManagers = new HashMap<>();
  private final Project myProject;
  private final JTabbedPane myTabs = new JTabbedPane();
  private final Map<VirtualFile, FileEditor> myEditors = new LinkedHashMap<>();

  private FileEditorManager(Project project) {
    myProject = project;
    // Only selectNotify is sent on a tab change; the platform also sends deselectNotify to the
    // editor being left.
    myTabs.addChangeListener(e -> {
      if (getSelectedEditor() != null) getSelectedEditor().selectNotify();
    });
  }

  public static FileEditorManager getInstance(Project project) { return ourManagers.computeIfAbsent(project, FileEditorManager::new); }

  public FileEditor[] openFile(VirtualFile file, boolean focusEditor) {
    FileEditor editor = myEditors.get(file);
    if (editor == null) {
      // Uses the first accepting provider, else the text editor; the platform opens an editor for
      // each accepting provider.
      editor = Main.extensions("fileEditorProvider", "implementation").values().stream().map(FileEditorProvider.class::cast)
        .filter(p -> p.accept(myProject, file)).findFirst().orElse(new TextEditorProvider()).createEditor(myProject, file);
      myEditors.put(file, editor);
      editor.getComponent().putClientProperty(DataProvider.class, editor);
      myTabs.addTab(file.getName(), editor.getComponent());
    }
    myTabs.setSelectedComponent(editor.getComponent());
    return new FileEditor[]{editor};
  }

  public void closeFile(VirtualFile file) {
    FileEditor editor = myEditors.remove(file);
    if (editor != null) {
      myTabs.remove(editor.getComponent());
      Disposer.dispose(editor);
    }
  }

  public VirtualFile[] getOpenFiles() { return myEditors.keySet().toArray(new VirtualFile[0]); }
  public FileEditor getSelectedEditor() { return myEditors.values().stream().filter(e -> e.getComponent() == myTabs.getSelectedComponent()).findAny().orElse(null); }
  public JComponent getComponent() { return myTabs; }
}
