/*
 * Drives the tool window end to end. Before each test it copies the JSON block from README.md into
 * target/trace.json, makes every input dialog answer with myAnswer while recording its message,
 * builds every registered tool window into one console and loads the trace. The tests then click
 * buttons by label and check the event tree, the open files, the editor highlights and the
 * diagram's components.
 */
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
import java.util.stream.*;
import javax.swing.*;
import org.junit.jupiter.api.*;
import static com.intellij.javascript.trace.editor.TraceResultTextAttributes.*;
import static org.junit.jupiter.api.Assertions.*;

class TraceConsoleTest {
  private final Project myProject = new Project();
  private final ToolWindow myConsole = new ToolWindow();
  private final FileEditorManager myManager = FileEditorManager.getInstance(myProject);
  /**
   * The answer every input dialog returns; tests change it before clicking an action that prompts.
   */
  private String myAnswer = "target/trace.json";
  /**
   * The last message passed to a dialog, used to check the load error text.
   */
  private String myMessage;

  @BeforeEach
  void start() throws Exception {
    String readme = Files.readString(Path.of("README.md"));
    // +7 skips the ```json fence itself, and the end is the last fence in the file, so the trace
    // has to be README's final fenced block.
    Files.writeString(Path.of(myAnswer), readme.substring(readme.indexOf("```json") + 7, readme.lastIndexOf("```")));
    // A null message gets a null answer, as a cancelled dialog would; any other message is
    // recorded and answered with myAnswer.
    Messages.setTestDialog(message -> (myMessage = message) == null ? null : myAnswer);
    // Each factory class registered for toolWindow builds its content into the same console.
    Main.extensions("toolWindow", "factoryClass").values().forEach(f -> ((ToolWindowFactory) f).createToolWindowContent(myProject, myConsole));
    click("Load Trace...");
  }

  /**
   * Depth-first search that also enters popup menus, so buttons in a context menu are found; every
   * visited component must be a Container or the cast throws.
   */
  private static <T> List<T> find(Component root, Class<T> type) {
    List<T> found = new ArrayList<>(type.isInstance(root) ? List.of(type.cast(root)) : List.of());
    if (root instanceof JComponent c && c.getComponentPopupMenu() != null) found.addAll(find(c.getComponentPopupMenu(), type));
    for (Component child : ((Container) root).getComponents()) found.addAll(find(child, type));
    return found;
  }

  private AbstractButton button(String text) {
    // findAny().get() throws if no button carries exactly this text.
    return find(myConsole.getComponent(), AbstractButton.class).stream().filter(b -> text.equals(b.getText())).findAny().get();
  }

  private void click(String text) { button(text).doClick(); }
  private EventTree tree() { return find(myConsole.getComponent(), EventTree.class).get(0); }
  private FileEditor editor() { return myManager.getSelectedEditor(); }
  /**
   * Requires the selected editor to be a PsiAwareTextEditorImpl.
   */
  private EditorEx text() { return ((PsiAwareTextEditorImpl) editor()).getEditor(); }
  /**
   * The first JList inside the selected editor is taken as the graph view.
   */
  private JList<?> graph() { return find(editor().getComponent(), JList.class).get(0); }
  private int files() { return myManager.getOpenFiles().length; }

  private List<String> rows() {
    click("Expand All");
    // Expands everything first so that nested calls are counted. Each row is cut at its first
    // space, which leaves the frame name without its "(url)".
    return IntStream.range(0, tree().getRowCount()).mapToObj(row -> tree().getPathForRow(row).getLastPathComponent().toString().split(" ")[0]).toList();
  }

  private void select(String name, int index, int clicks) {
    List<String> rows = rows();
    // index counts down over matching rows, so select("add", 1, n) picks the second add row.
    for (int row = 0; row < rows.size(); row++) if (rows.get(row).equals(name) && index-- == 0) tree().setSelectionRow(row);
    // A synthetic click with clickCount 2 triggers the tree's double-click opening; a count of 1
    // does not.
    tree().dispatchEvent(new MouseEvent(tree(), MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, clicks, false));
  }

