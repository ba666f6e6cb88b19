package com.intellij.javascript.trace.editor;

import com.intellij.javascript.trace.execution.fileDependency.*;
import com.intellij.openapi.fileEditor.*;
import com.intellij.openapi.project.*;
import com.intellij.openapi.vfs.*;

public class FileDependencyGraphViewerProvider implements FileEditorProvider {
    public boolean accept(Project project, VirtualFile file) { return file instanceof FileDependencyVirtualFile; }
    public FileEditor createEditor(Project project, VirtualFile file) { return new FileDependencyGraphViewer(project, (FileDependencyVirtualFile) file); }
}
