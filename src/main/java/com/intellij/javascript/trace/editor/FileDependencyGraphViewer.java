/*
 * Shows a trace session's runtime file dependency graph as an editor tab, or a one-line message
 * when the graph has no edges. renderGraph builds the whole UI into myMainPanel. The graph is on
 * the left and a details panel on the right, joined by callbacks that show whichever node or edge
 * is picked. selectNotify rebuilds everything from scratch when the backing file reports a change,
 * disposing the old graph builder first. myBuilder and myGraphComponent stay null while the
 * empty-graph message is shown.
 */
package com.intellij.javascript.trace.editor;

import com.intellij.codeHighlighting.BackgroundEditorHighlighter;
import com.intellij.execution.testframework.ui.SameHeightPanel;
import com.intellij.javascript.trace.TraceBundle;
import com.intellij.javascript.trace.execution.common.TraceContext;
import com.intellij.javascript.trace.execution.fileDependency.FileDependencyDetailsPanel;
import com.intellij.javascript.trace.execution.fileDependency.FileDependencyGraph;
import com.intellij.javascript.trace.execution.fileDependency.FileDependencyGraphPresentation;
import com.intellij.javascript.trace.execution.fileDependency.FileDependencyVirtualFile;
import com.intellij.javascript.trace.execution.fileDependency.FileNode;
import com.intellij.javascript.trace.execution.fileDependency.RuntimeDependencyEdge;
import com.intellij.javascript.trace.settings.TraceProjectSettings;
import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.CommonDataKeys;
import com.intellij.openapi.actionSystem.DataProvider;
import com.intellij.openapi.actionSystem.DefaultActionGroup;
import com.intellij.openapi.actionSystem.PlatformDataKeys;
import com.intellij.openapi.fileEditor.FileEditorLocation;
import com.intellij.openapi.fileEditor.FileEditorState;
import com.intellij.openapi.fileEditor.FileEditorStateLevel;
import com.intellij.openapi.fileEditor.NavigatableFileEditor;
import com.intellij.openapi.graph.GraphManager;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.GraphBuilderFactory;
import com.intellij.openapi.graph.builder.util.GraphViewUtil;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.Splitter;
import com.intellij.openapi.util.Disposer;
import com.intellij.openapi.util.UserDataHolderBase;
import com.intellij.pom.Navigatable;
import com.intellij.ui.IdeBorderFactory;
import com.intellij.ui.SideBorder;
import com.intellij.util.Consumer;
import com.intellij.util.ui.JBUI;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Also serves as the data provider for the graph view, so actions run from the graph see this
 * project, this editor and the dependency file.
 */
public class FileDependencyGraphViewer extends UserDataHolderBase implements NavigatableFileEditor, DataProvider {
    /**
     * Fixed outer container; its CENTER slot is refilled by each renderGraph call, so it must be
     * emptied before re-rendering.
     */
    private final JPanel myMainPanel;
    private JComponent myGraphComponent;
    /**
     * Owns the graph view and must be disposed before it is replaced or dropped; null when the
     * graph had no edges.
     */
    private GraphBuilder<FileNode, RuntimeDependencyEdge> myBuilder;
    private final Project myProject;
    private final FileDependencyVirtualFile myFile;

    public FileDependencyGraphViewer(@NotNull Project project, @NotNull FileDependencyVirtualFile file) {
        myProject = project;
        myFile = file;
        myMainPanel = new JPanel(new BorderLayout());
        // Builds the UI eagerly, so the file's graph and trace context must already be available
        // when the editor is created.
        renderGraph();
    }

