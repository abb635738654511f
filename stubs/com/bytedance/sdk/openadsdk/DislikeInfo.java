// Stand-in for the Pangle ad SDK (not served here): init succeeds, no ad ever fills.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface DislikeInfo {
    List<FilterWord> getFilterWords();

    PersonalizationPrompt getPersonalizationPrompt();
}
