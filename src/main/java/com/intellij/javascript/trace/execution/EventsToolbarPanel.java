package com.intellij.javascript.trace.execution;

import com.intellij.icons.AllIcons;
import com.intellij.ide.CommonActionsManager;
import com.intellij.ide.DefaultTreeExpander;
import com.intellij.ide.TreeExpander;
import com.intellij.javascript.trace.TraceBundle;
import com.intellij.javascript.trace.execution.actions.CloseAllDiagramFilesAction;
import com.intellij.javascript.trace.execution.actions.CloseAllTraceFilesAction;
import com.intellij.javascript.trace.execution.actions.LoadTraceAction;
import com.intellij.javascript.trace.execution.actions.RemoveAllAction;
import com.intellij.javascript.trace.execution.actions.SaveTraceAction;
import com.intellij.javascript.trace.execution.actions.SetEventFilterAction;
import com.intellij.javascript.trace.execution.common.TraceContext;
import com.intellij.javascript.trace.execution.events.EventTree;
import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.ActionToolbar;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.DefaultActionGroup;
import com.intellij.openapi.actionSystem.ToggleAction;
import com.intellij.openapi.fileEditor.FileEditorManager;
import com.intellij.openapi.project.Project;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;

/**
 * Toolbar for the trace event tree. Primary actions are expand, collapse, occurrence navigation,
 * auto-scroll and the event filter. Everything marked secondary goes to the toolbar's overflow
 * menu.
 */
