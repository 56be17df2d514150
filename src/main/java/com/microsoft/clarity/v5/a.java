/*
 * Modes of the address form b; DISPLAY disables the inputs and hides save.
 */
package com.microsoft.clarity.v5;

public enum a {
    CREATE, EDIT, DISPLAY
}
