/*
 * Modes of the website form F; DISPLAY disables the inputs and hides save.
 */
package com.microsoft.clarity.v5;

public enum E {
    CREATE, EDIT, DISPLAY
}
