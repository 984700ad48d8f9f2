// Stand-in for the B4A add-on library StringFunctions (a B4X class); _vvv6 is its obfuscated Left.
package adr.stringfunctions;

import anywheresoftware.b4a.BA;

public class stringfunctions {
    public String _initialize(BA ba) { return ""; }

    /** The first length characters of text (the whole text when shorter, "" when length is not positive). */
    public String _vvv6(String text, int length) {
        return text.substring(0, Math.max(0, Math.min(length, text.length())));
    }
}
