// Stand-in for the online payment gateway, a billing service: every payment answers unpaid, except the one after a test's own call to answerPaid.
package payment;

public class PaymentGatewayStandIn {
    private static String paidReference;

    /** For tests only: the next payment answers paid, with this reference. */
    public static void answerPaid(String reference) {
        paidReference = reference;
    }

    /** The shopper pays amount for order orderId at the gateway: the payment's reference, or "" when unpaid. */
    public static String pay(long orderId, long amount) {
        String r = paidReference == null ? "" : paidReference;
        paidReference = null;
        return r;
    }
}
