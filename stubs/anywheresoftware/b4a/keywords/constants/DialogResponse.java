// Stand-in for the B4A runtime: the answers of a message box.
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
	public static final int POSITIVE = -1, CANCEL = -3;
}
