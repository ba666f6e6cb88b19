package com.intellij.javascript.trace.editor;

import com.intellij.openapi.editor.colors.*;
import com.intellij.openapi.editor.markup.*;

import java.awt.*;

public class TraceResultTextAttributes {
    public static final TextAttributesKey VALUE_HINT = createKey("TRACE_VALUE_HINT", 0xffdc5a);
    public static final TextAttributesKey PROGRAM_SCOPE = createKey("TRACE_PROGRAM_SCOPE", 0xe1e6f0);
    public static final TextAttributesKey FUNCTION_SCOPE = createKey("TRACE_FUNCTION_SCOPE", 0xd7f0d7);
    public static final TextAttributesKey EXCEPTION = createKey("TRACE_EXCEPTION", 0xffbebe);
    public static final TextAttributesKey PATH_LEVEL_ONE = createKey("TRACE_PATH_LEVEL_ONE", 0x96c8ff);
    public static final TextAttributesKey PATH_LEVEL_TWO = createKey("TRACE_PATH_LEVEL_TWO", 0xc8a0ff);

    private static TextAttributesKey createKey(String name, int background) {
        return TextAttributesKey.createTextAttributesKey(name, new TextAttributes(new Color(background)));
    }
}
