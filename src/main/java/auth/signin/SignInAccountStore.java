/*
 * Reads the signed-in Google account saved in the app's private preferences. One shared instance
 * is created lazily under a static lock, and each preference read takes a separate instance lock.
 * getDefaultAccount does two lookups: first it reads the default account id, then it reads the
 * JSON stored under a key built from that id, which is parsed into a GoogleSignInAccount. A
 * missing id, missing JSON or JSON that fails to parse gives null.
 */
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

public class SignInAccountStore {
    /**
     * Guards only the creation of sInstance, so concurrent first calls build exactly one store.
     */
    private static final Lock sLock = new ReentrantLock();

    @GuardedBy("sLock")
    private static SignInAccountStore sInstance;
    /**
     * Per-instance lock that serializes reads of the preferences; it is separate from sLock, which
     * is held only while getInstance runs.
     */
    private final Lock mLock = new ReentrantLock();

    @GuardedBy("mLock")
    private final SharedPreferences preferences;

    private SignInAccountStore(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        this.preferences = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    @RecentlyNonNull
    public static SignInAccountStore getInstance(@RecentlyNonNull Context context) {
        Preconditions.checkNotNull(context);
        sLock.lock();
        try {
            if (sInstance == null) {
                // The application context is stored so the singleton never keeps an activity
                // alive. Only the first caller's context is used; later calls return the same
                // store whatever context they pass.
                sInstance = new SignInAccountStore(context.getApplicationContext());
            }
            return sInstance;
        } finally {
            sLock.unlock();
        }
    }

    private GoogleSignInAccount readAccount(String accountId) {
        // Covers both a null id and an empty one, so no key ending in ":" is ever looked up.
        if (TextUtils.isEmpty(accountId)) {
            return null;
        }
        // For id "abc" the key becomes "googleSignInAccount:abc".
        String json = getString(buildKey("googleSignInAccount", accountId));
        if (json == null) {
            return null;
        }
        try {
            return GoogleSignInAccount.zaa(json);
        } catch (JSONException e) {
            // Malformed stored JSON is treated the same as no account at all.
            return null;
        }
    }

    private static String buildKey(String prefix, String accountId) {
        return prefix + ":" + accountId;
    }

    private String getString(String key) {
        this.mLock.lock();
        try {
            return this.preferences.getString(key, null);
        } finally {
            this.mLock.unlock();
        }
    }

    @RecentlyNullable
    public GoogleSignInAccount getDefaultAccount() {
        // Each getString call takes and releases the lock on its own, so the two reads are not
        // atomic together.
        return readAccount(getString("defaultGoogleSignInAccount"));
    }
}