  private String marked(TextAttributesKey key) {
    // Collects the text of every highlighter whose attributes equal the scheme's attributes for
    // the key, cut at its first newline, and returns it as a list string such as [function (n) {].
    return text().getMarkupModel().getAllHighlighters().stream().filter(h -> h.textAttributes().equals(text().getColorsScheme().getAttributes(key)))
      .map(h -> text().getContentComponent().getText().substring(h.startOffset(), h.endOffset()).split("\n")[0]).toList().toString();
  }

  @Test
  void traceFileShowsTheFrameAndFollowsItsContext() {
    select("main", 0, 2);
    assertFalse(text().getContentComponent().isEditable());
    assertEquals("[total, total, n, n][function (n) {][var total = add(n, 1);, return total > 9 ? 'big' : 'small';]['small']",
                 marked(VALUE_HINT) + marked(FUNCTION_SCOPE) + marked(PATH_LEVEL_ONE) + marked(PATH_LEVEL_TWO));
    select("add", 1, 2);
    select("app.js", 0, 2);
    // After main, add and the program frame, three files are open: the diagram and one trace each
    // for app.js and util.js, because main and the program frame share app.js.
    assertEquals("[// app][]3", marked(PROGRAM_SCOPE) + marked(FUNCTION_SCOPE) + files());
    // The third open file is expected to be add's trace, with its header line marked as an
    // exception.
    myManager.openFile(myManager.getOpenFiles()[2], true);
    assertEquals("[function add(a, b) {]", marked(EXCEPTION));
  }

  @Test
  void schemeChangeAndTyping() throws Exception {
    // Writes a real file at the traced path target/t/app.js before main is opened.
    Files.writeString(Files.createDirectories(Path.of("target/t")).resolve("app.js"), "// app\nvar main = function (n) {\n");
    select("main", 0, 2);
    EditorEx text = text();
    // Switching the global scheme has to keep the function-scope highlight in the open editor.
    EditorColorsManager.getInstance().setGlobalScheme(new EditorColorsScheme(true));
    assertEquals("[function (n) {]", marked(FUNCTION_SCOPE));
    // Typing is expected to put the caret at 7, the start of the second line just past "// app\n".
    for (KeyListener listener : text.getContentComponent().getKeyListeners()) listener.keyTyped(null);
    assertEquals(7, text().getContentComponent().getCaretPosition());
    click("Close All Trace Files");
    EditorColorsManager.getInstance().setGlobalScheme(new EditorColorsScheme(false));
    // Once its file is closed, a scheme change leaves the old editor with no highlighters.
    assertEquals(List.of(), text.getMarkupModel().getAllHighlighters());
    select("add", 0, 2);
    for (KeyListener listener : text().getContentComponent().getKeyListeners()) listener.keyTyped(null);
    assertEquals(3, files());
  }

  @Test
  void diagramAndItsUpdates() {
    JList<?> graph = graph();
    // Nodes come first, in first-seen order, then the single edge between two different files.
    assertEquals("[target/t/app.js, target/t/util.js, target/t/app.js \u2192 target/t/util.js]", graph.getModel().toString());
    // selectNotify with no session change in between keeps the same graph component.
    editor().selectNotify();
    assertSame(graph, graph());
    // Clicking the editor's first button replaces the graph component.
    find(editor().getComponent(), AbstractButton.class).get(0).doClick();
    assertNotSame(graph, graph());
    myAnswer = "util";
    click("Set Event Filter...");
    editor().selectNotify();
    // With util filtered out no edge remains, so a message is shown instead; the session is no
    // longer running because load called stop.
    assertEquals("No file calls another; the session has stopped.", find(editor().getComponent(), JLabel.class).get(0).getText());
    assertSame(myProject, new AnActionEvent(editor().getComponent(), null).getData(CommonDataKeys.PROJECT));
  }