    /**
     * Reads the graph and trace context from the file on every call, so a re-render picks up
     * whatever the file holds now.
     */
    private void renderGraph() {
        final FileDependencyGraph dependencyGraph = myFile.getFileDependencyGraph();
        TraceContext traceContext = myFile.getTraceContext();

        TraceProjectSettings.EventFilterState activeFilter = traceContext.getTraceSettingsManager().getActiveFilter();
        // Hides null nodes and nodes whose URL matches the active event filter, so files excluded
        // from tracing do not show up as graph nodes.
        dependencyGraph.addNodeFilter(input -> input != null && !activeFilter.matchesFileName(input.getUrl()));

        boolean emptyGraph = dependencyGraph.getEdges().isEmpty();

        if (emptyGraph) {
            JPanel noEdgesPanel = new JPanel(new GridBagLayout());
            // The empty-state text depends on the session: a running session gets the "empty
            // graph" message and a stopped one gets the "session stopped" message.
            JLabel noEdgesMessage = new JLabel(traceContext.getTraceSession().isRunning() ?
                    TraceBundle.message("fileDependency.emptyGraph.message") :
                    TraceBundle.message("fileDependency.sessionStopped.message"));
            noEdgesMessage.setBorder(JBUI.Borders.empty(0, 25));
            // A GridBagLayout with default constraints centres the single label both ways in the
            // panel.
            noEdgesPanel.add(noEdgesMessage, new GridBagConstraints());
            myMainPanel.add(noEdgesPanel, BorderLayout.CENTER);
        } else {
            final JPanel detailsPanelWrapper = new JPanel(new BorderLayout());
            JPanel graphComponentWrapper = new JPanel(new BorderLayout());
            JPanel graphContentWrapper = new JPanel(new BorderLayout());
            final JPanel graphToolPanelWrapper = new JPanel(new BorderLayout());
            final JPanel detailsToolPanelWrapper = new JPanel(new BorderLayout());

            // The details panel is given both wrappers, so it can put its own content and toolbar
            // into them.
            final FileDependencyDetailsPanel detailsPanel = new FileDependencyDetailsPanel(traceContext, detailsPanelWrapper, detailsToolPanelWrapper);
            detailsPanel.setBorder(IdeBorderFactory.createBorder(SideBorder.LEFT | SideBorder.TOP));

            // Selection callbacks passed to the presentation; each forwards the picked node or
            // edge, with the graph's stream id, to the details panel.
            Consumer<FileNode> nodeConsumer = fileNode -> detailsPanel.displayNodeDetails(dependencyGraph.getStreamId(), fileNode);
            Consumer<RuntimeDependencyEdge> edgeConsumer = edge -> detailsPanel.displayEdgeDetails(dependencyGraph.getStreamId(), edge);

            Graph2D graph = GraphManager.getGraphManager().createGraph2D();
            Graph2DView view = GraphManager.getGraphManager().createGraph2DView();
            // Registers this editor as the data provider for the view (see getData).
            GraphViewUtil.addDataProvider(view, this);

            FileDependencyGraphPresentation dependencyGraphPresentation = new FileDependencyGraphPresentation(graph, nodeConsumer, edgeConsumer);
            myBuilder = GraphBuilderFactory.getInstance(myProject).createGraphBuilder(graph, view, dependencyGraph, dependencyGraphPresentation);
            // Kept in a field so getPreferredFocusedComponent can return it.
            myGraphComponent = (JComponent) myBuilder.getView().getComponent();

            graphContentWrapper.add(myGraphComponent, BorderLayout.CENTER);
            graphContentWrapper.setBorder(IdeBorderFactory.createBorder(SideBorder.TOP | SideBorder.RIGHT));
            // Initialized only after the view component has been placed in its wrapper.
            myBuilder.initialize();

            final ActionManager actionManager = ActionManager.getInstance();
            JComponent graphActionComponent = actionManager.createActionToolbar("SpyJsDependencyGraph",
                    getGraphToolbarActionGroup(),
                    true).getComponent();

            graphToolPanelWrapper.add(graphActionComponent, BorderLayout.CENTER);

            graphComponentWrapper.add(graphContentWrapper, BorderLayout.CENTER);
            graphComponentWrapper.add(graphToolPanelWrapper, BorderLayout.NORTH);

            detailsPanelWrapper.add(detailsPanel, BorderLayout.CENTER);
            // The details toolbar row is wrapped together with the graph toolbar wrapper so the
            // headers of both halves line up.
            detailsPanelWrapper.add(SameHeightPanel.wrap(detailsToolPanelWrapper, graphToolPanelWrapper), BorderLayout.NORTH);

            Splitter splitter = new Splitter();
            splitter.setFirstComponent(graphComponentWrapper);
            splitter.setSecondComponent(detailsPanelWrapper);
            // Lets the divider move past the components' minimum sizes; the graph starts with 80%
            // of the width.
            splitter.setHonorComponentsMinimumSize(false);
            splitter.setProportion(0.8f);

            myMainPanel.add(splitter, BorderLayout.CENTER);
        }
    }

