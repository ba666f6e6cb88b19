/*
 * Shows a traced script as a read-only text editor and marks the runtime results on it with range
 * highlighters. Each highlighting pass clears the previous highlighters. It then paints value
 * hints, the current function or program scope and the statements that took part in the run.
 * Passes are triggered at construction, when the file's trace context changes and when the colour
 * scheme changes. Every highlighter is tracked in myRangeHighlighters so it can be removed on the
 * next pass and on dispose.
 */
package com.intellij.javascript.trace.editor;

import com.intellij.codeHighlighting.BackgroundEditorHighlighter;
import com.intellij.ide.util.PsiNavigationSupport;
import com.intellij.javascript.trace.execution.code.StaticAnotherStatement;
import com.intellij.javascript.trace.execution.code.StaticCodeElement;
import com.intellij.javascript.trace.execution.code.StaticConditionalAlternate;
import com.intellij.javascript.trace.execution.code.StaticConditionalConsequent;
import com.intellij.javascript.trace.execution.code.StaticElementVisitor;
import com.intellij.javascript.trace.execution.code.StaticInReturn;
import com.intellij.javascript.trace.execution.code.StaticLogicalLeft;
import com.intellij.javascript.trace.execution.code.StaticLogicalRight;
import com.intellij.javascript.trace.execution.code.StaticReturn;
import com.intellij.javascript.trace.execution.code.StaticSwitch;
import com.intellij.javascript.trace.execution.code.StaticTest;
import com.intellij.javascript.trace.execution.common.IndexedPsiFile;
import com.intellij.javascript.trace.execution.common.RuntimeFunctionScope;
import com.intellij.javascript.trace.execution.common.RuntimeReturnStatement;
import com.intellij.javascript.trace.execution.common.RuntimeStatement;
import com.intellij.javascript.trace.execution.common.TraceRangeValue;
import com.intellij.javascript.trace.execution.common.TraceVirtualFile;
import com.intellij.openapi.editor.colors.EditorColorsManager;
import com.intellij.openapi.editor.colors.EditorColorsScheme;
import com.intellij.openapi.editor.colors.TextAttributesKey;
import com.intellij.openapi.editor.ex.EditorEx;
import com.intellij.openapi.editor.markup.HighlighterTargetArea;
import com.intellij.openapi.editor.markup.MarkupModel;
import com.intellij.openapi.editor.markup.RangeHighlighter;
import com.intellij.openapi.fileEditor.FileEditorState;
import com.intellij.openapi.fileEditor.FileEditorStateLevel;
import com.intellij.openapi.fileEditor.impl.text.PsiAwareTextEditorImpl;
import com.intellij.openapi.fileEditor.impl.text.TextEditorProvider;
import com.intellij.openapi.fileEditor.impl.text.TextEditorState;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiFile;
import com.intellij.psi.util.PsiUtilBase;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class TraceResultEditor extends PsiAwareTextEditorImpl {
    private final EditorEx myEditor;
    private final PsiFile myPsiFile;
    /**
     * Replaced when the global colour scheme changes, so new highlighters use the current colours.
     */
    private EditorColorsScheme myColorScheme;
    /**
     * Every highlighter this editor added; disposeRangeHighlighters empties it.
     */
    private final List<RangeHighlighter> myRangeHighlighters = new ArrayList<RangeHighlighter>();
    private final TraceVirtualFile myFile;

    TraceResultEditor(@NotNull Project project, @NotNull TraceVirtualFile file) {
        super(project, file, new TextEditorProvider());
        myFile = file;
        myEditor = (EditorEx) getEditor();
        myColorScheme = myEditor.getColorsScheme();
        // May be null; then range values are not recomputed and only the highlights from the
        // file's existing data are drawn.
        myPsiFile = PsiUtilBase.getPsiFileInEditor(myEditor, project);
        if (myPsiFile != null) {
            // Called with the PSI file before the first highlighting pass; its return value is not
            // used.
            IndexedPsiFile.getIndexedPsiFile(project, myPsiFile, false);
        }

        // The first pass runs inside the constructor, and the handler repeats it each time the
        // file's trace context changes.
        changeHighlightingContext(file);
        file.addContextChangedHandler(() -> {
            changeHighlightingContext(file);
        });

        final VirtualFile projectFile = file.getProjectFile();

        // Renderer mode makes the editor a viewer, so typing does not change the trace text.
        myEditor.setRendererMode(true);

        if (projectFile != null && projectFile.isValid()) {
            // Added only when the traced file maps to a valid project file. Typing any key then
            // opens that file at the start offset of the current scope's approximate range,
            // leaving this read-only view.
            myEditor.getContentComponent().addKeyListener(new KeyAdapter() {
                public void keyTyped(KeyEvent e) {
                    PsiNavigationSupport.getInstance().createNavigatable(project, projectFile,
                        file.getCurrentScopeApproxRange(myEditor).getStartOffset()).navigate(true);
                }
            });
        }

        // The connection is tied to this editor's lifetime. A scheme change reuses the existing
        // range values and only rebuilds the highlighters with the new scheme's attributes.
        project.getMessageBus().connect(this).subscribe(EditorColorsManager.TOPIC, scheme -> {
            myColorScheme = scheme;
            updateHighlighters(file);
        });
    }

    /**
     * Range values are recomputed only when a PSI file exists; highlighters are rebuilt in either
     * case.
     */
    private void changeHighlightingContext(TraceVirtualFile file) {
        if (myPsiFile != null) {
            file.updateRangeValues(myEditor, myPsiFile);
        }
        updateHighlighters(file);
    }

    /**
     * Old highlighters are removed first, so each pass starts from a clean markup model for the
     * current stack frame.
     */
    private void updateHighlighters(TraceVirtualFile file) {
        disposeRangeHighlighters();
        final RuntimeFunctionScope functionScope = file.getCurrentContext().getStackFrame();
        createRangeHighlighters(functionScope, file.getActiveRangeValues());
    }

    private void createRangeHighlighters(final RuntimeFunctionScope functionScope, TraceRangeValue[] rangeValues) {
        // highlight current scope
        final TextRange functionRange = myFile.getFunctionRange(myEditor, functionScope);
        final boolean program = functionScope.isProgram();
        final boolean hasException = functionScope.hasException();
        for (TraceRangeValue rangeValue : rangeValues) {
            myRangeHighlighters.add(createRangeHighlighter(TraceResultTextAttributes.VALUE_HINT, rangeValue.getTextRange()));
        }

        // An exception in the scope takes precedence: the scope range gets the exception style
        // instead of the program or function style.
        if (!hasException) {
            myRangeHighlighters.add(createRangeHighlighter(program ? TraceResultTextAttributes.PROGRAM_SCOPE :
                TraceResultTextAttributes.FUNCTION_SCOPE, functionRange));
        } else {
            myRangeHighlighters.add(createRangeHighlighter(TraceResultTextAttributes.EXCEPTION, functionRange));
        }

        StaticElementVisitor highlightsAggregator = new StaticElementVisitor() {
            public void visit(StaticReturn element) {
                final RuntimeReturnStatement returnStatement = functionScope.getReturnStatement();
                // A return element is marked only if it is the scope's recorded return statement,
                // matched by equal code ranges; other returns in the function stay unmarked.
                if (returnStatement == null || !returnStatement.getCodeRange().equals(element.getCodeRange())) {
                    return;
                }
                myRangeHighlighters.add(createRangeHighlighter(TraceResultTextAttributes.PATH_LEVEL_ONE, myFile.getReturnStatementRange(myEditor, returnStatement)));
            }

            public void visit(StaticInReturn element) {
                addStatementHighlight(element, TraceResultTextAttributes.PATH_LEVEL_ONE);
            }

            // Conditional branches and logical operands use the second path level; tests,
            // switches, in-return and other statements use the first.
            public void visit(StaticConditionalAlternate element) {
                addHighlight(element);
            }

            public void visit(StaticConditionalConsequent element) {
                addHighlight(element);
            }

            public void visit(StaticLogicalLeft element) {
                addHighlight(element);
            }

            public void visit(StaticLogicalRight element) {
                addHighlight(element);
            }

            public void visit(StaticTest element) {
                addStatementHighlight(element, TraceResultTextAttributes.PATH_LEVEL_ONE);
            }

            public void visit(StaticSwitch element) {
                addStatementHighlight(element, TraceResultTextAttributes.PATH_LEVEL_ONE);
            }

            public void visit(StaticAnotherStatement element) {
                addStatementHighlight(element, TraceResultTextAttributes.PATH_LEVEL_ONE);
            }

            private void addHighlight(StaticCodeElement element) {
                addStatementHighlight(element, TraceResultTextAttributes.PATH_LEVEL_TWO);
            }

            private void addStatementHighlight(StaticCodeElement element, TextAttributesKey highlightKey) {
                final TextRange statementRange = myFile.getStatementRange(myEditor, functionScope, element);
                myRangeHighlighters.add(createRangeHighlighter(highlightKey, statementRange));
            }
        };

        // Each statement the scope lists is visited once, judged by equals and hashCode, so a
        // repeated entry does not stack a second highlighter on the same range.
        Set<RuntimeStatement> highlightedStatements = new HashSet<>();
        for (RuntimeStatement s : functionScope.getStatements()) {
            if (highlightedStatements.contains(s)) continue;
            highlightedStatements.add(s);
            s.accept(highlightsAggregator);
        }
    }

    /**
     * Uses a fixed layer of 3000, the attributes of the scheme current at creation, and the exact
     * text range without widening to whole lines.
     */
    @NotNull private RangeHighlighter createRangeHighlighter(TextAttributesKey textAttributesKey, @NotNull TextRange range) {
        return myEditor.getMarkupModel().addRangeHighlighter(
            range.getStartOffset(),
            range.getEndOffset(),
            3000,
            myColorScheme.getAttributes(textAttributesKey),
            HighlighterTargetArea.EXACT_RANGE);
    }


    @NotNull
    public FileEditorState getState(@NotNull FileEditorStateLevel level) {
        // Always a fresh, empty state, so caret and scroll position are not saved for this editor.
        final TextEditorState result = new TextEditorState();
        return result;
    }

    public boolean isModified() {
        return false;
    }

    public boolean isValid() {
        return true;
    }

    public BackgroundEditorHighlighter getBackgroundHighlighter() {
        return null;
    }

    @Override
    public void dispose() {
        super.dispose();
        // Highlighters are removed after the superclass dispose; the editor reference is still
        // held, so its markup model is still reached.
        disposeRangeHighlighters();
    }

    private void disposeRangeHighlighters() {
        final MarkupModel markupModel = myEditor.getMarkupModel();
        for (RangeHighlighter highlighter : myRangeHighlighters) {
            // Each highlighter is removed from the markup model and disposed, and the list is then
            // cleared so the next pass starts empty.
            markupModel.removeHighlighter(highlighter);
            highlighter.dispose();
        }
        myRangeHighlighters.clear();
    }
}
