package com.intellij.javascript.trace;

import com.intellij.idea.*;
import com.intellij.javascript.trace.execution.common.*;
import com.intellij.javascript.trace.execution.events.*;
import com.intellij.openapi.actionSystem.*;
import com.intellij.openapi.editor.colors.*;
import com.intellij.openapi.editor.ex.*;
import com.intellij.openapi.fileEditor.*;
import com.intellij.openapi.fileEditor.impl.text.*;
import com.intellij.openapi.project.*;
import com.intellij.openapi.ui.*;
import com.intellij.openapi.util.*;
import com.intellij.openapi.wm.*;

import java.awt.*;
import java.awt.event.*;
import java.nio.file.*;
import java.util.*;
import java.util.List;

import javax.swing.*;

import org.junit.jupiter.api.*;

import static com.intellij.javascript.trace.editor.TraceResultTextAttributes.*;
import static org.junit.jupiter.api.Assertions.*;

/** Starts the console from plugin.xml and loads the README's example trace; a dialog answers myAnswer. */
class TraceConsoleTest {
  private final Project myProject = new Project();
  private final ToolWindow myConsole = new ToolWindow();
  private final FileEditorManager myManager = FileEditorManager.getInstance(myProject);
  private String myAnswer = "target/trace.json";
  private String myMessage;

  @BeforeEach
  void startConsole() throws Exception {
    String readme = Files.readString(Path.of("README.md"));
    Files.writeString(Path.of(myAnswer), readme.substring(readme.indexOf("```json") + 7, readme.lastIndexOf("```")));
    Messages.setTestDialog(message -> (myMessage = message) == null ? null : myAnswer);
    Main.extensions("toolWindow", "factoryClass").values().forEach(f -> ((ToolWindowFactory) f).createToolWindowContent(myProject, myConsole));
    click("Load Trace...");
  }

  private static <T> List<T> find(Component root, Class<T> type) {
    List<T> found = new ArrayList<>(type.isInstance(root) ? List.of(type.cast(root)) : List.of());
    if (root instanceof JComponent c && c.getComponentPopupMenu() != null) found.addAll(find(c.getComponentPopupMenu(), type));
    for (Component child : ((Container) root).getComponents()) found.addAll(find(child, type));
    return found;
  }

  private AbstractButton button(String text) {
    find(myConsole.getComponent(), ActionToolbar.class).get(0).updateActionsImmediately();
    return find(myConsole.getComponent(), AbstractButton.class).stream().filter(b -> text.equals(b.getText())).findAny().get();
  }

  private void click(String text) { button(text).doClick(); }
  private EventTree tree() { return find(myConsole.getComponent(), EventTree.class).get(0); }
  private FileEditor editor() { return myManager.getSelectedEditor(); }
  private EditorEx text() { return ((PsiAwareTextEditorImpl) editor()).getEditor(); }
  private JList<?> graph() { return find(editor().getComponent(), JList.class).get(0); }
  private int openFiles() { return myManager.getOpenFiles().length; }

  private List<String> rows() {
    click("Expand All");
    List<String> rows = new ArrayList<>();
    for (int row = 0; row < tree().getRowCount(); row++) rows.add(tree().getPathForRow(row).getLastPathComponent().toString().split(" ")[0]);
    return rows;
  }

  /** Clicks the index-th frame with the name. */
  private void select(String name, int index, int clicks) {
    List<String> rows = rows();
    for (int row = 0; row < rows.size(); row++) if (rows.get(row).equals(name) && index-- == 0) tree().setSelectionRow(row);
    tree().dispatchEvent(new MouseEvent(tree(), MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, clicks, false));
  }

  private String highlights(TextAttributesKey key) {
    return text().getMarkupModel().getAllHighlighters().stream().filter(h -> h.textAttributes().equals(text().getColorsScheme().getAttributes(key)))
      .map(h -> text().getContentComponent().getText().substring(h.startOffset(), h.endOffset()).split("\n")[0]).toList().toString();
  }

  private String diagram() {
    editor().selectNotify();
    return find(editor().getComponent(), JList.class).isEmpty() ? find(editor().getComponent(), JLabel.class).get(0).getText()
                                                                  : graph().getModel().toString().replace("target/trace/", "");
  }

  @Test
  void traceFileShowsTheFramesScopeValuesAndPath() {
    select("main", 0, 2);
    assertFalse(text().getContentComponent().isEditable());
    assertEquals("[total, total, n, n][function (n) {][var total = add(n, 1);, return total > 9 ? 'big' : 'small';]['small']",
                 highlights(VALUE_HINT) + highlights(FUNCTION_SCOPE) + highlights(PATH_LEVEL_ONE) + highlights(PATH_LEVEL_TWO));
  }

  @Test
  void anotherFrameOfTheScriptChangesTheTraceFile() {
    select("main", 0, 2);
    select("app.js", 0, 2);
    assertEquals("[// app][]", highlights(PROGRAM_SCOPE) + highlights(FUNCTION_SCOPE));
    select("add", 1, 2);
    assertEquals("[function add(a, b) {]", highlights(EXCEPTION));
    assertEquals(3, openFiles());
  }

  @Test
  void schemeChangesRebuildTheHighlightersUntilTheEditorIsDisposed() {
    select("main", 0, 2);
    EditorEx text = text();
    EditorColorsManager.getInstance().setGlobalScheme(new EditorColorsScheme(true));
    assertEquals("[function (n) {]", highlights(FUNCTION_SCOPE));
    click("Close All Trace Files");
    EditorColorsManager.getInstance().setGlobalScheme(new EditorColorsScheme(false));
    assertTrue(text.getMarkupModel().getAllHighlighters().isEmpty());
  }

