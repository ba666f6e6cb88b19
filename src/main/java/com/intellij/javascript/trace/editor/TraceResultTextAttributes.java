/*
 * Defines the attribute keys used to mark trace results in the editor, each built from one colour
 * given as a 0xRRGGBB int and passed in as the background.
 */
package com.intellij.javascript.trace.editor;

import com.intellij.openapi.editor.colors.*;
import com.intellij.openapi.editor.markup.*;
import java.awt.*;

public class TraceResultTextAttributes {
    public static final TextAttributesKey VALUE_HINT = createKey(0xffdc5a);
    public static final TextAttributesKey PROGRAM_SCOPE = createKey(0xe1e6f0);
    public static final TextAttributesKey FUNCTION_SCOPE = createKey(0xd7f0d7);
    public static final TextAttributesKey EXCEPTION = createKey(0xffbebe);
    public static final TextAttributesKey PATH_LEVEL_ONE = createKey(0x96c8ff);
    public static final TextAttributesKey PATH_LEVEL_TWO = createKey(0xc8a0ff);

    /**
     * java.awt.Color reads the int as 0xRRGGBB with full opacity, so any top byte in the value
     * would be ignored.
     */
    private static TextAttributesKey createKey(int background) {
        return TextAttributesKey.createTextAttributesKey(new TextAttributes(new Color(background)));
    }
}