    /**
     * Static, so the same toolbar group can be built outside this editor; it holds the single
     * registered default graph action.
     */
    public static DefaultActionGroup getGraphToolbarActionGroup() {
        final DefaultActionGroup actionGroup = new DefaultActionGroup();

        actionGroup.add(ActionManager.getInstance().getAction("Spy-js.FileDependencyGraph.Default"));
        return actionGroup;
    }

    /**
     * Navigation requests are always refused, and navigateTo does nothing.
     */
    @Override
    public boolean canNavigateTo(@NotNull Navigatable navigatable) {
        return false;
    }

    @Override
    public void navigateTo(@NotNull Navigatable navigatable) {
    }

    @NotNull
    public JComponent getComponent() {
        return myMainPanel;
    }

    @Nullable
    public JComponent getPreferredFocusedComponent() {
        return myGraphComponent;
    }

    @NotNull
    public String getName() {
        return myFile.getName();
    }

    /**
     * The returned state never merges with another state, and setState ignores its input, so
     * nothing about the view is restored between sessions.
     */
    @NotNull
    public FileEditorState getState(@NotNull FileEditorStateLevel level) {
        return (otherState, level1) -> {
            return false;
        };
    }


    public void setState(@NotNull FileEditorState state) {
    }

    public boolean isModified() {
        return false;
    }

    public boolean isValid() {
        return true;
    }

    @Override
    public void selectNotify() {
        // Rebuilds only when the file reports new data; setUpdated clears that flag first, so
        // re-selecting the tab without changes keeps the current view. The old builder is disposed
        // and the panel emptied before renderGraph adds the new content.
        if (myFile.hasChanged()) {
            myFile.setUpdated();
            if (myBuilder != null) Disposer.dispose(myBuilder);
            myBuilder = null;
            myGraphComponent = null;
            myMainPanel.removeAll();
            renderGraph();
        }
    }

    @Override
    public void deselectNotify() {

    }

    public void addPropertyChangeListener(@NotNull PropertyChangeListener listener) {
    }

    public void removePropertyChangeListener(@NotNull PropertyChangeListener listener) {
    }

    @Nullable
    @Override
    public BackgroundEditorHighlighter getBackgroundHighlighter() {
        return null;
    }

    @Nullable
    @Override
    public FileEditorLocation getCurrentLocation() {
        return null;
    }

    @Override
    public void dispose() {
        // The builder is the only resource disposed here; it is null when the empty message was
        // shown.
        if (myBuilder != null) Disposer.dispose(myBuilder);
    }

    @Nullable
    @Override
    public Object getData(@NonNls @NotNull String dataId) {
        // Answers the project, file-editor and virtual-file keys with this editor's own objects;
        // any other key gets null.
        if (CommonDataKeys.PROJECT.is(dataId)) {
            return myProject;
        } else if (PlatformDataKeys.FILE_EDITOR.is(dataId)) {
            return this;
        } else if (CommonDataKeys.VIRTUAL_FILE.is(dataId)) {
            return myFile;
        }
        return null;
    }
}
