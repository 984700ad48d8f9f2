// Stand-in for the B4A runtime: the modal message box bookkeeping of the activities.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	public static void dismiss(boolean closeAll) {
	}
}
