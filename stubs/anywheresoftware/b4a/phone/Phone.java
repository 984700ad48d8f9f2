// Stand-in for the B4A Phone library: only the two nested types the app constructs and never uses.
package anywheresoftware.b4a.phone;

public class Phone {
    public static class PhoneId {
    }

    public static class PhoneWakeState {
    }
}
