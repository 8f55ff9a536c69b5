/*
 * Immutable pair of a view intent and an optional Bundle that callers pass as activity start
 * options.
 */
package com.normezo.mydreamap;

import android.content.Intent;
import android.os.Bundle;

public final class CustomTabsIntentHolder {
    public final Intent intent;
    public final Bundle extras;

    public CustomTabsIntentHolder(Intent intent, Bundle extras) {
        this.intent = intent;
        this.extras = extras;
    }
}
