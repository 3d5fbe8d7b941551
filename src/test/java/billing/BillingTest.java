/*
 * Runs the billing paths under Robolectric with a b_2 client backed by a fresh in-memory
 * BillingService. Acknowledge, consume and purchase queries go through BillingOperation.
 * BillingBroadcastManager's receiver, ResultNotifier and the direct-answer tasks PackScanTask and
 * StateTask are driven by hand. Callback arguments pile up in the shared got list, and each helper
 * clears it first so that results can be read by position.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.b_2;
import com.android.vending.billing.BillingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * Holds every callback argument in arrival order. Tests read results by index, so the list
     * must be cleared before each operation whose output is checked.
     */
    private final List<Object> got = new ArrayList<>();

    /**
     * Each call makes a new BillingService, so a purchase recorded in one test can't make a token
     * owned in another. The flag goes into k unchanged.
     */
    private static b_2 client(boolean bundleConsume) {
        b_2 client = new b_2();
        client.f = new BillingService();
        client.e_4 = RuntimeEnvironment.getApplication();
        client.k = bundleConsume;
        client.b = "test";
        return client;
    }

    private BillingResult acknowledge(b_2 client, String token) throws Exception {
        AcknowledgeParams params = new AcknowledgeParams();
        params.purchaseToken = token;
        got.clear();
        // For acknowledge, call() returns null and the result arrives only through the listener,
        // so got.get(0) is it. The cast picks the ResultListener constructor.
        assertNull(new BillingOperation(client, params, (ResultListener) got::add).call());
        return (BillingResult) got.get(0);
    }

    private BillingResult consume(b_2 client, String token) throws Exception {
        ConsumeParams params = new ConsumeParams();
        params.purchaseToken = token;
        got.clear();
        // The consume listener receives the result and then the token. The assertion below checks
        // that the token comes back unchanged at index 1.
        assertNull(new BillingOperation(client, params, (result, t) -> got.addAll(Arrays.asList(result, t))).call());
        assertEquals(token, got.get(1));
        return (BillingResult) got.get(0);
    }

    @Test
    public void acknowledgeIsRefusedUnlessTheTokenIsOwned() throws Exception {
        b_2 client = client(false);
        BillingResult refused = acknowledge(client, "tok");
        assertEquals(BillingService.ITEM_NOT_OWNED, refused.responseCode);
        assertEquals(BillingService.NOT_OWNED_MESSAGE, refused.debugMessage);

        // Recording the token under "inapp" makes it owned, and the same acknowledge then succeeds
        // with response code 0.
        client.f.recordPurchase("inapp", "tok");
        assertEquals(0, acknowledge(client, "tok").responseCode);
    }

    @Test
    public void consumeIsRefusedUnlessTheTokenIsOwnedOnBothCalls() throws Exception {
        b_2 bundleCall = client(true);
        BillingResult refused = consume(bundleCall, "tok");
        assertEquals(BillingService.ITEM_NOT_OWNED, refused.responseCode);
        assertEquals(BillingService.NOT_OWNED_MESSAGE, refused.debugMessage);
        bundleCall.f.recordPurchase("inapp", "tok");
        assertEquals(0, consume(bundleCall, "tok").responseCode);
        // Consumed: no longer owned.
        assertEquals(BillingService.ITEM_NOT_OWNED, consume(bundleCall, "tok").responseCode);

        // With the flag false, a refusal still carries ITEM_NOT_OWNED but an empty debug message,
        // and success also carries an empty message. Only the flag-true client reports
        // NOT_OWNED_MESSAGE.
        b_2 plainCall = client(false);
        refused = consume(plainCall, "tok");
        assertEquals(BillingService.ITEM_NOT_OWNED, refused.responseCode);
        assertEquals("", refused.debugMessage);
        plainCall.f.recordPurchase("inapp", "tok");
        BillingResult ok = consume(plainCall, "tok");
        assertEquals(0, ok.responseCode);
        assertEquals("", ok.debugMessage);
    }

    @Test
    public void purchasesQueryReturnsTheServiceBundle() throws Exception {
        b_2 client = client(false);
        // With a product type string and a null listener, call() returns the service's Bundle
        // directly instead of calling back. With nothing recorded, PURCHASES is an empty list.
        Bundle empty = (Bundle) new BillingOperation(client, "inapp", null).call();
        assertEquals(0, empty.getInt("RESPONSE_CODE"));
        assertTrue(empty.getStringArrayList("PURCHASES").isEmpty());

        client.f.recordPurchase("inapp", "tok");
        client.f.recordPurchase("subs", "sub");
        // Only the "inapp" entry comes back. The "subs" purchase recorded just before is left out,
        // so the size is 1, and that entry holds the token as a quoted JSON string.
        List<String> data = ((Bundle) new BillingOperation(client, "inapp", null).call())
                .getStringArrayList("PURCHASES");
        assertEquals(1, data.size());
        assertTrue(data.get(0).contains("\"tok\""));
    }

    @Test
    public void purchaseUpdatesReachTheListener() {
        BillingBroadcastManager manager = new BillingBroadcastManager((result, purchases) -> got.addAll(Arrays.asList(result, purchases)));
        ArrayList<String> purchases = new ArrayList<>(Arrays.asList("{\"purchaseToken\":\"tok\"}"));
        Intent intent = new Intent("billing.PURCHASES_UPDATED")
                .putExtra("RESPONSE_CODE", 1)
                .putExtra("MESSAGE", "User canceled")
                .putStringArrayListExtra("PURCHASES", purchases);
        // The receiver is called directly, with no broadcast. RESPONSE_CODE and MESSAGE become the
        // BillingResult, and the PURCHASES list is passed through as the second argument.
        manager.receiver.onReceive(RuntimeEnvironment.getApplication(), intent);
        assertEquals(1, ((BillingResult) got.get(0)).responseCode);
        assertEquals("User canceled", ((BillingResult) got.get(0)).debugMessage);
        assertEquals(purchases, got.get(1));

        // ResultNotifier kind 0: the registered listener gets the result and no purchases.
        got.clear();
        b_2 client = client(false);
        client.d = manager;
        new ResultNotifier(client, BillingResults.ERROR).run();
        assertEquals(Arrays.asList(BillingResults.ERROR, null), got);

        // With no listener the result is only logged.
        client.d = new BillingBroadcastManager(null);
        new ResultNotifier(client, BillingResults.ERROR).run();
        // ShadowLog records android.util.Log calls, which is the only way to observe the path that
        // merely logs.
        assertTrue(ShadowLog.getLogsForTag("BillingClient").stream()
                .anyMatch(log -> log.msg.equals("No valid listener is set in BroadcastManager")));
    }

    @Test
    public void timeoutCancelsOnlyARunningTask() {
        // This task never ran, so it can still be cancelled. The notifier cancels it and then runs
        // the timeout callback.
        FutureTask<Object> running = new FutureTask<>(() -> null);
        new ResultNotifier(running, () -> got.add("timeout")).run();
        assertTrue(running.isCancelled());
        assertEquals(Arrays.asList("timeout"), got);

        FutureTask<Object> finished = new FutureTask<>(() -> null);
        finished.run();
        // A task that has finished can't be cancelled, and the callback is skipped, so got still
        // holds only "timeout".
        new ResultNotifier(finished, () -> got.add("late")).run();
        assertFalse(finished.isCancelled());
        assertEquals(Arrays.asList("timeout"), got);

        FutureTask<Object> noCallback = new FutureTask<>(() -> null);
        // A null callback is accepted, and the task is still cancelled.
        new ResultNotifier(noCallback, null).run();
        assertTrue(noCallback.isCancelled());
    }

    @Test
    public void directAnswersAreOk() {
        BillingSetup setup = new BillingSetup(got::add);
        // Non-default values are seeded so the test can show that PackScanTask on a BillingSetup
        // sets attempts back to 0 and clears pendingTask.
        setup.state.attempts = 3;
        setup.state.pendingTask = new FutureTask<>(() -> null);
        new PackScanTask(setup).run();
        assertEquals(0, setup.state.attempts);
        assertNull(setup.state.pendingTask);

        new PackScanTask((ResultListener) got::add).run();
        new PackScanTask((PurchasesResponseListener) (result, list) -> got.addAll(Arrays.asList(result, list))).run();
        new PackScanTask((SkuDetailsResponseListener) (result, list) -> got.addAll(Arrays.asList(result, list))).run();
        ConsumeParams params = new ConsumeParams();
        params.purchaseToken = "tok";
        new StateTask((result, token) -> got.addAll(Arrays.asList(result, token)), params).run();
        BillingResult ok = BillingResults.OK;
        // Expected order: OK from the setup listener; OK from the ResultListener; OK and an empty
        // list for purchases; OK and null for SKU details; OK and the token for consume.
        assertEquals(Arrays.asList(ok, ok, ok, new ArrayList<>(), ok, null, ok, "tok"), got);
        assertEquals(0, ok.responseCode);
    }
}
