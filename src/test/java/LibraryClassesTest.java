/*
 * Exercises four helper types directly under Robolectric, which supplies a real Context and real
 * SharedPreferences inside a JVM test. Each test pins a behaviour down by example. The sign-in
 * store reads a default account through two preference keys. The link resolver turns hex into
 * bytes and decrypts AppConfig's stored addresses. The byte-array resource hands Glide back the
 * very array it was given. The node provider wrapper forwards platform accessibility calls to its
 * overridable hooks.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import auth.signin.SignInAccountStore;
import com.bumptech.glide.load.engine.Resource;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import config.AppConfig;
import crypto.LinkResolver;
import resource.ByteArrayResource;
import support.accessibility.NodeProviderCompat;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The four library classes that no screen calls, used as a caller would. */
@RunWith(RobolectricTestRunner.class)
public class LibraryClassesTest {

    @Test
    public void signInStoreReadsTheDefaultAccountOrNull() {
        // The store reads this preferences file, and the test writes into the same file to stage
        // each case; commit makes each write complete before the next read.
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
        SignInAccountStore store = SignInAccountStore.getInstance(context);
        assertNull("no id", store.getDefaultAccount());

        // A default id that points at no stored entry still yields null.
        prefs.edit().putString("defaultGoogleSignInAccount", "42").commit();
        assertNull("no entry", store.getDefaultAccount());

        // The entry key joins a fixed prefix with the default id, so id 42 is read from
        // googleSignInAccount:42; with every field present, the account parses and its values come
        // back.
        prefs.edit().putString("googleSignInAccount:42", "{\"id\":\"42\",\"email\":\"ann@example.com\","
                + "\"expirationTime\":\"4102444800\",\"grantedScopes\":[\"email\"],\"obfuscatedIdentifier\":\"o42\"}").commit();
        GoogleSignInAccount account = store.getDefaultAccount();
        assertEquals("42", account.getId());
        assertEquals("ann@example.com", account.getEmail());

        // Cut down to an id alone, the entry no longer parses, and the store returns null rather
        // than throwing.
        prefs.edit().putString("googleSignInAccount:42", "{\"id\":\"42\"}").commit();
        assertNull("JSON that fails to parse", store.getDefaultAccount());
    }

    /**
     * The first two assertions check that both stored AppConfig addresses decrypt back to their
     * plain addresses.
     */
    @Test
    public void linkResolverDecryptsHexAndReadsHexPairs() {
        // AppConfig's addresses are stored as hex of their AES encryption.
        assertEquals("http://localhost:8765/apps.json", LinkResolver.decrypt(AppConfig.jsonUrl));
        assertEquals("http://localhost:8765/apps_alt.json", LinkResolver.decrypt(AppConfig.jsonUrlAlt));
        // Two bytes are less than one whole block, so the decrypted result is empty rather than an
        // exception.
        assertEquals("not a whole block: empty", "", LinkResolver.decrypt("0aff"));

        // Each pair of hex digits becomes one signed byte: 0a gives 10 and ff gives -1.
        assertArrayEquals(new byte[] {10, -1}, LinkResolver.hexToBytes("0aff"));
        // A trailing odd digit is dropped, and a pair that is not hex throws
        // NumberFormatException.
        assertArrayEquals("odd trailing digit ignored", new byte[] {10, -1}, LinkResolver.hexToBytes("0affe"));
        assertThrows(NumberFormatException.class, () -> LinkResolver.hexToBytes("0azz"));
    }

    @Test
    public void byteArrayResourceHoldsTheArrayForGlide() {
        byte[] bytes = {1, 2, 3};
        Resource<byte[]> resource = new ByteArrayResource(bytes);
        assertSame(bytes, resource.get());
        assertEquals(byte[].class, resource.getResourceClass());
        // getSize equals the array's length, which is 3 here.
        assertEquals(3, resource.getSize());
        // recycle leaves the array in place, so get still returns the same instance afterwards;
        // the constructor rejects a null array.
        resource.recycle();
        assertSame(bytes, resource.get());
        assertThrows(NullPointerException.class, () -> new ByteArrayResource(null));
    }

    @Test
    public void nodeProviderForwardsToTheHooks() {
        final AccessibilityNodeInfoCompat node = AccessibilityNodeInfoCompat.obtain();
        node.setText("Install");
        // This anonymous subclass overrides all four hooks: node info only for virtual view 1, one
        // match for any text, the same node for any focus, and true only for a click.
        NodeProviderCompat compat = new NodeProviderCompat() {
            @Override
            public AccessibilityNodeInfoCompat createNodeInfo(int virtualViewId) {
                return virtualViewId == 1 ? node : null;
            }

            @Override
            public List<AccessibilityNodeInfoCompat> findNodesByText(String text, int virtualViewId) {
                return Collections.singletonList(node);
            }

            @Override
            public AccessibilityNodeInfoCompat findFocusedNode(int focus) {
                return node;
            }

            @Override
            public boolean performNodeAction(int virtualViewId, int action, Bundle arguments) {
                return action == AccessibilityNodeInfo.ACTION_CLICK;
            }
        };
        // getProvider returns a platform AccessibilityNodeProvider whose calls reach the hooks
        // above; compat nodes come out unwrapped as platform nodes.
        AccessibilityNodeProvider provider = (AccessibilityNodeProvider) compat.getProvider();
        assertSame(node.unwrap(), provider.createAccessibilityNodeInfo(1));
        assertNull(provider.createAccessibilityNodeInfo(2));
        assertEquals(Collections.singletonList(node.unwrap()), provider.findAccessibilityNodeInfosByText("Inst", 1));
        assertSame(node.unwrap(), provider.findFocus(AccessibilityNodeInfo.FOCUS_INPUT));
        assertTrue(provider.performAction(1, AccessibilityNodeInfo.ACTION_CLICK, null));
        assertFalse(provider.performAction(1, AccessibilityNodeInfo.ACTION_FOCUS, null));

        // With no overrides, the default hooks give null for both the text search and the focus
        // lookup.
        AccessibilityNodeProvider plain = (AccessibilityNodeProvider) new NodeProviderCompat().getProvider();
        assertNull(plain.findAccessibilityNodeInfosByText("Inst", 1));
        assertNull(plain.findFocus(AccessibilityNodeInfo.FOCUS_INPUT));
    }
}
