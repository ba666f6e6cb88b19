/*
 * Builds the toolbar for a trace events view, with expand and collapse, previous and next
 * navigation over the event tree, an auto-scroll toggle and an event filter, plus an overflow menu
 * of clear, close, save, load and option toggles. Each toggle reads and writes its state on the
 * shared TraceConsoleProperties, so the panel keeps no state of its own. Some toggles then ask the
 * trace settings manager to apply the changed settings. The three source-map toggles consult
 * showSourceMapsActions on every update, and the finished action group is wrapped in one
 * ActionToolbar that fills the panel.
 */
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
 * Panel holding only the toolbar component; all behaviour lives in the actions created in the
 * constructor.
 */
public class EventsToolbarPanel extends JPanel {
  public EventsToolbarPanel(@NotNull final Project project,
                            @NotNull final TraceConsoleProperties properties,
                            @NotNull final JComponent parent,
                            @NotNull final EventTree eventTree,
                            @NotNull final Runnable onTraceLoad,
                            @NotNull final TraceContext traceContext) {
    // BorderLayout lets the toolbar component added at the end of the constructor fill the CENTER
    // region.
    super(new BorderLayout());

    // One expander wraps eventTree and is shared by the expand-all and collapse-all actions.
    TreeExpander treeExpander = new DefaultTreeExpander(eventTree);
    // A null name with popup false keeps the group flat, so its actions appear directly on the
    // toolbar rather than in a submenu.
    DefaultActionGroup defaultActionGroup = new DefaultActionGroup(null, false);
    CommonActionsManager actionsManager = CommonActionsManager.getInstance();
    AnAction expandAllAction = actionsManager.createExpandAllAction(treeExpander, parent);
    // The description is set on the template presentation, so every presentation derived from it
    // shows the trace-specific tooltip instead of the generic one.
    expandAllAction.getTemplatePresentation().setDescription(TraceBundle.message("console.trace.toolbar.expand"));
    defaultActionGroup.add(expandAllAction);
    AnAction collapseAllAction = actionsManager.createCollapseAllAction(treeExpander, parent);
    collapseAllAction.getTemplatePresentation().setDescription(TraceBundle.message("console.trace.toolbar.collapse"));
    defaultActionGroup.add(collapseAllAction);
    defaultActionGroup.addSeparator();
    // eventTree itself is passed as the navigator that the previous and next occurrence actions
    // step through.
    defaultActionGroup.add(actionsManager.createPrevOccurenceAction(eventTree));
    defaultActionGroup.add(actionsManager.createNextOccurenceAction(eventTree));
    defaultActionGroup.addSeparator();
    // Auto-scroll stays on the visible toolbar; its checked state is read from properties on each
    // update rather than cached, so a change made elsewhere still shows correctly.
    defaultActionGroup.add(new ToggleAction(TraceBundle.message("console.trace.toolbar.autoScrollText"),
                                            TraceBundle.message("console.trace.toolbar.autoScrollDesc"),
                                            AllIcons.General.AutoscrollToSource) {
      @Override
      public boolean isSelected(@NotNull AnActionEvent e) {
        return properties.getAutoScrollToTrace();
      }

      @Override
      public void setSelected(@NotNull AnActionEvent e, boolean state) {
        properties.setAutoScrollToTrace(state);
      }
    });
    defaultActionGroup.addSeparator();
    defaultActionGroup.addAction(new SetEventFilterAction(project, traceContext.getTraceSettingsManager()));
    // From here on every action is marked secondary and goes to the overflow menu; the two
    // RemoveAllAction instances differ only in their boolean flag.
    defaultActionGroup.addAction(new RemoveAllAction(eventTree, false)).setAsSecondary(true);
    defaultActionGroup.addAction(new RemoveAllAction(eventTree, true)).setAsSecondary(true);
    // Both close actions work through the project's FileEditorManager, which holds the open
    // editors.
    defaultActionGroup.addAction(new CloseAllTraceFilesAction(FileEditorManager.getInstance(project))).setAsSecondary(true);
    defaultActionGroup.addAction(new CloseAllDiagramFilesAction(FileEditorManager.getInstance(project))).setAsSecondary(true);
    // Save and load act on the same trace session taken from traceContext.
    defaultActionGroup.addAction(new SaveTraceAction(traceContext.getTraceSession())).setAsSecondary(true);
    // After a load, the settings manager is marked as loaded before onTraceLoad runs, so the
    // callback already sees the loaded state.
    defaultActionGroup.addAction(new LoadTraceAction(traceContext.getTraceSession(), () -> {
      traceContext.getTraceSettingsManager().setLoaded(true);
      onTraceLoad.run();
    })).setAsSecondary(true);

    defaultActionGroup.addSeparator();
    // The close-on-stop toggles only store a flag in properties; nothing is closed or applied when
    // they are clicked.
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
        // The new value is stored first and applySettings is called afterwards, so the apply step
        // runs once the changed setting is in place; this order repeats in the two source-map
        // toggles below.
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
        properties.setSourceMapLookupEnabled(state);
        traceContext.getTraceSettingsManager().applySettings();
      }

      @Override
      public void update(@NotNull AnActionEvent e) {
        super.update(e);
        // super.update runs first to refresh the checked state, then the toggle is hidden and
        // disabled whenever showSourceMapsActions returns false.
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

    // Unlike the lookup and generation toggles, this one does not call applySettings, yet it is
    // shown or hidden under the same source-map condition.
    defaultActionGroup.addAction(new ToggleAction(TraceBundle.message("console.trace.toolbar.alwaysOpenMappedTraceText"),
                                                  TraceBundle.message("console.trace.toolbar.alwaysOpenMappedTraceDesc"),
                                                  null) {

      @Override
      public boolean isSelected(@NotNull AnActionEvent e) {
        return properties.alwaysOpenMappedTraceIfAvailable();
      }

      @Override
      public void setSelected(@NotNull AnActionEvent e, boolean state) {
        properties.setAlwaysOpenMappedTraceIfAvailable(state);
      }

      @Override
      public void update(@NotNull AnActionEvent e) {
        super.update(e);
        e.getPresentation().setEnabledAndVisible(showSourceMapsActions(traceContext));
      }
    }).setAsSecondary(true);

    // The string is the place name reported for this toolbar, and true makes the toolbar
    // horizontal.
    ActionToolbar toolbar = ActionManager.getInstance().createActionToolbar("SpyJsEventsToolbar", defaultActionGroup, true);
    add(toolbar.getComponent(), BorderLayout.CENTER);
  }

  /**
   * Hook that decides whether the source-map toggles are shown, and subclasses may override it.
   * For example, when the session reports isNodeJsSession as true, this returns false and the
   * lookup, generation and mapped-trace toggles are hidden and disabled.
   */
  protected boolean showSourceMapsActions(@NotNull TraceContext traceContext) {
    return !traceContext.getTraceSession().isNodeJsSession();
  }
}
