// Stand-in for the Pangle ad SDK (not served here): init succeeds, no ad ever fills.
package com.bytedance.sdk.openadsdk;

public interface PersonalizationPrompt {
}
