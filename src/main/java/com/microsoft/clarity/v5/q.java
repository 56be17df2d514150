/*
 * Modes of the identity form r; DISPLAY disables the inputs and hides save.
 */
package com.microsoft.clarity.v5;

public enum q {
    CREATE, EDIT, DISPLAY
}
