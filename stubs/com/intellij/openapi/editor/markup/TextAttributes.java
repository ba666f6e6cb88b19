// Stand-in.
package com.intellij.openapi.editor.markup;

import java.awt.*;

/**
 * Holds only a background colour, unlike the platform class, which also has foreground, effects
 * and font type.
 */
public record TextAttributes(Color backgroundColor) {
}