  @Test
  void detailsAndData() {
    JTextArea details = find(editor().getComponent(), JTextArea.class).get(0);
    graph().setSelectedIndex(1);
    // Index 1 is util.js, which calls nothing and is used by app.js; index 2 is the edge, which
    // lists both add calls.
    assertTrue(details.getText().endsWith("Depends on:\nUsed by:\n  target/t/app.js\n"));
    graph().setSelectedIndex(2);
    assertTrue(details.getText().endsWith("Calls:\n  add (target/t/util.js)\n  add (target/t/util.js)\n"));
    AnActionEvent event = new AnActionEvent(graph(), null);
    // Data lookups from the graph resolve to the project, the diagram editor and the diagram file,
    // which is open file 0.
    assertEquals(List.of(myProject, editor(), myManager.getOpenFiles()[0]),
                 List.of(event.getData(CommonDataKeys.PROJECT), event.getData(PlatformDataKeys.FILE_EDITOR), event.getData(CommonDataKeys.VIRTUAL_FILE)));
  }

  @Test
  void expandCollapseAndOccurrences() {
    // The loaded trace shows five frames when every row is expanded.
    assertEquals(5, rows().size());
    click("Collapse All");
    // Collapsing leaves no selection, so previous is off; two clicks on next reach the last
    // visible row, which shows that two rows are visible.
    assertFalse(button("Previous Occurrence").isEnabled());
    click("Next Occurrence");
    click("Next Occurrence");
    assertFalse(button("Next Occurrence").isEnabled());
    click("Previous Occurrence");
    assertEquals(0, tree().getLeadSelectionRow());
  }

  @Test
  void autoscroll() {
    select("main", 0, 1);
    click("Autoscroll to Trace");
    // With autoscroll on, a single click on the third add row opens its file, which makes two
    // files including the diagram.
    select("add", 2, 1);
    assertEquals(2, files());
  }

  @Test
  void eventFilter() {
    myAnswer = "u*l.js";
    click("Set Event Filter...");
    // "u*l.js" hides the util.js frames, which leaves the app.js program frame and main.
    assertEquals("[app.js, main]", rows().toString());
    myAnswer = "";
    // An empty pattern matches nothing, so all five rows come back.
    click("Set Event Filter...");
    assertEquals(5, rows().size());
  }

  @Test
  void removeSaveAndLoad() {
    select("add", 2, 1);
    // The selected add is a top-level event, so it is the only one kept.
    click("Remove All but the Selected Event");
    assertEquals("[add]", rows().toString());
    myAnswer = "target/saved.json";
    click("Save Trace...");
    click("Remove All Events");
    assertEquals(0, rows().size());
    click("Load Trace...");
    // Loading the saved file restores the single kept event.
    assertEquals(1, rows().size());
    myAnswer = "pom.xml";
    click("Load Trace...");
    // pom.xml fails to parse, so its error text is shown and the previous trace, with one row,
    // stays loaded.
    assertEquals("pom.xml is not a trace file.1", myMessage + rows().size());
  }

  @Test
  void closingFiles() {
    select("main", 0, 2);
    click("Close All Trace Files");
    // Closing all trace files leaves only the diagram.
    assertEquals(1, files());
    select("main", 0, 2);
    click("Close All Diagrams");
    click("Load Trace...");
    // The close-on-stop options are still off, so loading closes nothing and two files are open,
    // the diagram among them again.
    assertEquals(2, files());
    click("Close Trace Files on Stop");
    click("Close Diagrams on Stop");
    Disposer.dispose(myProject);
    // Disposing the project stops the session, and with both close options on, every file is
    // closed.
    assertEquals(0, files());
  }

  @Test
  void realtimeEvaluationAndSourceMaps() throws Exception {
    select("main", 0, 2);
    click("Realtime Evaluation");
    // Realtime evaluation starts on, so one click turns it off and the open trace file then
    // reports no ranges.
    assertEquals(0, ((TraceVirtualFile) myManager.getOpenFiles()[1]).getActiveRangeValues().length);
    assertTrue(button("Source Map Lookup").isVisible());
    myAnswer = Files.writeString(Path.of("target/node.json"), "{\"nodeJs\":true,\"sources\":{},\"events\":[]}").toString();
    click("Load Trace...");
    // After a Node.js trace is loaded, all three source map toggles are hidden.
    for (String toggle : List.of("Source Map Lookup", "Source Map Generation", "Always Open Mapped Trace")) assertFalse(button(toggle).isVisible());
  }
}