public class EventsToolbarPanel extends JPanel {
  public EventsToolbarPanel(@NotNull final Project project,
                            @NotNull final TraceConsoleProperties properties,
                            @NotNull final JComponent parent,
                            @NotNull final EventTree eventTree,
                            @NotNull final Runnable onTraceLoad,
                            @NotNull final TraceContext traceContext) {
    super(new BorderLayout());

    TreeExpander treeExpander = new DefaultTreeExpander(eventTree);
    // An unnamed group that is not a popup, so its actions are laid out directly on the toolbar.
    DefaultActionGroup defaultActionGroup = new DefaultActionGroup(null, false);
    CommonActionsManager actionsManager = CommonActionsManager.getInstance();
    // Expand and collapse act on eventTree through treeExpander. Their shortcuts are bound to
    // parent rather than to this panel.
    AnAction expandAllAction = actionsManager.createExpandAllAction(treeExpander, parent);
    expandAllAction.getTemplatePresentation().setDescription(TraceBundle.message("console.trace.toolbar.expand"));
    defaultActionGroup.add(expandAllAction);
    AnAction collapseAllAction = actionsManager.createCollapseAllAction(treeExpander, parent);
    collapseAllAction.getTemplatePresentation().setDescription(TraceBundle.message("console.trace.toolbar.collapse"));
    defaultActionGroup.add(collapseAllAction);
    defaultActionGroup.addSeparator();
    defaultActionGroup.add(actionsManager.createPrevOccurenceAction(eventTree));
    defaultActionGroup.add(actionsManager.createNextOccurenceAction(eventTree));
    defaultActionGroup.addSeparator();
    defaultActionGroup.add(new ToggleAction(TraceBundle.message("console.trace.toolbar.autoScrollText"),
                                            TraceBundle.message("console.trace.toolbar.autoScrollDesc"),
                                            AllIcons.General.AutoscrollToSource) {
      @Override
      public boolean isSelected(@NotNull AnActionEvent e) {
        // The state is read from properties on each call and is never cached, so the button
        // follows changes made elsewhere.
        return properties.getAutoScrollToTrace();
      }

      @Override
      public void setSelected(@NotNull AnActionEvent e, boolean state) {
        properties.setAutoScrollToTrace(state);
      }
    });
    defaultActionGroup.addSeparator();
    defaultActionGroup.addAction(new SetEventFilterAction(project, traceContext.getTraceSettingsManager()));
    // Two variants that differ only in the flag passed to RemoveAllAction; both act on eventTree.
    defaultActionGroup.addAction(new RemoveAllAction(eventTree, false)).setAsSecondary(true);
    defaultActionGroup.addAction(new RemoveAllAction(eventTree, true)).setAsSecondary(true);
    defaultActionGroup.addAction(new CloseAllTraceFilesAction(FileEditorManager.getInstance(project))).setAsSecondary(true);
    defaultActionGroup.addAction(new CloseAllDiagramFilesAction(FileEditorManager.getInstance(project))).setAsSecondary(true);
    defaultActionGroup.addAction(new SaveTraceAction(traceContext.getTraceSession())).setAsSecondary(true);
    // Mark the settings manager as loaded before running onTraceLoad, so the callback already sees
    // the loaded state; swapping the two calls would let it run while the flag is still unset.
    defaultActionGroup.addAction(new LoadTraceAction(traceContext.getTraceSession(), () -> {
      traceContext.getTraceSettingsManager().setLoaded(true);
      onTraceLoad.run();
    })).setAsSecondary(true);

    defaultActionGroup.addSeparator();
    defaultActionGroup.addAction(new ToggleAction(TraceBundle.message("console.trace.toolbar.closeOnStopText"),
                                                  TraceBundle.message("console.trace.toolbar.closeOnStopDesc"),
                                                  AllIcons.Actions.Close) {

      @Override
      public boolean isSelected(@NotNull AnActionEvent e) {
        return properties.needToCloseTraceFilesOnSessionStop();
      }

      @Override
      public void setSelected(@NotNull AnActionEvent e, boolean state) {
        properties.setCloseTraceFilesOnSessionStop(state);
      }
    }).setAsSecondary(true);

    defaultActionGroup.addAction(new ToggleAction(TraceBundle.message("console.trace.toolbar.closeDiagramsOnStopText"),
                                                  TraceBundle.message("console.trace.toolbar.closeDiagramsOnStopDesc"),
                                                  AllIcons.Actions.Close) {

      @Override
      public boolean isSelected(@NotNull AnActionEvent e) {
        return properties.needToCloseDiagramFilesOnSessionStop();
      }

      @Override
      public void setSelected(@NotNull AnActionEvent e, boolean state) {
        properties.setCloseDiagramFilesOnSessionStop(state);
      }
    }).setAsSecondary(true);

    defaultActionGroup.addAction(new ToggleAction(TraceBundle.message("console.trace.toolbar.enableRealtimeEvaluationText"),
                                                  TraceBundle.message("console.trace.toolbar.enableRealtimeEvaluationDesc"),
                                                  AllIcons.Actions.Find) {

      @Override
      public boolean isSelected(@NotNull AnActionEvent e) {
        return properties.isRealtimeEvaluationEnabled();
      }

      @Override
      public void setSelected(@NotNull AnActionEvent e, boolean state) {
        // The property must be stored before applySettings runs, because applySettings is what
        // pushes the new state to the trace settings manager; calling it first would apply the
        // previous value.
        properties.setRealtimeEvaluationEnabled(state);
        traceContext.getTraceSettingsManager().applySettings();
      }
    }).setAsSecondary(true);

    defaultActionGroup.addAction(new ToggleAction(TraceBundle.message("console.trace.toolbar.enableSourceMapLookupText"),
                                                  TraceBundle.message("console.trace.toolbar.enableSourceMapLookupDesc"),
                                                  null) {

      @Override
      public boolean isSelected(@NotNull AnActionEvent e) {
        return properties.isSourceMapLookupEnabled();
      }

      @Override
      public void setSelected(@NotNull AnActionEvent e, boolean state) {
        // The same order as the realtime evaluation toggle applies here: store the property first,
        // then apply the settings.
        properties.setSourceMapLookupEnabled(state);
        traceContext.getTraceSettingsManager().applySettings();
      }

      @Override
      public void update(@NotNull AnActionEvent e) {
        super.update(e);
        // Visibility is recomputed on every update from the session kind, so these source-map
        // toggles are hidden and disabled for Node.js sessions and reappear for other sessions.
        e.getPresentation().setEnabledAndVisible(showSourceMapsActions(traceContext));
      }
    }).setAsSecondary(true);

    defaultActionGroup.addAction(new ToggleAction(TraceBundle.message("console.trace.toolbar.enableSourceMapGenerationText"),
                                                  TraceBundle.message("console.trace.toolbar.enableSourceMapGenerationDesc"),
                                                  null) {

      @Override
      public boolean isSelected(@NotNull AnActionEvent e) {
        return properties.isSourceMapGenerationEnabled();
      }

      @Override
      public void setSelected(@NotNull AnActionEvent e, boolean state) {
        properties.setSourceMapGenerationEnabled(state);
        traceContext.getTraceSettingsManager().applySettings();
      }

      @Override
      public void update(@NotNull AnActionEvent e) {
        super.update(e);
        e.getPresentation().setEnabledAndVisible(showSourceMapsActions(traceContext));
      }
    }).setAsSecondary(true);

    defaultActionGroup.addAction(new ToggleAction(TraceBundle.message("console.trace.toolbar.alwaysOpenMappedTraceText"),
                                                  TraceBundle.message("console.trace.toolbar.alwaysOpenMappedTraceDesc"),
                                                  null) {

      @Override
      public boolean isSelected(@NotNull AnActionEvent e) {
        return properties.alwaysOpenMappedTraceIfAvailable();
      }

      @Override
      public void setSelected(@NotNull AnActionEvent e, boolean state) {
        // Unlike the evaluation and source-map toggles, this one only stores the property and does
        // not call applySettings.
        properties.setAlwaysOpenMappedTraceIfAvailable(state);
      }

      @Override
      public void update(@NotNull AnActionEvent e) {
        super.update(e);
        e.getPresentation().setEnabledAndVisible(showSourceMapsActions(traceContext));
      }
    }).setAsSecondary(true);

    // The toolbar is horizontal (true). It fills the panel because BorderLayout gives the CENTER
    // slot all available space.
    ActionToolbar toolbar = ActionManager.getInstance().createActionToolbar("SpyJsEventsToolbar", defaultActionGroup, true);
    add(toolbar.getComponent(), BorderLayout.CENTER);
  }

  /**
   * Source-map actions are shown only when the current trace session is not a Node.js session. The
   * method is protected so a subclass can change this rule for all three source-map toggles at
   * once.
   */
  protected boolean showSourceMapsActions(@NotNull TraceContext traceContext) {
    return !traceContext.getTraceSession().isNodeJsSession();
  }
}
