/*
 * Checks registration, invites and status messages against a BackendServer started fresh for each
 * test, with TOKEN saved as the current auth token. Outcomes are observed in one of two ways: a
 * dynamic proxy that records each TaskCallback method name in order, or a Waiter that a worker
 * thread blocks on. Results come back on the Robolectric main looper, so blocking calls run on a
 * worker while the test thread pumps that looper.
 */
package com.lorlevex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import backend.BackendServer;

import com.lorlevex.AppPreferences;
import com.lorlevex.AuthPrefs;
import com.lorlevex.DeviceRegistration;
import com.lorlevex.ServerUrls;
import com.lorlevex.command.Waiter;
import com.lorlevex.message.StatusMessage;
import com.talvonia.owlcam.AppConfig;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The notifier's backend protocol against the backend stand-in, which the "owlcam.server.host"
 * setting points the app at. Only TOKEN and OTHER_TOKEN are accepted at sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendProtocolTest {
	private static final String TOKEN = "token-1";
	private static final String ACCOUNT = "owner@example.com";
	private static final String OTHER_TOKEN = "token-2";

	/**
	 * Callbacks may come from a task's background thread while the test thread reads the size, so
	 * a copy-on-write list lets both threads use it without locking.
	 */
	private final List<String> events = new CopyOnWriteArrayList<>();
	/**
	 * Every TaskCallback method returns void, so the handler can return null after recording the
	 * name.
	 */
	private final TaskCallback recorder = (TaskCallback) Proxy.newProxyInstance(TaskCallback.class.getClassLoader(),
			new Class<?>[] {TaskCallback.class}, (proxy, method, args) -> {
				events.add(method.getName());
				return null;
			});
	private BackendServer backend;
	private Context context;

	interface Job { void run() throws Exception; }

	@Before
	public void setUp() {
		backend = BackendServer.start(0, TOKEN, OTHER_TOKEN);
		// This is set before AppConfig.configure() runs, so the configured server host is this
		// backend's.
		System.setProperty("owlcam.server.host", backend.getHost());
		AppConfig.configure();
		context = RuntimeEnvironment.getApplication();
		// saveAuthToken also removes any stored SACSID cookie, so each test begins with no session
		// and its first request signs in.
		AuthPrefs.saveAuthToken(TOKEN, ACCOUNT);
	}

	@After
	public void tearDown() {
		backend.stop();
		System.clearProperty("owlcam.server.host");
	}

	/** Pumps the main looper until done; the clock moves only to run tasks due within 2 s (the retry delays). */
	private void pumpUntil(BooleanSupplier done) throws InterruptedException {
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		long deadline = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			main.idle();
			long next = main.getNextScheduledTaskTime().toMillis();
			// Example: a retry posted at uptime 500 with a 2000 ms delay is due at 2500, which is
			// 2000 ms ahead, so the clock jumps to it. A later task, or none, leaves the clock
			// alone while the thread sleeps 10 ms.
			if (next > 0 && next - SystemClock.uptimeMillis() <= 2000)
				main.runToNextTask();
			else
				Thread.sleep(10);
		}
	}

	/** Runs a blocking call on a worker thread while the test thread pumps the main looper. */
	private void onWorker(Job job) throws InterruptedException {
		Thread worker = new Thread(() -> {
			// An exception only ends the worker thread and does not fail the test, so the
			// assertions that follow are what catch a failed call.
			try { job.run(); } catch (Exception e) { throw new RuntimeException(e); }
		});
		worker.start();
		pumpUntil(() -> !worker.isAlive());
	}

	@Test
	public void registerSignsInAndStoresTheIdThenUnregisterDeletesIt() throws Exception {
		onWorker(() -> DeviceRegistration.register(context, "reg-1"));
		assertEquals(1, backend.signIns());
		assertTrue(backend.registrations().contains("reg-1"));
		assertEquals("reg-1", AppPreferences.getPreferences(context).getString("deviceRegistrationID", null));

		onWorker(() -> DeviceRegistration.unregister(context, "reg-1"));
		assertTrue(backend.registrations().isEmpty());
		// Unregistering reuses the session from registration, so the sign-in count stays at one.
		assertEquals(1, backend.signIns());
	}

	@Test
	public void anotherAccountsTokenSignsInBeforeItsInvite() throws Exception {
		Waiter waiter = new Waiter();
		onWorker(() -> {
			new DeviceRegistrar(TOKEN, waiter).sendInvite();
			// await clears its flag after waking, so the second await is not satisfied by the
			// first invite's outcome.
			waiter.await(15000L);
			// Saving a new token drops the stored cookie, so the second invite signs in again.
			AuthPrefs.saveAuthToken(OTHER_TOKEN, "other@example.com");
			new DeviceRegistrar(OTHER_TOKEN, waiter).sendInvite();
			waiter.await(15000L);
		});
		assertEquals(2, backend.signIns());
	}

	@Test
	public void messageArrivesAsItsJsonAndWakesTheWaiter() throws Exception {
		StatusMessage message = new StatusMessage(true, false);
		Waiter waiter = new Waiter();
		long start = System.currentTimeMillis();
		onWorker(() -> {
			new DeviceRegistrar(TOKEN, waiter).sendMessage(message);
			waiter.await(15000L);
		});
		// This is well under the 15 s await limit, which shows the send result woke the Waiter
		// rather than a timeout.
		assertTrue(System.currentTimeMillis() - start < 10000);
		assertEquals(List.of(message.toJson()), backend.messages());
	}

	@Test
	public void rejectedCookieIsRetriedOnceAfterANewSignIn() throws Exception {
		DeviceRegistrar registrar = new DeviceRegistrar(TOKEN, recorder);
		registrar.sendMessage(new StatusMessage(true, false));
		pumpUntil(() -> events.size() == 2);
		// The server now refuses the first session's cookie, so the next send is rejected, signs
		// in again and is sent once more.
		backend.expireSessions();
		registrar.sendMessage(new StatusMessage(false, false));
		pumpUntil(() -> events.size() == 4);
		assertEquals(List.of("onSignInSucceeded", "onSendMessageSucceeded", "onSignInSucceeded", "onSendMessageSucceeded"), events);
		assertEquals(2, backend.signIns());
		// The rejected attempt is not stored, so the second stored message is the resent one.
		assertEquals(new StatusMessage(false, false).toJson(), backend.messages().get(1));
	}

	@Test
	public void requestsTheServerAnswersWithAnErrorAreReportedAsErrors() throws Exception {
		// Each request still signs in, then the help URL's error answer is reported through
		// onError.
		ServerUrls.inviteUrl = ServerUrls.helpUrl;
		ServerUrls.clientMessageUrl = ServerUrls.helpUrl;
		DeviceRegistrar registrar = new DeviceRegistrar(TOKEN, recorder);
		registrar.sendInvite();
		pumpUntil(() -> events.size() == 2);
		registrar.sendMessage(new StatusMessage(true, false));
		pumpUntil(() -> events.size() == 4);
		assertEquals(List.of("onSignInSucceeded", "onError", "onSignInSucceeded", "onError"), events);
	}

	@Test
	public void refusedSignInRevalidatesTheTokenAndRetriesWithTheNewOne() throws Exception {
		AccountManager manager = AccountManager.get(context);
		Account account = new Account(ACCOUNT, "com.google");
		manager.addAccountExplicitly(account, null, null);
		manager.setAuthToken(account, "ah", TOKEN);
		// The saved token is refused while the account manager holds TOKEN for the same account,
		// so TOKEN ends up saved and used, with no onSignInFailed recorded.
		AuthPrefs.saveAuthToken("expired-token", ACCOUNT);

		new DeviceRegistrar(AuthPrefs.getAuthToken(), recorder).sendMessage(new StatusMessage(true, true));
		pumpUntil(() -> events.size() == 2);
		assertEquals(List.of("onSignInSucceeded", "onSendMessageSucceeded"), events);
		assertEquals(TOKEN, AuthPrefs.getAuthToken());
		assertEquals(1, backend.messages().size());
	}

	@Test
	public void secondRefusedSignInIsReported() throws Exception {
		AuthPrefs.saveAuthToken("expired-token", ACCOUNT);
		long start = SystemClock.uptimeMillis();
		new DeviceRegistrar(AuthPrefs.getAuthToken(), recorder).sendMessage(new StatusMessage(true, true));
		pumpUntil(() -> events.size() == 1);
		long reportedAfter = SystemClock.uptimeMillis() - start;
		assertEquals(List.of("onSignInFailed"), events);
		// pumpUntil moves the fake clock through the single 2 s retry delay, so the report lands
		// between 2000 and 3999 ms of uptime.
		assertTrue("reported after one 2 s retry: " + reportedAfter, reportedAfter >= 2000 && reportedAfter < 4000);
		// The refused attempts count as no sign-ins at all.
		assertEquals(0, backend.signIns());
		assertTrue(backend.messages().isEmpty());
	}
}
