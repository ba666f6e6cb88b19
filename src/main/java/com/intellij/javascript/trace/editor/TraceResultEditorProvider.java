/*
 * Tells the platform which virtual files get a trace editor and builds that editor: the file
 * dependency diagram gets a graph viewer and a trace file gets a trace result editor.
 */
package com.intellij.javascript.trace.editor;

import com.intellij.javascript.trace.execution.common.*;
import com.intellij.javascript.trace.execution.fileDependency.*;
import com.intellij.openapi.fileEditor.*;
import com.intellij.openapi.project.*;
import com.intellij.openapi.vfs.*;

public class TraceResultEditorProvider implements FileEditorProvider {
    public boolean accept(Project project, VirtualFile file) { return file instanceof TraceVirtualFile || file instanceof FileDependencyVirtualFile; }

    public FileEditor createEditor(Project project, VirtualFile file) {
        // The diagram check has to come first, because accept also lets through TraceVirtualFile
        // and the cast below would fail on a diagram file.
        if (file instanceof FileDependencyVirtualFile diagram) return new FileDependencyGraphViewer(project, diagram);
        return new TraceResultEditor(project, (TraceVirtualFile) file);
    }
}
