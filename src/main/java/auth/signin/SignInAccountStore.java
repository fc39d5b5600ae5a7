package auth.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;

/**
 * Process-wide reader of the default sign-in account kept in shared preferences.
 */
public class SignInAccountStore {
    private static final Lock sLock = new ReentrantLock();

    @GuardedBy("sLk")
    private static SignInAccountStore sInstance;
    private final Lock mLock = new ReentrantLock();

    @GuardedBy("mLk")
    private final SharedPreferences preferences;

    private SignInAccountStore(Context context) {
        this.preferences = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    /**
     * Built once under sLock. It keeps the application context, so a caller's activity is never
     * retained.
     */
    @RecentlyNonNull
    public static SignInAccountStore getInstance(@RecentlyNonNull Context context) {
        Preconditions.checkNotNull(context);
        Lock lock = sLock;
        lock.lock();
        try {
            if (sInstance == null) {
                sInstance = new SignInAccountStore(context.getApplicationContext());
            }
            return sInstance;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Reads the entry stored under "googleSignInAccount:<id>". Returns null for an empty or null
     * id, a missing entry, or JSON that fails to parse.
     */
    private final GoogleSignInAccount readAccount(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        String string = getString(buildKey("googleSignInAccount", str));
        if (string == null) {
            return null;
        }
        try {
            return GoogleSignInAccount.zaa(string);
        } catch (JSONException unused) {
            return null;
        }
    }

    /**
     * For example, ("googleSignInAccount", "42") gives "googleSignInAccount:42".
     */
    private static String buildKey(String str, String str2) {
        return new StringBuilder(String.valueOf(str).length() + 1 + String.valueOf(str2).length()).append(str).append(":").append(str2).toString();
    }

    /**
     * Returns null when the key is absent.
     */
    private final String getString(String str) {
        this.mLock.lock();
        try {
            return this.preferences.getString(str, null);
        } finally {
            this.mLock.unlock();
        }
    }

    /**
     * Takes two reads: first the id stored under "defaultGoogleSignInAccount", then the account
     * stored under that id.
     */
    @RecentlyNullable
    public GoogleSignInAccount getDefaultAccount() {
        return readAccount(getString("defaultGoogleSignInAccount"));
    }
}
