/*
 * Modes of the card form n; DISPLAY disables the inputs and hides save.
 */
package com.microsoft.clarity.v5;

public enum m {
    CREATE, EDIT, DISPLAY
}
