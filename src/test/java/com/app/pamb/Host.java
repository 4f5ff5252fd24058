package com.app.pamb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.app.pamb.DatabaseHandler.DataBaseHandler;
import com.app.pamb.GlobalData.GlobalData;
import com.app.pamb.bean.UserApproval;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * What the tests need of the host: GlobalData as a new process has it, a network like a device's,
 * and screens started the way the app starts them.
 */
public final class Host {

	private static final Map<Field, Object> FIRST = new HashMap<Field, Object>();
	private static final Locale FIRST_LOCALE = Locale.getDefault();

	static {
		for (Field field : GlobalData.class.getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
				try {
					FIRST.put(field, field.get(null));
				} catch (IllegalAccessException e) {
					throw new AssertionError(e);
				}
			}
		}
	}

	private Host() {
	}

	public static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** Puts GlobalData and the locale back as a new process has them, since the tests share one class loader. */
	@SuppressWarnings("rawtypes")
	public static void reset() throws Exception {
		for (Map.Entry<Field, Object> entry : FIRST.entrySet()) {
			Object value = entry.getValue();
			if (value instanceof Collection) {
				((Collection) value).clear();
			} else if (value != null && value.getClass().getName().startsWith("com.app.pamb.bean.")) {
				value = value.getClass().getDeclaredConstructor().newInstance();
			}
			entry.getKey().set(null, value);
		}
		Locale.setDefault(FIRST_LOCALE);
		network(true);
	}

	/** A connected or disconnected Wi-Fi and mobile network, with the type names a device gives. */
	public static void network(boolean connected) {
		ConnectivityManager manager = (ConnectivityManager) context()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = networkInfo(ConnectivityManager.TYPE_WIFI, "WIFI", connected);
		NetworkInfo mobile = networkInfo(ConnectivityManager.TYPE_MOBILE, "MOBILE", connected);
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
		shadowOf(manager).setActiveNetworkInfo(connected ? wifi : null);
	}

	private static NetworkInfo networkInfo(int type, String name, boolean connected) {
		NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
				: NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, connected);
		ReflectionHelpers.setField(info, "mTypeName", name);
		return info;
	}

	/** Makes the first area of the bundled database the current city. */
	public static void cityKualaLumpur() {
		GlobalData.setCityData(context(), "Kuala Lumpur", 3.1390, 101.6869);
	}

	/** Stores the disclaimer's approval (flag 1) and launches the app, which then opens home. */
	public static HomePageActivity home() {
		DataBaseHandler db = new DataBaseHandler(context()).open();
		UserApproval approval = new UserApproval();
		approval.setUserapprovalflag(1);
		db.deleteUserApproval();
		db.addUserApproval(approval);
		db.close();
		SplashActivity splash = start(SplashActivity.class);
		idleFor(1000);
		return follow(splash, HomePageActivity.class);
	}

	public static <T extends Activity> T start(Class<T> screen) {
		return start(screen, new Intent(context(), screen));
	}

	public static <T extends Activity> T start(Class<T> screen, Intent intent) {
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		idle();
		return activity;
	}

	/** Starts the screen that the activity started last, as the system would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T follow(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
			throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
		}
		return start(expected, intent);
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void idleFor(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