  @Test
  void typingOpensTheProjectFileAtTheFramesLine() throws Exception {
    Files.writeString(Files.createDirectories(Path.of("target/trace")).resolve("app.js"), "// app\nvar main = function (n) {\n");
    for (String frame : new String[]{"add", "main"}) {
      select(frame, 0, 2);
      KeyEvent key = new KeyEvent(text().getContentComponent(), KeyEvent.KEY_TYPED, 0, 0, 0, 'x');
      for (KeyListener listener : text().getContentComponent().getKeyListeners()) listener.keyTyped(key);
    }
    assertEquals(4, openFiles());
    assertEquals(7, text().getContentComponent().getCaretPosition());
  }

  @Test
  void diagramShowsTheScriptsAndTheirCallsOrAMessage() {
    assertEquals("[app.js, util.js, log.js, app.js \u2192 util.js, util.js \u2192 log.js]", diagram());
    click("Remove All Events");
    assertEquals("No file calls another; the session has stopped.", diagram());
  }

  @Test
  void selectingANodeOrAnEdgeShowsItsDetails() {
    graph().setSelectedIndex(1);
    assertTrue(find(editor().getComponent(), JTextArea.class).get(0).getText().endsWith("Depends on:\n  target/trace/log.js\nUsed by:\n  target/trace/app.js\n"));
    graph().setSelectedIndex(3);
    assertEquals("Calls:\n  add (target/trace/util.js)\n  add (target/trace/util.js)\n", find(editor().getComponent(), JTextArea.class).get(0).getText());
  }

  @Test
  void diagramRebuildsWhenSelectedAfterAChangeAndOnLayout() {
    JList<?> graph = graph();
    editor().selectNotify();
    assertSame(graph, graph());
    find(editor().getComponent(), AbstractButton.class).get(0).doClick();
    assertNotSame(graph, graph());
    myAnswer = "log";
    click("Set Event Filter...");
    assertEquals("[app.js, util.js, app.js \u2192 util.js]", diagram());
  }

  @Test
  void graphViewActionsGetTheProjectViewerAndDiagram() {
    AnActionEvent event = new AnActionEvent(graph(), null);
    assertEquals(List.of(myProject, editor(), myManager.getOpenFiles()[0]),
                 List.of(event.getData(CommonDataKeys.PROJECT), event.getData(PlatformDataKeys.FILE_EDITOR), event.getData(CommonDataKeys.VIRTUAL_FILE)));
  }

  @Test
  void expandAndCollapseAll() {
    assertEquals("[app.js, main, add, log, add, log]", rows().toString());
    click("Collapse All");
    assertEquals(2, tree().getRowCount());
  }

  @Test
  void occurrencesMoveTheSelectionAndStopAtTheEnds() {
    assertFalse(button("Previous Occurrence").isEnabled());
    click("Next Occurrence");
    click("Next Occurrence");
    assertFalse(button("Next Occurrence").isEnabled());
    click("Previous Occurrence");
    assertEquals(0, tree().getLeadSelectionRow());
  }

  @Test
  void autoscrollOpensTheSelectedFrame() {
    select("main", 0, 1);
    click("Autoscroll to Trace");
    select("log", 1, 1);
    assertEquals("log.js", myManager.getOpenFiles()[1].getName());
  }

  @Test
  void theEventFilterLeavesOutTheFilesThatItMatches() {
    myAnswer = "u*l.js";
    click("Set Event Filter...");
    assertEquals("[app.js, main, log, log]", rows().toString());
    myAnswer = "";
    click("Set Event Filter...");
    assertEquals(6, rows().size());
  }

  @Test
  void removeAllAndAllButTheSelectedEvent() {
    select("log", 1, 1);
    click("Remove All but the Selected Event");
    assertEquals("[log]", rows().toString());
    click("Remove All Events");
    assertTrue(tree().getTraceContext().getTraceSession().getEvents().isEmpty());
  }

  @Test
  void closeAllTraceFilesAndAllDiagrams() {
    select("main", 0, 2);
    click("Close All Trace Files");
    select("main", 0, 2);
    click("Close All Diagrams");
    assertEquals("app.js1", myManager.getOpenFiles()[0].getName() + openFiles());
  }

  @Test
  void saveAndLoadAndRefuseAFileThatIsNoTrace() {
    click("Remove All but the Selected Event");
    myAnswer = "target/saved.json";
    click("Save Trace...");
    click("Load Trace...");
    assertEquals("[]", rows().toString());
    myAnswer = "pom.xml";
    click("Load Trace...");
    assertEquals("pom.xml is not a trace file.", myMessage);
  }

  @Test
  void filesCloseOnStopWhileTheTogglesAreOn() {
    select("main", 0, 2);
    click("Load Trace...");
    assertEquals(2, openFiles());
    click("Close Trace Files on Stop");
    click("Close Diagrams on Stop");
    Disposer.dispose(myProject);
    assertEquals(0, openFiles());
  }

  @Test
  void realtimeEvaluationAndTheSourceMapToggles() throws Exception {
    select("main", 0, 2);
    click("Realtime Evaluation");
    assertEquals(0, ((TraceVirtualFile) myManager.getOpenFiles()[1]).getActiveRangeValues().length);
    assertTrue(button("Source Map Lookup").isVisible());
    myAnswer = Files.writeString(Path.of("target/node.json"), "{\"nodeJs\":true,\"sources\":{},\"events\":[]}").toString();
    click("Load Trace...");
    for (String toggle : List.of("Source Map Lookup", "Source Map Generation", "Always Open Mapped Trace")) assertFalse(button(toggle).isVisible());
  }
}
