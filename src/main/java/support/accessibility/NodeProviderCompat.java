/*
 * Bridges the platform AccessibilityNodeProvider to overridable methods that work with
 * AccessibilityNodeInfoCompat. The no-argument constructor picks an inner provider by SDK level,
 * and that provider forwards each platform callback to the matching method here and unwraps the
 * compat results into platform objects. The base methods return null or false, so subclasses
 * override them to expose virtual views; getProvider gives the object to hand to the platform. The
 * second constructor wraps an existing provider instead of building one.
 */
package support.accessibility;

import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.ArrayList;
import java.util.List;

public class NodeProviderCompat {
    private final Object provider;

    static class Api16NodeProvider extends AccessibilityNodeProvider {

        /**
         * Back-reference through which every platform callback reaches the overridable methods.
         */
        final NodeProviderCompat compat;

        Api16NodeProvider(NodeProviderCompat compat) {
            this.compat = compat;
        }

        @Override
        public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
            AccessibilityNodeInfoCompat nodeInfo = this.compat.createNodeInfo(virtualViewId);
            if (nodeInfo == null) {
                // No node from the compat side means no node for the platform.
                return null;
            }
            return nodeInfo.unwrap();
        }

        @Override
        public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
            List<AccessibilityNodeInfoCompat> nodes = this.compat.findNodesByText(text, virtualViewId);
            if (nodes == null) {
                return null;
            }
            // Each compat node is unwrapped into a new list, keeping the original order; a null
            // list from the compat side stays null.
            List<AccessibilityNodeInfo> platformNodes = new ArrayList<>();
            int size = nodes.size();
            for (int index = 0; index < size; index++) {
                platformNodes.add(nodes.get(index).unwrap());
            }
            return platformNodes;
        }

        @Override
        public boolean performAction(int virtualViewId, int action, Bundle arguments) {
            return this.compat.performNodeAction(virtualViewId, action, arguments);
        }
    }

    /**
     * Adds findFocus on top of the API 16 forwarding, so findFocusedNode is only reached on API 19
     * and later.
     */
    static class Api19NodeProvider extends Api16NodeProvider {
        Api19NodeProvider(NodeProviderCompat compat) {
            super(compat);
        }

        @Override
        public AccessibilityNodeInfo findFocus(int focus) {
            AccessibilityNodeInfoCompat focusedNode = this.compat.findFocusedNode(focus);
            if (focusedNode == null) {
                return null;
            }
            return focusedNode.unwrap();
        }
    }

    // Platform provider that forwards to this object; none below API 16.
    public NodeProviderCompat() {
        int sdk = Build.VERSION.SDK_INT;
        this.provider = sdk >= 19 ? new Api19NodeProvider(this) : sdk >= 16 ? new Api16NodeProvider(this) : null;
    }

    public AccessibilityNodeInfoCompat createNodeInfo(int virtualViewId) {
        // The default exposes no virtual nodes.
        return null;
    }

    public List<AccessibilityNodeInfoCompat> findNodesByText(String text, int virtualViewId) {
        return null;
    }

    public AccessibilityNodeInfoCompat findFocusedNode(int focus) {
        return null;
    }

    public Object getProvider() {
        return this.provider;
    }

    public boolean performNodeAction(int virtualViewId, int action, Bundle arguments) {
        // The default handles no action and reports false.
        return false;
    }

    public NodeProviderCompat(Object provider) {
        // The passed object is returned as it is by getProvider, and no inner forwarding provider
        // is created.
        this.provider = provider;
    }
}
