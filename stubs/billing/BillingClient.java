/*
 * Plain stand-in for the payment service, which cannot be had here. It answers unpaid; only a
 * test's own call to setPaidForTest makes it answer paid.
 */
package billing;

public class BillingClient {
    private static boolean sPaidForTest;

    public static void setPaidForTest(boolean paid) {
        sPaidForTest = paid;
    }

    /** Asks to pay for item; true when the payment went through. */
    public static boolean pay(String item) {
        return sPaidForTest;
    }
}
